/*
 * Wraps the protection layout's root ConstraintLayout and gives typed access to its check box and
 * its state text view. The inflate methods build the view tree from the layout resource and pass
 * its root to bind. bind looks up each required child by ID in a fixed order and builds the
 * binding only if all of them are found. The root itself is exposed a second time as vgScanner,
 * and a missing child ends in a NullPointerException that names its resource ID.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for layout_protection.xml
public final class LayoutProtectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCheckBox cbOnOff;

    @NonNull
    public final TextView tvStateMsg;

    /**
     * Holds the same object as rootView: bind casts the root itself here rather than looking up a
     * child view.
     */
    @NonNull
    public final ConstraintLayout vgScanner;

    private LayoutProtectionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialCheckBox cbOnOff,
            @NonNull TextView tvStateMsg,
            @NonNull ConstraintLayout vgScanner) {
        this.rootView = rootView;
        this.cbOnOff = cbOnOff;
        this.tvStateMsg = tvStateMsg;
        this.vgScanner = vgScanner;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProtectionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent works here only because attachToParent is false, so parent.addView is
        // never reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProtectionBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards lets parent supply
        // layout params. The binding's root is then the inflated view itself, not parent.
        View root = inflater.inflate(R.layout.layout_protection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProtectionBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break out of this block it still holds
        // the ID of the view that was not found.
        missingId: {
            id = R.id.cb_on_off;
            MaterialCheckBox cbOnOff = ViewBindings.findChildViewById(rootView, id);
            if (cbOnOff == null) {
                break missingId;
            }

            id = R.id.tv_stateMsg;
            TextView tvStateMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvStateMsg == null) {
                break missingId;
            }

            // This is a cast, not a lookup. It throws ClassCastException when the root is not a
            // ConstraintLayout, and it runs only after both children were found.
            ConstraintLayout vgScanner = (ConstraintLayout) rootView;

            return new LayoutProtectionBinding((ConstraintLayout) rootView, cbOnOff, tvStateMsg,
                    vgScanner);
        }
        // getResourceName turns the numeric ID into its resource name, so the exception message
        // shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
