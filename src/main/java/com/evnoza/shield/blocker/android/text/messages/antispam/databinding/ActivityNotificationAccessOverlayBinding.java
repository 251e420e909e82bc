/*
 * Gives typed access to the overlay layout's close ImageView and SwitchView, with the root typed
 * as a FrameLayout. Both inflate variants create the layout and hand it to bind. bind looks up the
 * two views in order and, at the first one missing, throws NullPointerException naming its
 * resource id.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget.SwitchView;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for activity_notification_access_overlay.xml
public final class ActivityNotificationAccessOverlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final SwitchView swState;

    private ActivityNotificationAccessOverlayBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView btnClose,
            @NonNull SwitchView swState) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.swState = swState;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationAccessOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent together with attachToParent false, so the parent is never used.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationAccessOverlayBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here; the view is added to it only if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_notification_access_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationAccessOverlayBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order and id holds the last one tried, so the message names the first
        // missing view; if btn_close is found but sw_state is not, id is sw_state when the block
        // is left.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.sw_state;
            SwitchView swState = ViewBindings.findChildViewById(rootView, id);
            if (swState == null) {
                break missingId;
            }

            // The root is cast to FrameLayout and throws ClassCastException if it is another view
            // type.
            return new ActivityNotificationAccessOverlayBinding((FrameLayout) rootView, btnClose, swState);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
