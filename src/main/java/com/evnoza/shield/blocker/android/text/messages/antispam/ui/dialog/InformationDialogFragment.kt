/*
 * Shows an information dialog with a title, a message and one action button, and reports an
 * action, a close or a cancel to a Listener. The show function stores the texts and a cancelable
 * flag in the fragment arguments and the listener in a field, then adds the fragment.
 * onViewCreated reads the arguments back, applies the flag and wires the two buttons to call the
 * listener before dismissing.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.DialogCommonInformationBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseDialogFragment

class InformationDialogFragment : BaseDialogFragment<DialogCommonInformationBinding>(R.layout.dialog_common_information) {

    override val viewBinding: DialogCommonInformationBinding by viewBinding(DialogCommonInformationBinding::bind)

    private var listener: Listener?             = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.tvTitle.text        = requireArguments().getString(ARGS_TITLE)
        viewBinding.tvMsg.text          = requireArguments().getString(ARGS_MSG)
        viewBinding.btnOk.text          = requireArguments().getString(ARGS_BUTTON_TEXT)

        // A missing key defaults to true. When the flag is false, a back press or outside touch
        // does not cancel, so onCancelled is reached only when it is true.
        isCancelable = requireArguments().getBoolean(ARGS_CANCELABLE, true)

        viewBinding.btnClose.setOnSafeClickListener {
            listener?.onCloseClicked()
            dismissAllowingStateLoss()
        }
        viewBinding.btnOk.setOnSafeClickListener {
            listener?.onActionClicked()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Called only for a cancel, not after the buttons' dismissAllowingStateLoss, so the listener
     * hears once per closing.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancelled()
    }

    interface Listener {
        fun onActionClicked()
        fun onCloseClicked()

        fun onCancelled()
    }

    companion object {

        private const val TAG = "ConfirmationDialogFragment"

        private const val ARGS_TITLE = "title"
        private const val ARGS_MSG = "msg"
        private const val ARGS_BUTTON_TEXT = "buttonText"
        private const val ARGS_CANCELABLE = "cancelable"

        fun show(
           fm: FragmentManager,
           title: String,
           msg: String,
           buttonText: String,
           cancelable: Boolean,
           listener: Listener
        ) {
            with(InformationDialogFragment()) {
                this.arguments = bundleOf(
                    ARGS_TITLE to title,
                    ARGS_MSG to msg,
                    ARGS_BUTTON_TEXT to buttonText,
                    ARGS_CANCELABLE to cancelable
                )
                // The listener is not in the bundle, so a recreated instance has none and its
                // buttons only dismiss.
                this.listener = listener
                show(fm, TAG)
            }

        }

    }
}
