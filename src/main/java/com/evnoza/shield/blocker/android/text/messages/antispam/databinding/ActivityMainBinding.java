/*
 * Holds typed references to the activity_main layout: the root FrameLayout, which is also exposed
 * as vgRoot, and a child FrameLayout looked up by id. Both inflate variants inflate the layout and
 * pass it to bind. bind finds the child and throws NullPointerException naming the resource id if
 * that child is absent.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for activity_main.xml
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout vgContainer;

    @NonNull
    public final FrameLayout vgRoot;

    private ActivityMainBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout vgContainer,
            @NonNull FrameLayout vgRoot) {
        this.rootView = rootView;
        this.vgContainer = vgContainer;
        this.vgRoot = vgRoot;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the parent is never touched.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent but not attached, so the parent only supplies layout params;
        // attaching happens below and only on request.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // The id is stored before the lookup so the code after the block can name the view that
        // was missing.
        missingId: {
            id = R.id.vg_container;
            FrameLayout vgContainer = ViewBindings.findChildViewById(rootView, id);
            if (vgContainer == null) {
                break missingId;
            }

            // The root itself is exposed as vgRoot; the cast throws ClassCastException if the root
            // is not a FrameLayout.
            FrameLayout vgRoot = (FrameLayout) rootView;

            return new ActivityMainBinding((FrameLayout) rootView, vgContainer, vgRoot);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
