/*
 * Binds the in-app purchase screen from the fragment_inapp_purchases layout into sixteen public
 * view fields. These include buttons, labels, three InAppPurchaseFeatureView rows and two
 * InAppPurchasePriceView entries. Fifteen fields come from id lookups in bind. The sixteenth,
 * vgRoot, is the root view itself and is taken by casting, not looked up. As in the other screens,
 * inflate feeds bind, and bind either returns a complete object or throws on the first absent
 * view, so no field is ever null. Filling prices, features and click handling is left to the code
 * that holds the binding.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evnoza.shield.blocker.android.text.messages.antispam.R;
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget.InAppPurchaseFeatureView;
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget.InAppPurchasePriceView;

/**
 * The constructor is private, so instances come only from bind. bind passes the same root object
 * as both rootView and vgRoot.
 */
public final class FragmentInappPurchasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubMultiStart;

  @NonNull
  public final LinearLayout btnSubOneStart;

  @NonNull
  public final ImageButton btnTestMode;

  @NonNull
  public final MaterialButton btnWebSubscription;

  @NonNull
  public final ConstraintLayout cvPremiumFeatures;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final AppCompatTextView tvLabel3;

  @NonNull
  public final TextView tvOneSubDetails;

  @NonNull
  public final InAppPurchaseFeatureView vgFeature1;

  @NonNull
  public final InAppPurchaseFeatureView vgFeature2;

  @NonNull
  public final InAppPurchaseFeatureView vgFeature3;

  /**
   * Same object as rootView and getRoot(), exposed as a public field. Changing it is not possible
   * since it is final, but it aliases the screen's root.
   */
  @NonNull
  public final ConstraintLayout vgRoot;

  @NonNull
  public final InAppPurchasePriceView vgSubscriptionMonth;

  @NonNull
  public final InAppPurchasePriceView vgSubscriptionYear;

  /**
   * Takes the root twice, as rootView and as vgRoot. They are the same instance, so changes made
   * through one are visible through the other.
   */
  private FragmentInappPurchasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubMultiStart, @NonNull LinearLayout btnSubOneStart,
      @NonNull ImageButton btnTestMode, @NonNull MaterialButton btnWebSubscription,
      @NonNull ConstraintLayout cvPremiumFeatures, @NonNull AppCompatTextView label1,
      @NonNull AppCompatTextView label2, @NonNull TextView tvInfo,
      @NonNull AppCompatTextView tvLabel3, @NonNull TextView tvOneSubDetails,
      @NonNull InAppPurchaseFeatureView vgFeature1, @NonNull InAppPurchaseFeatureView vgFeature2,
      @NonNull InAppPurchaseFeatureView vgFeature3, @NonNull ConstraintLayout vgRoot,
      @NonNull InAppPurchasePriceView vgSubscriptionMonth,
      @NonNull InAppPurchasePriceView vgSubscriptionYear) {
    this.rootView = rootView;
    this.btnSubMultiStart = btnSubMultiStart;
    this.btnSubOneStart = btnSubOneStart;
    this.btnTestMode = btnTestMode;
    this.btnWebSubscription = btnWebSubscription;
    this.cvPremiumFeatures = cvPremiumFeatures;
    this.label1 = label1;
    this.label2 = label2;
    this.tvInfo = tvInfo;
    this.tvLabel3 = tvLabel3;
    this.tvOneSubDetails = tvOneSubDetails;
    this.vgFeature1 = vgFeature1;
    this.vgFeature2 = vgFeature2;
    this.vgFeature3 = vgFeature3;
    this.vgRoot = vgRoot;
    this.vgSubscriptionMonth = vgSubscriptionMonth;
    this.vgSubscriptionYear = vgSubscriptionYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInappPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root's layout params then come only from
    // the layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInappPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root rather than a
    // parent. If attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_inapp_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInappPurchasesBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // Fifteen lookups run in field order. If, say, both vg_feature2 and vg_subscription_year are
    // absent, the error names vg_feature2, because it is checked first.
    missingId: {
      id = R.id.btn_sub_multi_start;
      MaterialButton btnSubMultiStart = ViewBindings.findChildViewById(rootView, id);
      if (btnSubMultiStart == null) {
        break missingId;
      }

      id = R.id.btn_sub_one_start;
      LinearLayout btnSubOneStart = ViewBindings.findChildViewById(rootView, id);
      if (btnSubOneStart == null) {
        break missingId;
      }

      id = R.id.btn_test_mode;
      ImageButton btnTestMode = ViewBindings.findChildViewById(rootView, id);
      if (btnTestMode == null) {
        break missingId;
      }

      id = R.id.btn_web_subscription;
      MaterialButton btnWebSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnWebSubscription == null) {
        break missingId;
      }

      id = R.id.cv_premium_features;
      ConstraintLayout cvPremiumFeatures = ViewBindings.findChildViewById(rootView, id);
      if (cvPremiumFeatures == null) {
        break missingId;
      }

      id = R.id.label1;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_label3;
      AppCompatTextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_one_sub_details;
      TextView tvOneSubDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOneSubDetails == null) {
        break missingId;
      }

      id = R.id.vg_feature1;
      // Custom widget types are looked up like platform ones. The generic assignment casts, so a
      // view of another class under this id throws ClassCastException instead of reaching the
      // missing-view error.
      InAppPurchaseFeatureView vgFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (vgFeature1 == null) {
        break missingId;
      }

      id = R.id.vg_feature2;
      InAppPurchaseFeatureView vgFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (vgFeature2 == null) {
        break missingId;
      }

      id = R.id.vg_feature3;
      InAppPurchaseFeatureView vgFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (vgFeature3 == null) {
        break missingId;
      }

      // The root is taken by cast because it is the view this field stands for. This step sets no
      // id and can never break to the error. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the month and year lookups.
      ConstraintLayout vgRoot = (ConstraintLayout) rootView;

      id = R.id.vg_subscription_month;
      InAppPurchasePriceView vgSubscriptionMonth = ViewBindings.findChildViewById(rootView, id);
      if (vgSubscriptionMonth == null) {
        break missingId;
      }

      id = R.id.vg_subscription_year;
      InAppPurchasePriceView vgSubscriptionYear = ViewBindings.findChildViewById(rootView, id);
      if (vgSubscriptionYear == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The same cast root goes in as both
      // rootView and vgRoot.
      return new FragmentInappPurchasesBinding((ConstraintLayout) rootView, btnSubMultiStart,
          btnSubOneStart, btnTestMode, btnWebSubscription, cvPremiumFeatures, label1, label2,
          tvInfo, tvLabel3, tvOneSubDetails, vgFeature1, vgFeature2, vgFeature3, vgRoot,
          vgSubscriptionMonth, vgSubscriptionYear);
    }
    // id holds the first absent view's id. getResourceName gives its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
