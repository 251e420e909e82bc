/*
 * Binds the in-app purchase price layout, exposing the price text, the yearly-discount text and
 * the root container. Inflation creates a detached view that may then be added to a parent, and
 * every path finishes in bind. Only the two text views are looked up, because the container field
 * is not a separate child but the root itself.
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

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for layout_inapp_purchase_price.xml
public final class LayoutInappPurchasePriceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSubscriptionYearDiscount;

    /**
     * This is the same object that getRoot() returns; both come from casting the bound root view.
     */
    @NonNull
    public final ConstraintLayout vgRoot;

    private LayoutInappPurchasePriceBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvPrice,
            @NonNull TextView tvSubscriptionYearDiscount,
            @NonNull ConstraintLayout vgRoot) {
        this.rootView = rootView;
        this.tvPrice = tvPrice;
        this.tvSubscriptionYearDiscount = tvSubscriptionYearDiscount;
        this.vgRoot = vgRoot;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInappPurchasePriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInappPurchasePriceBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; the view is attached through addView
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_inapp_purchase_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInappPurchasePriceBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves it naming the missing view.
        // tv_price is checked before tv_subscription_year_discount.
        missingId: {
            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_subscription_year_discount;
            TextView tvSubscriptionYearDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionYearDiscount == null) {
                break missingId;
            }

            // No lookup is needed because this view is the root. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout vgRoot = (ConstraintLayout) rootView;

            return new LayoutInappPurchasePriceBinding((ConstraintLayout) rootView, tvPrice, tvSubscriptionYearDiscount, vgRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
