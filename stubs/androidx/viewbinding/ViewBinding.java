// Stand-in for androidx.viewbinding.ViewBinding (the viewbinding library, not served here).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated-style binding of one layout: gives its root view. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
