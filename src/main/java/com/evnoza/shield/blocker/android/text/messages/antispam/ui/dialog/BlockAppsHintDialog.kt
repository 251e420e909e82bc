/*
 * Shows a hint dialog with three buttons (close, select, later) and reports to a Listener passed
 * to show which button was pressed, or that the dialog was cancelled. The companion show creates
 * the fragment, stores the listener on it and adds it under a fixed tag. onViewCreated then wires
 * each button to call its listener method first and dismiss second.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.DialogBlockAppsHintBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseDialogFragment

class BlockAppsHintDialog : BaseDialogFragment<DialogBlockAppsHintBinding>(R.layout.dialog_block_apps_hint) {

    override val viewBinding: DialogBlockAppsHintBinding by viewBinding(DialogBlockAppsHintBinding::bind)

    /**
     * Kept only in this instance's field, not in arguments, so an instance the FragmentManager
     * recreates on its own has no listener and its buttons only dismiss.
     */
    private var listener : Listener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.btnClose.setOnSafeClickListener {
            listener?.onCloseClicked()
            dismissAllowingStateLoss()
        }
        viewBinding.btnSelect.setOnSafeClickListener {
            listener?.onSelectClicked()
            dismissAllowingStateLoss()
        }
        viewBinding.btnLater.setOnSafeClickListener {
            listener?.onLaterClicked()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Runs on a back press or outside touch, not after the button dismissals, because dismissing
     * is not cancelling, so each way of closing reaches a single listener method.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancelled()
    }

    interface Listener {
        fun onCloseClicked()
        fun onSelectClicked()
        fun onLaterClicked()
        fun onCancelled()
    }

    companion object {

        private const val TAG = "BlockAppsHintDialog"

        fun show(fm: FragmentManager, listener: Listener) {
            with(BlockAppsHintDialog()) {
                this.listener = listener
                show(fm, TAG)
            }

        }

    }
}
