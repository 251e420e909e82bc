/*
 * Gives typed access to an ImageView and two PermissionOptionView rows of the fragment_permissions
 * layout, whose root is a LinearLayout. inflate builds the tree and calls bind, which looks the
 * three children up in a fixed order. bind either returns a new binding or throws
 * NullPointerException naming the first missing ID.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget.PermissionOptionView;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for fragment_permissions.xml
public final class FragmentPermissionsBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view to LinearLayout, so a root of a different class
     * raises ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final PermissionOptionView poAutoStart;

    @NonNull
    public final PermissionOptionView poNotificationShield;

    private FragmentPermissionsBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView btnBack,
            @NonNull PermissionOptionView poAutoStart,
            @NonNull PermissionOptionView poNotificationShield) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.poAutoStart = poAutoStart;
        this.poNotificationShield = poNotificationShield;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the root is added to it after
     * inflation.
     */
    @NonNull
    public static FragmentPermissionsBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply layout params, yet still
        // returns the inflated root for bind.
        View root = inflater.inflate(R.layout.fragment_permissions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPermissionsBinding bind(@NonNull View rootView) {
        int id;
        // If po_auto_start is missing, the break happens with id equal to R.id.po_auto_start, and
        // po_notification_shield is never looked up.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.po_auto_start;
            PermissionOptionView poAutoStart = ViewBindings.findChildViewById(rootView, id);
            if (poAutoStart == null) {
                break missingId;
            }

            id = R.id.po_notification_shield;
            PermissionOptionView poNotificationShield = ViewBindings.findChildViewById(rootView, id);
            if (poNotificationShield == null) {
                break missingId;
            }

            return new FragmentPermissionsBinding((LinearLayout) rootView, btnBack, poAutoStart, poNotificationShield);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
