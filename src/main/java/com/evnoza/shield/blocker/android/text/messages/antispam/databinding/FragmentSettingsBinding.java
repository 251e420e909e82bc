/*
 * Binds the fragment_settings layout, rooted in a LinearLayout, to typed fields: an ImageView,
 * four SettingsOptionView entries, a SettingsWebSubView and a TextView. Both inflate overloads
 * inflate that layout and pass the root to bind. bind resolves the seven child IDs one after
 * another and constructs the binding only when all are found. On the first absent ID it converts
 * the number to a resource name and throws NullPointerException with that name.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget.SettingsOptionView;
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget.SettingsWebSubView;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for fragment_settings.xml
public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot. Its type is fixed by the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final SettingsOptionView btnBlockApps;

    @NonNull
    public final SettingsOptionView btnHideOngoingNotifications;

    @NonNull
    public final SettingsOptionView btnPermissions;

    @NonNull
    public final SettingsOptionView btnWebSubscription;

    @NonNull
    public final SettingsWebSubView swsvWebsub;

    @NonNull
    public final TextView tvDisclaimer;

    /**
     * Private, so the only path to an instance runs through the null checks in bind.
     */
    private FragmentSettingsBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView btnBack,
            @NonNull SettingsOptionView btnBlockApps,
            @NonNull SettingsOptionView btnHideOngoingNotifications,
            @NonNull SettingsOptionView btnPermissions,
            @NonNull SettingsOptionView btnWebSubscription,
            @NonNull SettingsWebSubView swsvWebsub,
            @NonNull TextView tvDisclaimer) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnBlockApps = btnBlockApps;
        this.btnHideOngoingNotifications = btnHideOngoingNotifications;
        this.btnPermissions = btnPermissions;
        this.btnWebSubscription = btnWebSubscription;
        this.swsvWebsub = swsvWebsub;
        this.tvDisclaimer = tvDisclaimer;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes have
     * nothing to build layout params from.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the inflated root, not parent, is returned. addView below
        // attaches it when requested, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so after a break id names the failing view. For example, with
        // btn_permissions absent, the check after the fourth lookup breaks and the message names
        // btn_permissions.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_block_apps;
            SettingsOptionView btnBlockApps = ViewBindings.findChildViewById(rootView, id);
            if (btnBlockApps == null) {
                break missingId;
            }

            id = R.id.btn_hide_ongoing_notifications;
            SettingsOptionView btnHideOngoingNotifications = ViewBindings.findChildViewById(rootView, id);
            if (btnHideOngoingNotifications == null) {
                break missingId;
            }

            id = R.id.btn_permissions;
            SettingsOptionView btnPermissions = ViewBindings.findChildViewById(rootView, id);
            if (btnPermissions == null) {
                break missingId;
            }

            id = R.id.btn_web_subscription;
            SettingsOptionView btnWebSubscription = ViewBindings.findChildViewById(rootView, id);
            if (btnWebSubscription == null) {
                break missingId;
            }

            id = R.id.swsv_websub;
            SettingsWebSubView swsvWebsub = ViewBindings.findChildViewById(rootView, id);
            if (swsvWebsub == null) {
                break missingId;
            }

            id = R.id.tv_disclaimer;
            TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (tvDisclaimer == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout and throws ClassCastException
            // otherwise.
            return new FragmentSettingsBinding((LinearLayout) rootView, btnBack, btnBlockApps, btnHideOngoingNotifications, btnPermissions, btnWebSubscription, swsvWebsub, tvDisclaimer);
        }
        // Runs only after a break. The NullPointerException thrown here is how bind reports a
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
