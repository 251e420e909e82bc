/*
 * Gives typed access to the views of the fragment_accept_privacy layout: a continue button, two
 * check boxes, their two label texts and an error text, all under a LinearLayout root. inflate
 * builds the tree and forwards its root to bind, or bind can wrap an existing tree. bind looks up
 * all six children in a fixed order and builds the binding only when each one is found. Otherwise
 * it throws with the resource name of the first id whose lookup returned null.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for fragment_accept_privacy.xml
public final class FragmentAcceptPrivacyBinding implements ViewBinding {
    /**
     * Root handed back by getRoot. bind casts it to LinearLayout, so the layout's top element must
     * be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as MaterialButton. The lookup result is assigned to that type, so a btn_continue of
     * another type fails with a ClassCastException during bind.
     */
    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final CheckBox cbPrivacyPolicy;

    @NonNull
    public final CheckBox cbTermsOfCond;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvTermsOfCond;

    private FragmentAcceptPrivacyBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton btnContinue,
            @NonNull CheckBox cbPrivacyPolicy,
            @NonNull CheckBox cbTermsOfCond,
            @NonNull TextView tvError,
            @NonNull TextView tvPrivacyPolicy,
            @NonNull TextView tvTermsOfCond) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.cbPrivacyPolicy = cbPrivacyPolicy;
        this.cbTermsOfCond = cbTermsOfCond;
        this.tvError = tvError;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvTermsOfCond = tvTermsOfCond;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAcceptPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies no parent, so nothing is attached and the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAcceptPrivacyBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Passes the parent only for generating layout params, with attach set to false. Attaching
        // inside inflate would return the parent instead of the layout root that bind needs.
        View root = inflater.inflate(R.layout.fragment_accept_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAcceptPrivacyBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is btn_continue, cb_privacy_policy, cb_terms_of_cond, tv_error,
        // tv_privacy_policy, tv_terms_of_cond. A break leaves id at the first one that failed, and
        // the later lookups are skipped.
        missingId: {
            id = R.id.btn_continue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.cb_privacy_policy;
            CheckBox cbPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (cbPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.cb_terms_of_cond;
            CheckBox cbTermsOfCond = ViewBindings.findChildViewById(rootView, id);
            if (cbTermsOfCond == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_privacy_policy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tv_terms_of_cond;
            TextView tvTermsOfCond = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsOfCond == null) {
                break missingId;
            }

            // Only reached when all six lookups returned non-null views. This is why every public
            // field can be declared and trusted as non-null.
            return new FragmentAcceptPrivacyBinding((LinearLayout) rootView, btnContinue, cbPrivacyPolicy, cbTermsOfCond, tvError, tvPrivacyPolicy, tvTermsOfCond);
        }
        // Runs after any break. It names the single failing id in package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
