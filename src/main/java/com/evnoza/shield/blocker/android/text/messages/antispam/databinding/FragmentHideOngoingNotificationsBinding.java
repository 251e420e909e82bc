/*
 * Binds the screen that lists items for hiding ongoing notifications, from the
 * fragment_hide_ongoing_notifications layout. It exposes a back image, a title, a RecyclerView for
 * the list and a LinearLayout used as an empty placeholder. Both the list and the placeholder are
 * always present in the binding. Switching between them is up to the caller, as nothing here
 * changes visibility.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

/**
 * Built only by bind, so all four view fields are non-null and the root is a ConstraintLayout.
 */
public final class FragmentHideOngoingNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgEmptyPlaceholder;

  private FragmentHideOngoingNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull RecyclerView rvList, @NonNull TextView tvTitle,
      @NonNull LinearLayout vgEmptyPlaceholder) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.vgEmptyPlaceholder = vgEmptyPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHideOngoingNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHideOngoingNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hide_ongoing_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHideOngoingNotificationsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // Checks the four ids in field order; the first one not found ends the block with its id still
    // in id.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vg_empty_placeholder;
      LinearLayout vgEmptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vgEmptyPlaceholder == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentHideOngoingNotificationsBinding((ConstraintLayout) rootView, btnBack,
          rvList, tvTitle, vgEmptyPlaceholder);
    }
    // The id is turned into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
