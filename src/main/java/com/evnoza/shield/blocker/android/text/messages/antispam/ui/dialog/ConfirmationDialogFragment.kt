/*
 * Shows a confirmation dialog whose title and two button labels come from the caller, and reports
 * a positive or negative choice to a Listener. Either show overload ends in the String one, which
 * packs the three texts into the fragment arguments and attaches the listener before adding the
 * fragment. onViewCreated reads the texts back and wires the buttons. The close button and the
 * negative button both report onNegativeClicked, and there is no onCancel override, so a back
 * press or outside touch dismisses without any callback.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.DialogCommonConfirmationBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseDialogFragment

class ConfirmationDialogFragment : BaseDialogFragment<DialogCommonConfirmationBinding>(R.layout.dialog_common_confirmation) {

    override val viewBinding: DialogCommonConfirmationBinding by viewBinding(DialogCommonConfirmationBinding::bind)

    private var listener: Listener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if no bundle was set; show always sets one, so a fragment built
        // directly without it would fail here.
        viewBinding.tvTitle.text = requireArguments().getString(ARGS_TITLE)
        viewBinding.btnPositive.text = requireArguments().getString(ARGS_POSITIVE)
        viewBinding.btnNegative.text = requireArguments().getString(ARGS_NEGATIVE)

        viewBinding.btnClose.setOnSafeClickListener {
            listener?.onNegativeClicked()
            dismissAllowingStateLoss()
        }
        viewBinding.btnPositive.setOnSafeClickListener {
            listener?.onPositiveClicked()
            dismissAllowingStateLoss()
        }
        viewBinding.btnNegative.setOnSafeClickListener {
            listener?.onNegativeClicked()
            dismissAllowingStateLoss()
        }
    }

    interface Listener {
        /**
         * Empty defaults let a caller override only the choice it cares about.
         */
        fun onPositiveClicked() {}
        fun onNegativeClicked() {}
    }

    companion object {

        private const val TAG = "ConfirmationDialogFragment"

        private const val ARGS_TITLE = "title"
        private const val ARGS_POSITIVE = "positive"
        private const val ARGS_NEGATIVE = "negative"

        fun show(
            context: Context,
            fm: FragmentManager,
            @StringRes titleResId: Int,
            @StringRes positiveResId: Int,
            @StringRes negativeResId: Int,
            listener: Listener
        ) {
            // Resolves the resource ids to strings now, with the given context, so only plain
            // strings go into the arguments bundle.
            show(
                fm,
                context.getString(titleResId),
                context.getString(positiveResId),
                context.getString(negativeResId),
                listener
            )
        }

        fun show(
           fm: FragmentManager,
           title: String,
           positive: String,
           negative: String,
           listener: Listener
        ) {
            with(ConfirmationDialogFragment()) {
                // The texts go in arguments so they survive the fragment being recreated, unlike
                // the listener field set next.
                this.arguments = bundleOf(
                    ARGS_TITLE to title,
                    ARGS_POSITIVE to positive,
                    ARGS_NEGATIVE to negative
                )
                this.listener = listener
                show(fm, TAG)
            }

        }

    }
}
