/*
 * Binds the notification action layout, which is inflated into a required parent that then serves
 * as the binding's root. bind needs an icon and a title beneath that root and throws if either is
 * missing, so a returned binding always has both.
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

// ViewBinding for layout_notificaiton_action.xml
public final class LayoutNotificaitonActionBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    private LayoutNotificaitonActionBinding(
            @NonNull View rootView,
            @NonNull ImageView ivIcon,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotificaitonActionBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate uses parent as its root, so the inflated content is attached to
        // parent. Binding parent afterwards then finds the new children.
        inflater.inflate(R.layout.layout_notificaiton_action, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutNotificaitonActionBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so the exception names whichever of iv_icon, then
        // tv_title, is found missing first.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutNotificaitonActionBinding(rootView, ivIcon, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
