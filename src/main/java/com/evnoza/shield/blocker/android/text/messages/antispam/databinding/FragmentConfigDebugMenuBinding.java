/*
 * Gives typed access to the views of the fragment_config_debug_menu layout: a back image, a
 * RecyclerView list and a title text under a ConstraintLayout root. inflate builds the tree and
 * hands its root to bind. bind checks the three children in order and builds the binding only when
 * all three are present, otherwise throwing with the missing id's name.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for fragment_config_debug_menu.xml
public final class FragmentConfigDebugMenuBinding implements ViewBinding {
    /**
     * Returned by getRoot. It must be a ConstraintLayout, because bind casts the given root to
     * that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvTitle;

    private FragmentConfigDebugMenuBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack,
            @NonNull RecyclerView rvList,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfigDebugMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attachment leave the root unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfigDebugMenuBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Passes attach false so that LayoutInflater returns the new root rather than the parent.
        // Attaching, when requested, happens by the separate addView below.
        View root = inflater.inflate(R.layout.fragment_config_debug_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfigDebugMenuBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is btn_back, rv_list, tv_title. The first null result breaks out of this
        // block, so later ids are not checked and only that id is reported.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentConfigDebugMenuBinding((ConstraintLayout) rootView, btnBack, rvList, tvTitle);
        }
        // Reached only by a break. getResourceName gives the failing id's package:type/name string
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
