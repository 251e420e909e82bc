/*
 * Gives typed access to the views of the fragment_apps_blocked layout: confirm and back controls,
 * a select-all check box inside its own ConstraintLayout, a search field, a progress bar and a
 * RecyclerView list, all under a ConstraintLayout root. inflate builds the tree and passes its
 * root to bind. bind resolves the seven children by id in order and either constructs the binding
 * or throws, naming the first id it could not find.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for fragment_apps_blocked.xml
public final class FragmentAppsBlockedBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to ConstraintLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btConfirm;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final CheckBox cbSelectAll;

    /**
     * A nested ConstraintLayout found by id like any other child. It is a separate view from
     * rootView, which is the layout's top-level ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clSelectAll;

    @NonNull
    public final EditText etSearch;

    /**
     * Declared as a ProgressBar. The lookup result is assigned to that type, so rb_progress must
     * be a ProgressBar or a subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final ProgressBar rbProgress;

    @NonNull
    public final RecyclerView rvList;

    private FragmentAppsBlockedBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button btConfirm,
            @NonNull ImageView btnBack,
            @NonNull CheckBox cbSelectAll,
            @NonNull ConstraintLayout clSelectAll,
            @NonNull EditText etSearch,
            @NonNull ProgressBar rbProgress,
            @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.btConfirm = btConfirm;
        this.btnBack = btnBack;
        this.cbSelectAll = cbSelectAll;
        this.clSelectAll = clSelectAll;
        this.etSearch = etSearch;
        this.rbProgress = rbProgress;
        this.rvList = rvList;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppsBlockedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. The root's layout_ attributes then have no
        // container to build params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppsBlockedBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Keeps attach false in the inflater call so that the returned view is the layout root.
        // The addView below performs the attachment when the caller requested it.
        View root = inflater.inflate(R.layout.fragment_apps_blocked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppsBlockedBinding bind(@NonNull View rootView) {
        int id;
        // Order is bt_confirm, btn_back, cb_select_all, cl_select_all, et_search, rb_progress,
        // rv_list. If only rv_list is missing, the first six lookups succeed and the exception
        // names rv_list.
        missingId: {
            id = R.id.bt_confirm;
            Button btConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.cb_select_all;
            CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (cbSelectAll == null) {
                break missingId;
            }

            id = R.id.cl_select_all;
            ConstraintLayout clSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (clSelectAll == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.rb_progress;
            ProgressBar rbProgress = ViewBindings.findChildViewById(rootView, id);
            if (rbProgress == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // Reached only after all seven lookups are non-null, so no field of the binding can be
            // null.
            return new FragmentAppsBlockedBinding((ConstraintLayout) rootView, btConfirm, btnBack, cbSelectAll, clSelectAll, etSearch, rbProgress, rvList);
        }
        // Only reached through a break, so id holds the first unresolved id, which is converted to
        // its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
