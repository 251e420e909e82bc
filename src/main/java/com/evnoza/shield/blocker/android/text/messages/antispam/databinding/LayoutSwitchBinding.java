/*
 * Binds the switch layout by inflating its views straight into a caller-supplied parent, which
 * then serves as the binding root. bind finds the thumb image and then the track view under that
 * root. If either is missing, it throws a NullPointerException naming the first absent ID.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for layout_switch.xml
public final class LayoutSwitchBinding implements ViewBinding {
    /**
     * The parent from inflate, or whatever view was passed to bind. It is never cast, so any View
     * is accepted.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final View vTrack;

    private LayoutSwitchBinding(
            @NonNull View rootView,
            @NonNull ImageView ivThumb,
            @NonNull View vTrack) {
        this.rootView = rootView;
        this.ivThumb = ivThumb;
        this.vTrack = vTrack;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSwitchBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent up front with the message "parent", because parent itself becomes
        // the binding root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent, so the returned view is
        // discarded and parent is bound.
        inflater.inflate(R.layout.layout_switch, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutSwitchBinding bind(@NonNull View rootView) {
        int id;
        // ivThumb is checked first; if both views are missing, only iv_thumb is named.
        missingId: {
            id = R.id.iv_thumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.v_track;
            View vTrack = ViewBindings.findChildViewById(rootView, id);
            if (vTrack == null) {
                break missingId;
            }

            return new LayoutSwitchBinding(rootView, ivThumb, vTrack);
        }
        // Resolves the leftover ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
