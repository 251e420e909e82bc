/*
 * Binds the locale debug screen from the fragment_locale_debug_menu layout: a back image, a
 * RecyclerView list and a title. inflate feeds bind. bind resolves the three ids in order and
 * returns a complete binding or throws naming the first absent view.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

/**
 * Created only through bind, so its three view fields are non-null and its root is a
 * ConstraintLayout.
 */
public final class FragmentLocaleDebugMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private FragmentLocaleDebugMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocaleDebugMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocaleDebugMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind. Passing attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_locale_debug_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocaleDebugMenuBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // Order decides which id the error reports when more than one of the three views is absent.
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

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new FragmentLocaleDebugMenuBinding((ConstraintLayout) rootView, btnBack, rvList,
          tvTitle);
    }
    // Converts the failing id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
