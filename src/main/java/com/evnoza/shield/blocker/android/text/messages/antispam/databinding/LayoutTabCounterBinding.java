/*
 * Wraps the tab-counter layout, a ConstraintLayout root with a counter text view and a title text
 * view, and exposes the root a second time as vgRoot. The inflate methods build the tree from the
 * layout resource and pass its root to bind. bind finds the two children in order and then casts
 * the root. A missing child is reported by ID name in a NullPointerException.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for layout_tab_counter.xml
public final class LayoutTabCounterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCounter;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The same object as rootView, since bind obtains it by casting the root.
     */
    @NonNull
    public final ConstraintLayout vgRoot;

    private LayoutTabCounterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvCounter,
            @NonNull AppCompatTextView tvTitle,
            @NonNull ConstraintLayout vgRoot) {
        this.rootView = rootView;
        this.tvCounter = tvCounter;
        this.tvTitle = tvTitle;
        this.vgRoot = vgRoot;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTabCounterBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent works here only because attachToParent is false, so parent.addView is
        // skipped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTabCounterBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets parent supply layout params. The view is added to
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_tab_counter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTabCounterBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress so that a break leaves it naming the missing view.
        missingId: {
            id = R.id.tv_counter;
            TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvCounter == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // The generic lookup is assigned to an AppCompatTextView variable, so a view with this
            // ID of another type throws ClassCastException here, not the NullPointerException
            // below.
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A cast, not a search: a root that is not a ConstraintLayout throws
            // ClassCastException here, after both children were found.
            ConstraintLayout vgRoot = (ConstraintLayout) rootView;

            return new LayoutTabCounterBinding((ConstraintLayout) rootView, tvCounter, tvTitle,
                    vgRoot);
        }
        // Turns the numeric ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
