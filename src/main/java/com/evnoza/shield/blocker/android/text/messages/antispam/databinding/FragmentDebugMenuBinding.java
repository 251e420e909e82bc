/*
 * Builds the debug menu screen from the fragment_debug_menu layout and exposes its views as public
 * final fields. Both inflate overloads end in bind. bind looks up each required child by id and
 * either returns a complete binding or throws, so callers never get a partly filled object.
 * getRoot returns the ConstraintLayout at the top of the layout, which a fragment can hand back as
 * its view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget.SettingsOptionView;

/**
 * The constructor is private, so bind is the only way to make an instance. Because bind checks
 * every lookup, all seven view fields are non-null once it returns.
 */
public final class FragmentDebugMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingsOptionView btnApperitoDebugger;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final SettingsOptionView btnClearData;

  @NonNull
  public final SettingsOptionView btnConfig;

  @NonNull
  public final SettingsOptionView btnEnvironment;

  @NonNull
  public final SettingsOptionView btnLocale;

  @NonNull
  public final TextView tvTitle;

  private FragmentDebugMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingsOptionView btnApperitoDebugger, @NonNull ImageView btnBack,
      @NonNull SettingsOptionView btnClearData, @NonNull SettingsOptionView btnConfig,
      @NonNull SettingsOptionView btnEnvironment, @NonNull SettingsOptionView btnLocale,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApperitoDebugger = btnApperitoDebugger;
    this.btnBack = btnBack;
    this.btnClearData = btnClearData;
    this.btnConfig = btnConfig;
    this.btnEnvironment = btnEnvironment;
    this.btnLocale = btnLocale;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true LayoutInflater returns the
    // parent rather than the layout's own root, and bind needs that root. The parent, if given,
    // still supplies layout params. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_debug_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugMenuBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // Lookups run in field order, so if several views are absent the error names the first one.
    // For example, with both btn_config and tv_title gone, it reports btn_config.
    missingId: {
      id = R.id.btn_apperito_debugger;
      SettingsOptionView btnApperitoDebugger = ViewBindings.findChildViewById(rootView, id);
      if (btnApperitoDebugger == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear_data;
      SettingsOptionView btnClearData = ViewBindings.findChildViewById(rootView, id);
      if (btnClearData == null) {
        break missingId;
      }

      id = R.id.btn_config;
      SettingsOptionView btnConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnConfig == null) {
        break missingId;
      }

      id = R.id.btn_environment;
      SettingsOptionView btnEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (btnEnvironment == null) {
        break missingId;
      }

      id = R.id.btn_locale;
      SettingsOptionView btnLocale = ViewBindings.findChildViewById(rootView, id);
      if (btnLocale == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentDebugMenuBinding((ConstraintLayout) rootView, btnApperitoDebugger, btnBack,
          btnClearData, btnConfig, btnEnvironment, btnLocale, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
