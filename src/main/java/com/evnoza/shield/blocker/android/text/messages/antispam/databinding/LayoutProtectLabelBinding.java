/*
 * Binds the protect label layout, which holds a single state text view, by inflating it into a
 * required parent and using that parent as the root.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for layout_protect_label.xml
public final class LayoutProtectLabelBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvState;

    private LayoutProtectLabelBinding(
            @NonNull View rootView,
            @NonNull TextView tvState) {
        this.rootView = rootView;
        this.tvState = tvState;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProtectLabelBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent, with the parameter name as the message, before inflating, because
        // the content could not be attached otherwise.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate adds the content to parent, so bind(parent) finds tv_state
        // among the new children.
        inflater.inflate(R.layout.layout_protect_label, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutProtectLabelBinding bind(@NonNull View rootView) {
        int id;
        // The only possible failure is a missing tv_state, which is reported by its resource name
        // in a NullPointerException.
        missingId: {
            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            return new LayoutProtectLabelBinding(rootView, tvState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
