/*
 * Gives typed access to the views of the dialog_common_confirmation layout: a close image,
 * negative and positive buttons and a title text, all under a LinearLayout root. An instance comes
 * from inflate, which builds the tree and forwards its root to bind, or from bind on a tree that
 * already exists. bind resolves the four children by id in a fixed order and throws on the first
 * one that is absent, so no partly filled binding is ever built.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for dialog_common_confirmation.xml
public final class DialogCommonConfirmationBinding implements ViewBinding {
    /**
     * Root returned by getRoot. The cast in bind means the layout's top element must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final Button btnNegative;

    @NonNull
    public final Button btnPositive;

    @NonNull
    public final TextView tvTitle;

    private DialogCommonConfirmationBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView btnClose,
            @NonNull Button btnNegative,
            @NonNull Button btnPositive,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root gets no layout params generated from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonConfirmationBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that layout params are generated for the root. Attaching is
        // done separately below so that the view given to bind is the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.dialog_common_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonConfirmationBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is btn_close, btn_negative, btn_positive, tv_title. If btn_negative and
        // tv_title are both missing, the break at btn_negative exits first, so only btn_negative
        // is named.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_negative;
            Button btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btn_positive;
            Button btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogCommonConfirmationBinding((LinearLayout) rootView, btnClose, btnNegative, btnPositive, tvTitle);
        }
        // Reached only through a break, with id set to the first id that did not resolve.
        // getResourceName turns it into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
