/*
 * Binds the scan-switch layout, which is inflated straight into a caller-supplied parent instead
 * of producing a root of its own. inflate adds the layout's views to parent and then binds parent
 * itself, so getRoot returns that parent and all four children are looked up beneath it. bind
 * checks the thumb image, the two labels and the switch view in that order. It throws a
 * NullPointerException that names the first ID it cannot find.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for layout_scan_switch.xml
public final class LayoutScanSwitchBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView btnThumb;

    @NonNull
    public final TextView tvLabelOff;

    @NonNull
    public final AppCompatTextView tvLabelOn;

    @NonNull
    public final View vSwitch;

    private LayoutScanSwitchBinding(
            @NonNull View rootView,
            @NonNull ImageView btnThumb,
            @NonNull TextView tvLabelOff,
            @NonNull AppCompatTextView tvLabelOn,
            @NonNull View vSwitch) {
        this.rootView = rootView;
        this.btnThumb = btnThumb;
        this.tvLabelOff = tvLabelOff;
        this.tvLabelOn = tvLabelOn;
        this.vSwitch = vSwitch;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutScanSwitchBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent" before any inflation happens, because
        // this method binds parent itself as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent. Its return value is not
        // kept, since the binding is built on parent.
        inflater.inflate(R.layout.layout_scan_switch, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutScanSwitchBinding bind(@NonNull View rootView) {
        int id;
        // On any failed lookup, control breaks out with id still set to the missing view's ID. For
        // example, if tv_label_on is absent, btn_thumb and tv_label_off were already found and
        // v_switch is never searched.
        missingId: {
            id = R.id.btn_thumb;
            ImageView btnThumb = ViewBindings.findChildViewById(rootView, id);
            if (btnThumb == null) {
                break missingId;
            }

            id = R.id.tv_label_off;
            TextView tvLabelOff = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelOff == null) {
                break missingId;
            }

            id = R.id.tv_label_on;
            AppCompatTextView tvLabelOn = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelOn == null) {
                break missingId;
            }

            id = R.id.v_switch;
            View vSwitch = ViewBindings.findChildViewById(rootView, id);
            if (vSwitch == null) {
                break missingId;
            }

            return new LayoutScanSwitchBinding(rootView, btnThumb, tvLabelOff, tvLabelOn, vSwitch);
        }
        // Converts the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
