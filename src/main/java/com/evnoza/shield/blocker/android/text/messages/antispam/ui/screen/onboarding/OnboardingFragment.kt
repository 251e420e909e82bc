/*
 * Runs the onboarding screen. Its view model is built with a next-screen string that newInstance
 * stores in the fragment arguments. When the view is created, the fragment asks the view model to
 * load and listens for MotionLayout transitions. It plays the lock animation on reaching stage_6
 * and moves on from stage_3 to stage_4 after 800 ms. It also fills the time text of three option
 * rows and forwards the enable and title clicks to the view model. DefaultTransitionListener
 * supplies empty callbacks, so only onTransitionCompleted needs overriding.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.onboarding

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.delayOnLifecycle
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnDebugMenuAccessClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.FragmentOnboardingBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OnboardingFragment :
    BaseFragment<FragmentOnboardingBinding, OnboardingViewModel>(
        layoutResId = R.layout.fragment_onboarding,
    ) {

    override val viewModel: OnboardingViewModel by viewModel {
        // requireArguments throws if the fragment has no arguments, so it must be created through
        // newInstance; the string itself may be null.
        parametersOf(requireArguments().getString(ARGS_NEXT_SCREEN))
    }

    override val viewBinding: FragmentOnboardingBinding by viewBinding {
        // Binds to the view that already exists, so it is only usable after onCreateView has
        // returned a view.
        FragmentOnboardingBinding.bind(requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onLoad()
        viewBinding.motion.addTransitionListener(object : DefaultTransitionListener() {
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                super.onTransitionCompleted(motionLayout, currentId)
                // Only stage_6 and stage_3 trigger work; completing any other state does nothing.
                when (currentId) {
                    R.id.stage_6 -> {
                        viewBinding.laSpamLock.playAnimation()
                    }
                    R.id.stage_3 -> {
                        // The chain waits 800 ms at stage_3 and then calls
                        // transitionToState(stage_4), which leads back into this listener when
                        // that transition completes.
                        viewBinding.motion.delayOnLifecycle(800L) {
                            motionLayout.transitionToState(R.id.stage_4)
                        }
                    }
                }
            }
        })
        // Each option row formats its own string resource with the short hour label as the
        // argument; the rows use resources 3, 1 and 2 in that order.
        viewBinding.crvOption1.appTime =
            getString(
                R.string.chrome_notification_3,
                getString(R.string.hour_short),
            )
        viewBinding.crvOption2.appTime =
            getString(
                R.string.chrome_notification_1,
                getString(R.string.hour_short),
            )
        viewBinding.crvOption3.appTime =
            getString(
                R.string.chrome_notification_2,
                getString(R.string.hour_short),
            )

        viewBinding.btnEnable.setOnSafeClickListener {
            viewModel.onEnableClicked()
        }

        viewBinding.tvTitle.setOnDebugMenuAccessClickListener {
            // The view model is told about the debug menu only through the callback handed to
            // onShowDialogToAccessDebugMenu.
            onShowDialogToAccessDebugMenu {
                viewModel.onDebugMenuClicked()
            }
        }
    }

    /**
     * All four callbacks return Unit, so the subclass above can call super.onTransitionCompleted
     * without side effects.
     */
    private abstract class DefaultTransitionListener : MotionLayout.TransitionListener {
        override fun onTransitionStarted(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
        ) = Unit

        override fun onTransitionChange(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
            progress: Float,
        ) = Unit

        override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) = Unit

        override fun onTransitionTrigger(
            motionLayout: MotionLayout?,
            triggerId: Int,
            positive: Boolean,
            progress: Float,
        ) = Unit
    }

    companion object {
        private const val ARGS_NEXT_SCREEN = "next_screen"

        /**
         * The argument is stored under ARGS_NEXT_SCREEN, the same key the viewModel delegate
         * reads, and may be null.
         */
        fun newInstance(nextScreen: String?): Fragment {
            return OnboardingFragment().apply {
                arguments = bundleOf(ARGS_NEXT_SCREEN to nextScreen)
            }
        }
    }
}
