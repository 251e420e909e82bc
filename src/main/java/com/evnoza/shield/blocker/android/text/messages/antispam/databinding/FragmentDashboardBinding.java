/*
 * Gives typed access to the views of the fragment_dashboard layout: notification and settings
 * images, a warning group with its text, action and close controls, and three widget types of the
 * app's own (LogoView, ProtectionView and StatView). inflate builds the tree and forwards its root
 * to bind, or bind can wrap an existing tree. bind resolves the nine children by id in a fixed
 * order and builds the binding only if every one is found. Otherwise it throws with the resource
 * name of the first id that failed. The root is typed only as a ViewGroup.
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
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget.LogoView;
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget.ProtectionView;
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget.StatView;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for fragment_dashboard.xml
public final class FragmentDashboardBinding implements ViewBinding {
    /**
     * Declared as a plain ViewGroup, and bind casts only to ViewGroup. Any ViewGroup subclass at
     * the layout's top therefore binds, but getRoot exposes no narrower type.
     */
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final ImageView btnNotifications;

    @NonNull
    public final ImageView btnSettings;

    /**
     * Typed as a TextView despite the btn prefix. The lookup is assigned to TextView, so
     * btn_warning_action must be a TextView or a subclass, or bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final TextView btnWarningAction;

    @NonNull
    public final ImageView btnWarningClose;

    /**
     * Typed as LogoView even though the name starts with iv. The element with id iv_logo must be a
     * LogoView, or its subclass, for bind to succeed.
     */
    @NonNull
    public final LogoView ivLogo;

    @NonNull
    public final ProtectionView pvScanner;

    @NonNull
    public final StatView svStat;

    @NonNull
    public final TextView tvWarningText;

    /**
     * The container of the warning text, action and close views. All four are separate fields,
     * each looked up by its own id.
     */
    @NonNull
    public final LinearLayout vgWarningGroup;

    private FragmentDashboardBinding(
            @NonNull ViewGroup rootView,
            @NonNull ImageView btnNotifications,
            @NonNull ImageView btnSettings,
            @NonNull TextView btnWarningAction,
            @NonNull ImageView btnWarningClose,
            @NonNull LogoView ivLogo,
            @NonNull ProtectionView pvScanner,
            @NonNull StatView svStat,
            @NonNull TextView tvWarningText,
            @NonNull LinearLayout vgWarningGroup) {
        this.rootView = rootView;
        this.btnNotifications = btnNotifications;
        this.btnSettings = btnSettings;
        this.btnWarningAction = btnWarningAction;
        this.btnWarningClose = btnWarningClose;
        this.ivLogo = ivLogo;
        this.pvScanner = pvScanner;
        this.svStat = svStat;
        this.tvWarningText = tvWarningText;
        this.vgWarningGroup = vgWarningGroup;
    }

    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDashboardBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that the view passed to bind is the layout root and not the
        // parent. When the caller asked for attaching, addView below does it.
        View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDashboardBinding bind(@NonNull View rootView) {
        int id;
        // Order is btn_notifications, btn_settings, btn_warning_action, btn_warning_close,
        // iv_logo, pv_scanner, sv_stat, tv_warning_text, vg_warning_group. If, say, pv_scanner and
        // sv_stat are both missing, only pv_scanner is reported, because its break ends the block.
        missingId: {
            id = R.id.btn_notifications;
            ImageView btnNotifications = ViewBindings.findChildViewById(rootView, id);
            if (btnNotifications == null) {
                break missingId;
            }

            id = R.id.btn_settings;
            ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSettings == null) {
                break missingId;
            }

            id = R.id.btn_warning_action;
            TextView btnWarningAction = ViewBindings.findChildViewById(rootView, id);
            if (btnWarningAction == null) {
                break missingId;
            }

            id = R.id.btn_warning_close;
            ImageView btnWarningClose = ViewBindings.findChildViewById(rootView, id);
            if (btnWarningClose == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            LogoView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.pv_scanner;
            ProtectionView pvScanner = ViewBindings.findChildViewById(rootView, id);
            if (pvScanner == null) {
                break missingId;
            }

            id = R.id.sv_stat;
            StatView svStat = ViewBindings.findChildViewById(rootView, id);
            if (svStat == null) {
                break missingId;
            }

            id = R.id.tv_warning_text;
            TextView tvWarningText = ViewBindings.findChildViewById(rootView, id);
            if (tvWarningText == null) {
                break missingId;
            }

            id = R.id.vg_warning_group;
            LinearLayout vgWarningGroup = ViewBindings.findChildViewById(rootView, id);
            if (vgWarningGroup == null) {
                break missingId;
            }

            // Reached only when all nine lookups are non-null. This is what lets every public
            // field here be relied on as non-null.
            return new FragmentDashboardBinding((ViewGroup) rootView, btnNotifications, btnSettings, btnWarningAction, btnWarningClose, ivLogo, pvScanner, svStat, tvWarningText, vgWarningGroup);
        }
        // Only reached after a break. It converts the first failing id into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
