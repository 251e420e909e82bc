/*
 * Binds the onboarding card layout by inflating it straight into a parent the caller supplies,
 * then treating that parent as the binding's root. There is no overload without a parent, and
 * getRoot returns the same ViewGroup that was passed to inflate. bind looks up the icon, app-time,
 * subtitle and title views beneath that root and fails if any one is absent.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for layout_card_view_onboarding_item.xml
public final class LayoutCardViewOnboardingItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvAppTime;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    private LayoutCardViewOnboardingItemBinding(
            @NonNull View rootView,
            @NonNull ImageView ivIcon,
            @NonNull TextView tvAppTime,
            @NonNull TextView tvSubtitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvAppTime = tvAppTime;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardViewOnboardingItemBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parameter is annotated non-null, but Java callers can still pass null. This check
        // fails early, with the parameter name as the message, before the inflater is reached.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent, which is why bind is
        // then called on parent rather than on a returned child view.
        inflater.inflate(R.layout.layout_card_view_onboarding_item, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutCardViewOnboardingItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being searched, so after a break it names the first missing view.
        // getResourceName turns that ID into the resource name used in the exception.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_app_time;
            TextView tvAppTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAppTime == null) {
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

            return new LayoutCardViewOnboardingItemBinding(rootView, ivIcon, tvAppTime, tvSubtitle, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
