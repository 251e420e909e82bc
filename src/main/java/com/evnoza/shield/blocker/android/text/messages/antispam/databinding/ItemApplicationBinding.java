/*
 * Binds the item_application layout, rooted in a ConstraintLayout, to a CheckBox, an ImageView and
 * a TextView. inflate builds the view tree and calls bind, which finds the three children by ID in
 * order. bind throws NullPointerException naming the first missing child; otherwise it returns a
 * binding holding all four views.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for item_application.xml
public final class ItemApplicationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbBlocked;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvLabel;

    private ItemApplicationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbBlocked,
            @NonNull ImageView ivIcon,
            @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.cbBlocked = cbBlocked;
        this.ivIcon = ivIcon;
        this.tvLabel = tvLabel;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, the inflated root is returned unattached but with layout params
     * from parent. Passing true adds it to parent at once, which needs parent to be non-null.
     */
    @NonNull
    public static ItemApplicationBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_application, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemApplicationBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is cb_blocked, iv_icon, tv_label. The first null result breaks out with id
        // still naming that view.
        missingId: {
            id = R.id.cb_blocked;
            CheckBox cbBlocked = ViewBindings.findChildViewById(rootView, id);
            if (cbBlocked == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ItemApplicationBinding((ConstraintLayout) rootView, cbBlocked, ivIcon, tvLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
