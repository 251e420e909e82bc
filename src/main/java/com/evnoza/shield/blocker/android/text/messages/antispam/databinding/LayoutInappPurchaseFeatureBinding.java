/*
 * Gives typed access to the icon, title and subtitle of the in-app purchase feature layout.
 * Callers either inflate a detached copy, optionally adding it to a parent, or bind a view
 * inflated elsewhere. Both routes end in bind, which checks that all three children exist before
 * it builds the binding.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for layout_inapp_purchase_feature.xml
public final class LayoutInappPurchaseFeatureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    private LayoutInappPurchaseFeatureBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIcon,
            @NonNull TextView tvSubtitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInappPurchaseFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the result has no parent and gets no layout
        // parameters from one; parent.addView is never reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInappPurchaseFeatureBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching is requested, so the parent only
        // contributes layout parameters and the explicit addView does the attaching.
        View root = inflater.inflate(R.layout.layout_inapp_purchase_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInappPurchaseFeatureBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order iv_icon, tv_subtitle, tv_title. id is set before each one, so
        // the exception reports the first view that is missing.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout; otherwise the cast throws
            // ClassCastException.
            return new LayoutInappPurchaseFeatureBinding((ConstraintLayout) rootView, ivIcon, tvSubtitle, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
