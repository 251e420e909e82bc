/*
 * Binds the settings subscription layout, whose ConstraintLayout root holds two guidelines, one
 * plain view and ten text views. The inflate methods build the tree from the layout resource and
 * hand its root to bind. bind resolves all thirteen children one after another in a fixed order.
 * Only when every lookup succeeds is the root cast to ConstraintLayout and the binding built. The
 * first missing ID stops the sequence and is reported by name in a NullPointerException.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for layout_settings_websub.xml
public final class LayoutSettingsWebsubBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so callers must cast it themselves to reach any subclass methods.
     */
    @NonNull
    public final View cvSubTitle;

    /**
     * Both guidelines are required children: bind fails if either one is absent, even though
     * guidelines draw nothing.
     */
    @NonNull
    public final Guideline glBegin;

    @NonNull
    public final Guideline glEnd;

    @NonNull
    public final TextView tvContactUs;

    @NonNull
    public final TextView tvEmailTitle;

    @NonNull
    public final TextView tvEmailValue;

    @NonNull
    public final TextView tvManage;

    @NonNull
    public final TextView tvPremiumTitle;

    @NonNull
    public final TextView tvPremiumValue;

    @NonNull
    public final TextView tvRenewDate;

    @NonNull
    public final TextView tvRenewHint;

    @NonNull
    public final TextView tvSupportTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes the fourteen views in the same order that bind finds them. Ten of the parameters share
     * the TextView type, so swapping two of them at a call site would still compile and silently
     * mix up fields; keep this list in step with the call in bind when views change.
     */
    private LayoutSettingsWebsubBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View cvSubTitle,
            @NonNull Guideline glBegin,
            @NonNull Guideline glEnd,
            @NonNull TextView tvContactUs,
            @NonNull TextView tvEmailTitle,
            @NonNull TextView tvEmailValue,
            @NonNull TextView tvManage,
            @NonNull TextView tvPremiumTitle,
            @NonNull TextView tvPremiumValue,
            @NonNull TextView tvRenewDate,
            @NonNull TextView tvRenewHint,
            @NonNull TextView tvSupportTitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cvSubTitle = cvSubTitle;
        this.glBegin = glBegin;
        this.glEnd = glEnd;
        this.tvContactUs = tvContactUs;
        this.tvEmailTitle = tvEmailTitle;
        this.tvEmailValue = tvEmailValue;
        this.tvManage = tvManage;
        this.tvPremiumTitle = tvPremiumTitle;
        this.tvPremiumValue = tvPremiumValue;
        this.tvRenewDate = tvRenewDate;
        this.tvRenewHint = tvRenewHint;
        this.tvSupportTitle = tvSupportTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingsWebsubBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent works here only because attachToParent is false, which skips
        // parent.addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingsWebsubBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets parent provide layout params, and the inflated view,
        // not parent, becomes the root passed to bind.
        View root = inflater.inflate(R.layout.layout_settings_websub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettingsWebsubBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first failure. For example, if tv_manage is absent, cv_subTitle
        // through tv_emailValue are found, id is left at R.id.tv_manage, and the six views after
        // it are never searched.
        missingId: {
            id = R.id.cv_subTitle;
            View cvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (cvSubTitle == null) {
                break missingId;
            }

            id = R.id.gl_begin;
            Guideline glBegin = ViewBindings.findChildViewById(rootView, id);
            if (glBegin == null) {
                break missingId;
            }

            id = R.id.gl_end;
            Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
            if (glEnd == null) {
                break missingId;
            }

            id = R.id.tv_contactUs;
            TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
            if (tvContactUs == null) {
                break missingId;
            }

            id = R.id.tv_emailTitle;
            TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailTitle == null) {
                break missingId;
            }

            id = R.id.tv_emailValue;
            TextView tvEmailValue = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailValue == null) {
                break missingId;
            }

            id = R.id.tv_manage;
            TextView tvManage = ViewBindings.findChildViewById(rootView, id);
            if (tvManage == null) {
                break missingId;
            }

            id = R.id.tv_premiumTitle;
            TextView tvPremiumTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumTitle == null) {
                break missingId;
            }

            id = R.id.tv_premiumValue;
            TextView tvPremiumValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumValue == null) {
                break missingId;
            }

            id = R.id.tv_renewDate;
            TextView tvRenewDate = ViewBindings.findChildViewById(rootView, id);
            if (tvRenewDate == null) {
                break missingId;
            }

            id = R.id.tv_renewHint;
            TextView tvRenewHint = ViewBindings.findChildViewById(rootView, id);
            if (tvRenewHint == null) {
                break missingId;
            }

            id = R.id.tv_supportTitle;
            TextView tvSupportTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSupportTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast comes last, so a root that is not a ConstraintLayout surfaces as
            // ClassCastException only after all thirteen children were found.
            return new LayoutSettingsWebsubBinding((ConstraintLayout) rootView, cvSubTitle, glBegin,
                    glEnd, tvContactUs, tvEmailTitle, tvEmailValue, tvManage, tvPremiumTitle,
                    tvPremiumValue, tvRenewDate, tvRenewHint, tvSupportTitle, tvTitle);
        }
        // Resolves the numeric ID left over from the failed lookup into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
