/*
 * Base for dialog fragments that inflate their layout through the DialogFragment constructor and
 * show it in a window with no title, the shared dialog background and a 70% dim behind it.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.R

abstract class BaseDialogFragment<VB : ViewBinding>(
    @LayoutRes layoutId: Int
) : DialogFragment(layoutId) {

    /**
     * Subclasses supply the binding. Nothing in this class reads it.
     */
    abstract val viewBinding: VB

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // requestWindowFeature must run before any content is set, which holds here because
            // the dialog has only just been created.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.apply {
                setBackgroundDrawableResource(R.drawable.bg_common_dialog)
                setDimAmount(0.7f)
            }
        }
    }
}
