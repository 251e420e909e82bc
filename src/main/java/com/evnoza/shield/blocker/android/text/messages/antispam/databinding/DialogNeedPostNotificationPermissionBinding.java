/*
 * Gives typed access to the two buttons of the dialog_need_post_notification_permission layout,
 * which has a LinearLayout root. inflate builds the tree and passes its root to bind. bind finds
 * btn_negative and then btn_positive by id, returning a binding only if both exist and otherwise
 * throwing with the name of the first one missing.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for dialog_need_post_notification_permission.xml
public final class DialogNeedPostNotificationPermissionBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to LinearLayout, so any other root type fails
     * there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNegative;

    @NonNull
    public final Button btnPositive;

    private DialogNeedPostNotificationPermissionBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnNegative,
            @NonNull Button btnPositive) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNeedPostNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller, for example a dialog,
        // must place the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNeedPostNotificationPermissionBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Keeps attach false in the inflater call so the returned view is the layout root. When
        // the caller asked for attaching, the root is added to the parent afterwards.
        View root = inflater.inflate(R.layout.dialog_need_post_notification_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNeedPostNotificationPermissionBinding bind(@NonNull View rootView) {
        int id;
        // With btn_negative missing, the first break fires and id still equals R.id.btn_negative,
        // so btn_positive is never looked up.
        missingId: {
            id = R.id.btn_negative;
            Button btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btn_positive;
            Button btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            return new DialogNeedPostNotificationPermissionBinding((LinearLayout) rootView, btnNegative, btnPositive);
        }
        // Reached only by a break. It turns the failing id into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
