/*
 * Wraps an inflated snooze-notification item row and exposes its four child views as typed fields,
 * so callers avoid repeated lookups. A binding comes either from inflate, which then delegates to
 * bind, or from calling bind directly on a view that is already inflated. bind resolves every
 * child before construction, so a returned binding never holds a missing view.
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

// ViewBinding for item_snooze_notification.xml
public final class ItemSnoozeNotificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivHide;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvPackage;

    private ItemSnoozeNotificationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivHide,
            @NonNull ImageView ivIcon,
            @NonNull TextView tvLabel,
            @NonNull TextView tvPackage) {
        this.rootView = rootView;
        this.ivHide = ivHide;
        this.ivIcon = ivIcon;
        this.tvLabel = tvLabel;
        this.tvPackage = tvPackage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSnoozeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the three-argument overload never
        // touches parent and the view is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSnoozeNotificationBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters; the addView call
        // below attaches the view when asked.
        View root = inflater.inflate(R.layout.item_snooze_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSnoozeNotificationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching. Breaking out of this block therefore
        // leaves id naming the first missing view, checked in the order iv_hide, iv_icon,
        // tv_label, tv_package.
        missingId: {
            id = R.id.iv_hide;
            ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
            if (ivHide == null) {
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

            id = R.id.tv_package;
            TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
            if (tvPackage == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // makes bind throw ClassCastException.
            return new ItemSnoozeNotificationBinding((ConstraintLayout) rootView, ivHide, ivIcon, tvLabel, tvPackage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
