/*
 * Binds the fragment_splash layout, rooted in a LinearLayout, to its single ProgressBar so callers
 * can reach it without a lookup. inflate builds the tree and calls bind. bind returns the binding
 * when lp_progress is found and otherwise throws NullPointerException naming that ID.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for fragment_splash.xml
public final class FragmentSplashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar lpProgress;

    private FragmentSplashBinding(
            @NonNull LinearLayout rootView,
            @NonNull ProgressBar lpProgress) {
        this.rootView = rootView;
        this.lpProgress = lpProgress;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. The layout is inflated detached and
     * attached afterwards by addView.
     */
    @NonNull
    public static FragmentSplashBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lp_progress;
            ProgressBar lpProgress = ViewBindings.findChildViewById(rootView, id);
            if (lpProgress == null) {
                break missingId;
            }

            // Casts the root; a root of another class throws ClassCastException here.
            return new FragmentSplashBinding((LinearLayout) rootView, lpProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
