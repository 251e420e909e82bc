/*
 * Builds a modal dialog from an inflated layout that has a negative and a positive button. Each
 * button reports the choice to the Listener and then dismisses the dialog. The companion's show
 * creates the fragment, stores the listener in a plain field and adds it under a fixed tag. Back
 * presses and outside touches cannot close it, so the buttons are the only way out.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.DialogNeedPostNotificationPermissionBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class NeedPostNotificationPermissionDialog : DialogFragment() {
    /**
     * Set in onCreateDialog before setViewListeners reads it, so anything that touches it must run
     * after inflation.
     */
    private lateinit var binding: DialogNeedPostNotificationPermissionBinding
    /**
     * Set only through show; the callbacks use safe calls, so a null listener just skips the
     * report.
     */
    private var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogNeedPostNotificationPermissionBinding.inflate(layoutInflater)
        // Must follow the inflate call above, because it reads binding.
        setViewListeners()
        // The fragment's own flag overrides the builder's, so back and outside touches are turned
        // off here as well; only the buttons close the dialog and pass the choice on.
        isCancelable = false
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setCancelable(false)
            .create()
        // The window can be null, so the styling is skipped in that case; 0.7 dims the screen
        // behind the dialog fairly strongly.
        dialog.window?.apply {
            setBackgroundDrawableResource(R.drawable.bg_common_dialog)
            setDimAmount(0.7f)
        }
        return dialog
    }

    private fun setViewListeners() {
        binding.btnNegative.setOnSafeClickListener {
            listener?.onNegativeClicked()
            // The listener runs first, then dismissal, which proceeds without throwing even if the
            // fragment's state is already saved.
            dismissAllowingStateLoss()
        }
        binding.btnPositive.setOnSafeClickListener {
            listener?.onPositiveClicked()
            dismissAllowingStateLoss()
        }
    }

    interface Listener {
        fun onNegativeClicked()
        fun onPositiveClicked()
    }

    companion object {
        private const val TAG = "NeedPermissionDialogFragment"

        /**
         * The listener is assigned before show, so it is in place before any click can arrive.
         */
        fun show(fm: FragmentManager, listener: Listener) {
            val df = NeedPostNotificationPermissionDialog()
            df.listener = listener
            df.show(fm, TAG)
        }
    }
}
