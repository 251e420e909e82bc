/*
 * Binds the search layout by inflating its views directly into a given parent and then finding the
 * query field and the icon under that parent. The parent, not a separate layout root, becomes the
 * root that getRoot returns. The lookups run in a fixed order, and the first absent ID is reported
 * in a NullPointerException.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for layout_search.xml
public final class LayoutSearchBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextInputEditText etQuery;

    @NonNull
    public final ImageView ivIcon;

    private LayoutSearchBinding(
            @NonNull View rootView,
            @NonNull TextInputEditText etQuery,
            @NonNull ImageView ivIcon) {
        this.rootView = rootView;
        this.etQuery = etQuery;
        this.ivIcon = ivIcon;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected with the message "parent" because this method uses parent
        // itself as the binding root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated views to parent. The return value is ignored since binding happens
        // on parent.
        inflater.inflate(R.layout.layout_search, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutSearchBinding bind(@NonNull View rootView) {
        int id;
        // etQuery is checked before ivIcon, so if both are missing only et_query is named in the
        // exception.
        missingId: {
            id = R.id.et_query;
            TextInputEditText etQuery = ViewBindings.findChildViewById(rootView, id);
            if (etQuery == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            return new LayoutSearchBinding(rootView, etQuery, ivIcon);
        }
        // Resolves the missing ID to its resource name so the message identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
