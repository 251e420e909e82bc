/*
 * Gives typed access to the views of the dialog_block_apps_hint layout: a close image and two
 * buttons under a LinearLayout root. inflate builds the view tree and hands its root to bind. bind
 * finds each child by id and builds the binding only once all three are found; otherwise it
 * throws, naming the resource of the missing id.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for dialog_block_apps_hint.xml
public final class DialogBlockAppsHintBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot. bind casts it to LinearLayout, so if the layout's top
     * element is a different type, binding fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final Button btnLater;

    @NonNull
    public final Button btnSelect;

    private DialogBlockAppsHintBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView btnClose,
            @NonNull Button btnLater,
            @NonNull Button btnSelect) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnLater = btnLater;
        this.btnSelect = btnSelect;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBlockAppsHintBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's own layout_ attributes have no
        // container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBlockAppsHintBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when the caller wants attaching. LayoutInflater
        // returns the parent, not the new view, when it attaches itself, and bind needs the layout
        // root. The parent still supplies the layout params.
        View root = inflater.inflate(R.layout.dialog_block_apps_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBlockAppsHintBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the id that was not
        // found. This way only the first missing view, in lookup order, is reported.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_later;
            Button btnLater = ViewBindings.findChildViewById(rootView, id);
            if (btnLater == null) {
                break missingId;
            }

            id = R.id.btn_select;
            Button btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            return new DialogBlockAppsHintBinding((LinearLayout) rootView, btnClose, btnLater, btnSelect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
