/*
 * Binds the stats layout: a ConstraintLayout root with four text views and one plain view, plus
 * the root itself exposed again as vgScanner. The inflate methods build the tree from the layout
 * resource and pass its root to bind. bind looks up the children in a fixed order and casts the
 * root once partway through. The first missing ID is reported by name in a NullPointerException.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for layout_stat.xml
public final class LayoutStatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNotificationsAmount;

    @NonNull
    public final TextView tvNotificationsTitle;

    @NonNull
    public final TextView tvSpamAmount;

    @NonNull
    public final TextView tvSpamTitle;

    /**
     * The same object as rootView. bind takes it by casting the root, not by searching for a
     * child.
     */
    @NonNull
    public final ConstraintLayout vgScanner;

    /**
     * Found under the ID named view and typed only as View, so any widget with that ID satisfies
     * the lookup.
     */
    @NonNull
    public final View view;

    private LayoutStatBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvNotificationsAmount,
            @NonNull TextView tvNotificationsTitle,
            @NonNull TextView tvSpamAmount,
            @NonNull TextView tvSpamTitle,
            @NonNull ConstraintLayout vgScanner,
            @NonNull View view) {
        this.rootView = rootView;
        this.tvNotificationsAmount = tvNotificationsAmount;
        this.tvNotificationsTitle = tvNotificationsTitle;
        this.tvSpamAmount = tvSpamAmount;
        this.tvSpamTitle = tvSpamTitle;
        this.vgScanner = vgScanner;
        this.view = view;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStatBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent is acceptable here only because attachToParent is false, so addView is
        // never called on it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStatBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for layout params but without attaching, then adds the view only on
        // request. bind always receives the inflated root.
        View root = inflater.inflate(R.layout.layout_stat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStatBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it naming the view that was not
        // found.
        missingId: {
            id = R.id.tv_notificationsAmount;
            TextView tvNotificationsAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationsAmount == null) {
                break missingId;
            }

            id = R.id.tv_notificationsTitle;
            TextView tvNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationsTitle == null) {
                break missingId;
            }

            id = R.id.tv_spamAmount;
            TextView tvSpamAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSpamAmount == null) {
                break missingId;
            }

            id = R.id.tv_spamTitle;
            TextView tvSpamTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSpamTitle == null) {
                break missingId;
            }

            // This cast sits between the text-view lookups and the last lookup. A root that is not
            // a ConstraintLayout therefore throws ClassCastException before R.id.view is checked,
            // while a missing text view is still reported first.
            ConstraintLayout vgScanner = (ConstraintLayout) rootView;

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Casts the same root again, so rootView and vgScanner end up referring to one object.
            return new LayoutStatBinding((ConstraintLayout) rootView, tvNotificationsAmount,
                    tvNotificationsTitle, tvSpamAmount, tvSpamTitle, vgScanner, view);
        }
        // Converts the numeric ID into its resource name so the exception text names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
