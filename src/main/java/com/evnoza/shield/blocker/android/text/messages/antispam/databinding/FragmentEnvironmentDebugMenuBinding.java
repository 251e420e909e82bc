/*
 * Binds the environment debug screen from the fragment_environment_debug_menu layout. It holds ten
 * children: a back image, a save button, a spinner and seven text views, several of them paired as
 * a label and a value. Inflation and binding follow one path: inflate produces the root and passes
 * it to bind. bind resolves the ten ids in order and either builds the object or throws on the
 * first child it cannot find. The binding only holds references, so filling the spinner, showing
 * values and handling the save button are left to whoever uses it.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evnoza.shield.blocker.android.text.messages.antispam.R;

/**
 * Only bind creates instances, through the private constructor. Every field is therefore non-null,
 * and the root must be a ConstraintLayout.
 */
public final class FragmentEnvironmentDebugMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final Spinner spEnvironments;

  @NonNull
  public final TextView tvAppGuid;

  @NonNull
  public final TextView tvAppGuidValue;

  @NonNull
  public final TextView tvEnvironment;

  @NonNull
  public final TextView tvEnvironmentValue;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvHostValue;

  @NonNull
  public final TextView tvTitle;

  private FragmentEnvironmentDebugMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull MaterialButton btnSave, @NonNull Spinner spEnvironments,
      @NonNull TextView tvAppGuid, @NonNull TextView tvAppGuidValue, @NonNull TextView tvEnvironment,
      @NonNull TextView tvEnvironmentValue, @NonNull TextView tvHost, @NonNull TextView tvHostValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.spEnvironments = spEnvironments;
    this.tvAppGuid = tvAppGuid;
    this.tvAppGuidValue = tvAppGuidValue;
    this.tvEnvironment = tvEnvironment;
    this.tvEnvironmentValue = tvEnvironmentValue;
    this.tvHost = tvHost;
    this.tvHostValue = tvHostValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvironmentDebugMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout params
    // come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvironmentDebugMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root, then attaches it by
    // hand if asked. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_environment_debug_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvironmentDebugMenuBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // Order matters only for the error: the id left set is that of the first absent view in this
    // sequence.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.sp_environments;
      // The lookup is generic, so the assignment itself casts. A view of another class under
      // sp_environments throws ClassCastException here rather than reaching the missing-view
      // error.
      Spinner spEnvironments = ViewBindings.findChildViewById(rootView, id);
      if (spEnvironments == null) {
        break missingId;
      }

      id = R.id.tv_app_guid;
      TextView tvAppGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvAppGuid == null) {
        break missingId;
      }

      id = R.id.tv_app_guid_value;
      TextView tvAppGuidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAppGuidValue == null) {
        break missingId;
      }

      id = R.id.tv_environment;
      TextView tvEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvironment == null) {
        break missingId;
      }

      id = R.id.tv_environment_value;
      TextView tvEnvironmentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvironmentValue == null) {
        break missingId;
      }

      id = R.id.tv_host;
      TextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tv_host_value;
      TextView tvHostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHostValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; a root that is not a ConstraintLayout fails at
      // this cast.
      return new FragmentEnvironmentDebugMenuBinding((ConstraintLayout) rootView, btnBack, btnSave,
          spEnvironments, tvAppGuid, tvAppGuidValue, tvEnvironment, tvEnvironmentValue, tvHost,
          tvHostValue, tvTitle);
    }
    // Runs only after a break. id then holds the first absent view's id, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
