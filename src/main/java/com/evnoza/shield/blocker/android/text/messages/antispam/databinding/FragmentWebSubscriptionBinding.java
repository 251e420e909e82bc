/*
 * Binds the fragment_web_subscription layout, rooted in a LinearLayout, to a MaterialButton, an
 * EditText, a ProgressBar and a TextView. The inflate overloads inflate the layout and hand the
 * root to bind. bind looks up the four IDs in order and throws NullPointerException naming the
 * first that is absent. Fields are final, so a binding keeps pointing at the same views for its
 * lifetime.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for fragment_web_subscription.xml
public final class FragmentWebSubscriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnVerify;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final TextView tvError;

    /**
     * Only bind constructs instances, after every child has passed its null check.
     */
    private FragmentWebSubscriptionBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton btnVerify,
            @NonNull EditText etEmail,
            @NonNull ProgressBar pbProgress,
            @NonNull TextView tvError) {
        this.rootView = rootView;
        this.btnVerify = btnVerify;
        this.etEmail = etEmail;
        this.pbProgress = pbProgress;
        this.tvError = tvError;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebSubscriptionBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the result is the layout root. Attaching is a
        // separate addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_web_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebSubscriptionBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves the block with id set to the failing ID. For example, id is
        // R.id.pb_progress when btn_verify and et_email resolve but the progress bar does not, and
        // tv_error is then not searched.
        missingId: {
            id = R.id.btn_verify;
            MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }

            id = R.id.et_email;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.pb_progress;
            ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbProgress == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            return new FragmentWebSubscriptionBinding((LinearLayout) rootView, btnVerify, etEmail, pbProgress, tvError);
        }
        // Turns the numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
