/*
 * Holds typed references to the nine child views of the fragment_notification_history layout, plus
 * its ConstraintLayout root, so callers can reach them without repeated lookups. Both inflate
 * overloads build the view tree from that layout and hand the root to bind. bind finds each child
 * by ID in a fixed order and calls the private constructor only when every child is present.
 * Otherwise it throws a NullPointerException naming the first ID it could not find. Every field is
 * final and set once, so a binding keeps pointing at the same views.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget.TabCounterView;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for fragment_notification_history.xml
public final class FragmentNotificationHistoryBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot. bind casts the inflated view to ConstraintLayout, so a
     * layout whose root is another class throws ClassCastException before this field is set.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnCleanAll;

    @NonNull
    public final ImageView btnFilter;

    @NonNull
    public final TabCounterView cvBlocked;

    @NonNull
    public final TabCounterView cvSpam;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvEmptyPlaceholder;

    @NonNull
    public final LinearLayout vgEmptyPlaceholder;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null. The constructor itself only stores them.
     */
    private FragmentNotificationHistoryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack,
            @NonNull TextView btnCleanAll,
            @NonNull ImageView btnFilter,
            @NonNull TabCounterView cvBlocked,
            @NonNull TabCounterView cvSpam,
            @NonNull ProgressBar pbProgress,
            @NonNull RecyclerView rvList,
            @NonNull TextView tvEmptyPlaceholder,
            @NonNull LinearLayout vgEmptyPlaceholder) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCleanAll = btnCleanAll;
        this.btnFilter = btnFilter;
        this.cvBlocked = cvBlocked;
        this.cvSpam = cvSpam;
        this.pbProgress = pbProgress;
        this.rvList = rvList;
        this.tvEmptyPlaceholder = tvEmptyPlaceholder;
        this.vgEmptyPlaceholder = vgEmptyPlaceholder;
    }

    /**
     * Satisfies ViewBinding.getRoot with a narrower return type, so callers get a ConstraintLayout
     * without casting.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes from
     * XML have no parent to build layout params from.
     */
    @NonNull
    public static FragmentNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static FragmentNotificationHistoryBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the inflater returns the layout root rather
        // than parent while still taking layout params from parent. Attaching is done separately
        // by addView below.
        View root = inflater.inflate(R.layout.fragment_notification_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException when any required child is absent. For example, if rv_list is
     * missing but the six IDs before it resolve, id holds R.id.rv_list at the break and the
     * message names that resource.
     */
    @NonNull
    public static FragmentNotificationHistoryBinding bind(@NonNull View rootView) {
        // Records the lookup in progress, so the code after the labelled block knows which view
        // was missing.
        int id;
        // Any break leaves this block, skips the return and falls through to the throw. When
        // several views are missing, the lookup order decides which ID is reported.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_clean_all;
            TextView btnCleanAll = ViewBindings.findChildViewById(rootView, id);
            if (btnCleanAll == null) {
                break missingId;
            }

            id = R.id.btn_filter;
            ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.cv_blocked;
            TabCounterView cvBlocked = ViewBindings.findChildViewById(rootView, id);
            if (cvBlocked == null) {
                break missingId;
            }

            id = R.id.cv_spam;
            TabCounterView cvSpam = ViewBindings.findChildViewById(rootView, id);
            if (cvSpam == null) {
                break missingId;
            }

            id = R.id.pb_progress;
            ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbProgress == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_empty_placeholder;
            TextView tvEmptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyPlaceholder == null) {
                break missingId;
            }

            id = R.id.vg_empty_placeholder;
            LinearLayout vgEmptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (vgEmptyPlaceholder == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view.
            return new FragmentNotificationHistoryBinding((ConstraintLayout) rootView, btnBack, btnCleanAll, btnFilter, cvBlocked, cvSpam, pbProgress, rvList, tvEmptyPlaceholder, vgEmptyPlaceholder);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, giving a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
