/*
 * Gives typed access to the views of the fragment_notification_access layout: a back image, a
 * settings button, a ConstraintLayout hint section and a ScanSwitchView, under a LinearLayout
 * root. inflate builds the tree and passes its root to bind. bind looks up the four children in
 * order and returns a binding only when all of them exist, otherwise throwing with the name of the
 * first missing id.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget.ScanSwitchView;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for fragment_notification_access.xml
public final class FragmentNotificationAccessBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to LinearLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final Button btnSettings;

    /**
     * A nested ConstraintLayout inside the LinearLayout root, found by id like the other children.
     */
    @NonNull
    public final ConstraintLayout clHintSection;

    /**
     * Typed as ScanSwitchView, so sv_spam_radar must be that widget or a subclass, or bind fails
     * with a ClassCastException.
     */
    @NonNull
    public final ScanSwitchView svSpamRadar;

    private FragmentNotificationAccessBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView btnBack,
            @NonNull Button btnSettings,
            @NonNull ConstraintLayout clHintSection,
            @NonNull ScanSwitchView svSpamRadar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSettings = btnSettings;
        this.clHintSection = clHintSection;
        this.svSpamRadar = svSpamRadar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationAccessBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and its layout_ attributes are not
        // turned into params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationAccessBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Passes attach false so that LayoutInflater returns the inflated root instead of the
        // parent. The explicit addView handles attaching when the caller asked for it.
        View root = inflater.inflate(R.layout.fragment_notification_access, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationAccessBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is btn_back, btn_settings, cl_hint_section, sv_spam_radar. The id variable
        // is updated before each lookup, so after a break it holds exactly the id that failed.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_settings;
            Button btnSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSettings == null) {
                break missingId;
            }

            id = R.id.cl_hint_section;
            ConstraintLayout clHintSection = ViewBindings.findChildViewById(rootView, id);
            if (clHintSection == null) {
                break missingId;
            }

            id = R.id.sv_spam_radar;
            ScanSwitchView svSpamRadar = ViewBindings.findChildViewById(rootView, id);
            if (svSpamRadar == null) {
                break missingId;
            }

            // Reached only after all four lookups return views, so no field of the binding can be
            // null.
            return new FragmentNotificationAccessBinding((LinearLayout) rootView, btnBack, btnSettings, clHintSection, svSpamRadar);
        }
        // Runs only after a break. It reports the single failing id in package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
