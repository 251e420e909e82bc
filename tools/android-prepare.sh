#!/bin/bash
# Runs in generate-sources (exec-maven-plugin), after copy-dependencies put every AAR in target/aars.
# 1. unpacks each AAR; its classes.jar (and libs/*.jar) go into target/classes, so they are on
#    the Kotlin/javac compile class path and on the Surefire class path;
# 2. adapts the AAR res/ folders for aapt v1, runs aapt -> R.java (app + every AAR package) and
#    target/aapt/resources.ap_; 3. completes the R classes; 4. writes Robolectric's test_config.properties.
set -euo pipefail
BASE=$1; T=$2; PKG=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAR=$T/aar; GEN=$T/generated-sources/aapt; OUT=$T/aapt
rm -rf "$AAR" "$GEN" "$OUT"; mkdir -p "$AAR" "$GEN" "$OUT/link" "$T/classes" "$T/test-classes/com/android/tools"
S=(-S "$BASE/src/main/res"); PKGS=()
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar); d=$AAR/$n; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; done
  [ -d "$d/res" ] && S+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -s "$d/R.txt" ] && PKGS+=("$p")
done
python3 "$BASE/tools/fix_aar_res.py" "$AAR"
# aapt v1 (API 29) does not know foregroundServiceType="specialUse" (API 34): it links a copy
# without it; Robolectric reads the real manifest.
sed 's/ *android:foregroundServiceType="[^"]*"//' "$BASE/src/main/AndroidManifest.xml" > "$OUT/link/AndroidManifest.xml"
EXTRA=$(printf "%s:" "${PKGS[@]}"); EXTRA=${EXTRA%:}
# The AARs' assets (ThreeTenABP's TZDB.dat) go into the resource apk that Robolectric loads.
mkdir -p "$OUT/assets"; for a in "$AAR"/*/assets; do [ -d "$a" ] && cp -r "$a"/. "$OUT/assets/"; done
link() {
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$OUT/link/AndroidManifest.xml" -I "$FRAMEWORK" "${S[@]}" -A "$OUT/assets" \
    ${EXTRA:+--extra-packages "$EXTRA"} -J "$GEN" -F "$OUT/resources.ap_"
}
link
# aapt v1 numbers attrs in declaration order and sorts each styleable by id; the code reads
# styleable indices in attr-name order (as aapt2 numbers attrs by name). A second pass fixes the
# attr ids in name order, so both orders agree.
mkdir -p "$OUT/public/values"
python3 - "$GEN/${PKG//.//}/R.java" > "$OUT/public/values/public.xml" <<'PY'
import re, sys
src = open(sys.argv[1]).read()
attrs = re.search(r'public static final class attr \{(.*?)\n    \}', src, re.S).group(1)
names = sorted(re.findall(r'public static final int (\w+)=', attrs))
print('<resources>')
for i, n in enumerate(names):
    print('  <public type="attr" name="%s" id="0x%08x"/>' % (n, 0x7f010000 + i))
print('</resources>')
PY
S+=(-S "$OUT/public"); link
python3 "$BASE/tools/fix_r.py" "$AAR" "$GEN"
cp "$BASE/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-prepare: ${#PKGS[@]} AAR packages, R in $GEN, apk $OUT/resources.ap_"
