/*
 * Binds the permission option layout by inflating it into a required parent and treating that
 * parent as the root. The binding exposes an icon, a SwitchView, a caption and a title found under
 * that root. bind verifies all four before construction, so callers need no null checks on the
 * fields.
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
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget.SwitchView;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for layout_permission_option.xml
public final class LayoutPermissionOptionBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final SwitchView svState;

    @NonNull
    public final TextView tvCaption;

    @NonNull
    public final TextView tvTitle;

    private LayoutPermissionOptionBinding(
            @NonNull View rootView,
            @NonNull ImageView ivIcon,
            @NonNull SwitchView svState,
            @NonNull TextView tvCaption,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.svState = svState;
        this.tvCaption = tvCaption;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPermissionOptionBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails early, with the parameter name as the message, when a Java caller ignores the
        // non-null annotation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflation attaches directly to parent, so getRoot later returns the caller's own
        // ViewGroup, not a new view.
        inflater.inflate(R.layout.layout_permission_option, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutPermissionOptionBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the four lookups, so the thrown message names the first absent
        // view in the order iv_icon, sv_state, tv_caption, tv_title.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.sv_state;
            // A view with this ID that is not a SwitchView fails with ClassCastException at this
            // assignment.
            SwitchView svState = ViewBindings.findChildViewById(rootView, id);
            if (svState == null) {
                break missingId;
            }

            id = R.id.tv_caption;
            TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvCaption == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutPermissionOptionBinding(rootView, ivIcon, svState, tvCaption, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
