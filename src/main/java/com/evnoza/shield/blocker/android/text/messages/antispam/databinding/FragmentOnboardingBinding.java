/*
 * Binds the fragment_onboarding layout, whose root is a MotionLayout, to typed fields for a
 * MaterialButton, three OnboardingCardViewItemView cards, a LottieAnimationView and two TextViews.
 * The inflate overloads produce the view tree and defer to bind, which resolves the seven child
 * IDs in order. bind throws NullPointerException naming the first ID that is absent. The motion
 * field is not looked up; bind fills it by casting the root, so it and getRoot return the same
 * object.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget.OnboardingCardViewItemView;
import com.google.android.material.button.MaterialButton;

import com.evnoza.shield.blocker.android.text.messages.antispam.R;

// ViewBinding for fragment_onboarding.xml
public final class FragmentOnboardingBinding implements ViewBinding {
    /**
     * Typed as MotionLayout. The cast in bind throws ClassCastException if the layout root is
     * another class.
     */
    @NonNull
    private final MotionLayout rootView;

    @NonNull
    public final MaterialButton btnEnable;

    @NonNull
    public final OnboardingCardViewItemView crvOption1;

    @NonNull
    public final OnboardingCardViewItemView crvOption2;

    @NonNull
    public final OnboardingCardViewItemView crvOption3;

    @NonNull
    public final LottieAnimationView laSpamLock;

    /**
     * Refers to the root view itself rather than a child, so code driving the MotionLayout can use
     * either this field or getRoot.
     */
    @NonNull
    public final MotionLayout motion;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWillBlock;

    /**
     * Only bind calls this, after it has checked every looked-up child for null.
     */
    private FragmentOnboardingBinding(
            @NonNull MotionLayout rootView,
            @NonNull MaterialButton btnEnable,
            @NonNull OnboardingCardViewItemView crvOption1,
            @NonNull OnboardingCardViewItemView crvOption2,
            @NonNull OnboardingCardViewItemView crvOption3,
            @NonNull LottieAnimationView laSpamLock,
            @NonNull MotionLayout motion,
            @NonNull TextView tvTitle,
            @NonNull TextView tvWillBlock) {
        this.rootView = rootView;
        this.btnEnable = btnEnable;
        this.crvOption1 = crvOption1;
        this.crvOption2 = crvOption2;
        this.crvOption3 = crvOption3;
        this.laSpamLock = laSpamLock;
        this.motion = motion;
        this.tvTitle = tvTitle;
        this.tvWillBlock = tvWillBlock;
    }

    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes from XML have no parent to
        // apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the call returns the layout root. Attaching happens
        // separately through addView, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out skips the constructor call and lands on the throw, with id holding the ID
        // that failed. For example, it holds R.id.la_spam_lock when the first four lookups succeed
        // and the fifth returns null.
        missingId: {
            id = R.id.btn_enable;
            MaterialButton btnEnable = ViewBindings.findChildViewById(rootView, id);
            if (btnEnable == null) {
                break missingId;
            }

            id = R.id.crv_option1;
            OnboardingCardViewItemView crvOption1 = ViewBindings.findChildViewById(rootView, id);
            if (crvOption1 == null) {
                break missingId;
            }

            id = R.id.crv_option2;
            OnboardingCardViewItemView crvOption2 = ViewBindings.findChildViewById(rootView, id);
            if (crvOption2 == null) {
                break missingId;
            }

            id = R.id.crv_option3;
            OnboardingCardViewItemView crvOption3 = ViewBindings.findChildViewById(rootView, id);
            if (crvOption3 == null) {
                break missingId;
            }

            id = R.id.la_spam_lock;
            LottieAnimationView laSpamLock = ViewBindings.findChildViewById(rootView, id);
            if (laSpamLock == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_will_block;
            TextView tvWillBlock = ViewBindings.findChildViewById(rootView, id);
            if (tvWillBlock == null) {
                break missingId;
            }

            // No lookup is needed because the motion view is the root. The cast is the same one
            // repeated in the constructor call below.
            MotionLayout motion = (MotionLayout) rootView;

            return new FragmentOnboardingBinding((MotionLayout) rootView, btnEnable, crvOption1, crvOption2, crvOption3, laSpamLock, motion, tvTitle, tvWillBlock);
        }
        // Converts the failing numeric ID to its resource name, so the exception says which view
        // was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
