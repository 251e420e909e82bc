/*
 * Gives typed access to the views of the dialog_common_information layout: a close image, an OK
 * button, and message and title texts under a LinearLayout root. inflate creates the tree and
 * passes its root to bind; bind can also wrap a tree created elsewhere. bind checks the four
 * children in order and constructs the binding only when every one resolves, throwing with the
 * first missing id's name otherwise.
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

// ViewBinding for dialog_common_information.xml
public final class DialogCommonInformationBinding implements ViewBinding {
    /**
     * Returned by getRoot. It must be a LinearLayout, because bind casts the given root to that
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final Button btnOk;

    /**
     * Never null once bind returns, like every field here, because the private constructor is
     * called only after all lookups succeed.
     */
    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvTitle;

    private DialogCommonInformationBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView btnClose,
            @NonNull Button btnOk,
            @NonNull TextView tvMsg,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnOk = btnOk;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonInformationBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Attach is always false in this call, because attaching here would make LayoutInflater
        // return the parent. The manual addView below gives the same attachment while keeping the
        // real root for bind.
        View root = inflater.inflate(R.layout.dialog_common_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonInformationBinding bind(@NonNull View rootView) {
        int id;
        // Children are checked in the order btn_close, btn_ok, tv_msg, tv_title. The id variable
        // is overwritten before each lookup, so after a break it holds the id that failed.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogCommonInformationBinding((LinearLayout) rootView, btnClose, btnOk, tvMsg, tvTitle);
        }
        // Only runs after a break. It reports the one id whose lookup returned null, in
        // package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
