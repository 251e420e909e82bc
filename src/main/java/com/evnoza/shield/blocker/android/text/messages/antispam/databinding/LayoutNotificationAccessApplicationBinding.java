/*
 * Exposes the icon, title and SwitchView of one application row in the notification access layout.
 * A row can be inflated detached, optionally added to a parent, or bound from an existing view.
 * Either way, bind checks that all three children exist before it builds the binding around a
 * ConstraintLayout root.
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
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget.SwitchView;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for layout_notification_access_application.xml
public final class LayoutNotificationAccessApplicationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final SwitchView svState;

    @NonNull
    public final TextView tvTitle;

    private LayoutNotificationAccessApplicationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIcon,
            @NonNull SwitchView svState,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.svState = svState;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotificationAccessApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means the three-argument overload never
        // dereferences parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotificationAccessApplicationBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the inflated row itself, which bind needs
        // as its root. addView attaches the row only when asked.
        View root = inflater.inflate(R.layout.layout_notification_access_application, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotificationAccessApplicationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its ID, so after a break id names the first missing view in
        // the order iv_icon, sv_state, tv_title.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // The generic lookup result is assigned to a SwitchView. A view with this ID but of
            // another class therefore fails with ClassCastException rather than returning null.
            id = R.id.sv_state;
            SwitchView svState = ViewBindings.findChildViewById(rootView, id);
            if (svState == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutNotificationAccessApplicationBinding((ConstraintLayout) rootView, ivIcon, svState, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
