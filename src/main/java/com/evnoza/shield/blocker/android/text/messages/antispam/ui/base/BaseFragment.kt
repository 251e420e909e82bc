/*
 * Base class for view-binding fragments that sets up shared behaviour once the view exists:
 * padding the root for the system bars, running an in-app review when the view model asks for one,
 * and hiding the keyboard on the view model's signal. On each resume it reapplies the window's bar
 * appearance and colours through overridable hooks. A numeric-code prompt guards the debug menu
 * until the code is entered once, after which App.isDebugMenuActivated lets later calls run
 * straight away.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.base

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.evnoza.shield.blocker.android.text.messages.antispam.App
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.Constants
import com.evnoza.shield.blocker.android.text.messages.antispam.common.color
import com.evnoza.shield.blocker.android.text.messages.antispam.common.doOnApplyWindowInsets
import com.evnoza.shield.blocker.android.text.messages.antispam.common.hideKeyboard
import com.evnoza.shield.blocker.android.text.messages.antispam.common.updatePadding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.review.ReviewManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel>(
    layoutResId: Int
) : Fragment(layoutResId) {

    private var debugMenuAlertDialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed;
        // subclasses must have viewModel ready by this point.
        onApplyInsets()
        onAppReview()
        viewModel.hideKeyboard.observe(viewLifecycleOwner) {
            hideKeyboard()
        }
    }

    protected open fun onApplyInsets() {
        // If getRoot returns null, no insets are applied. Example: a padding top of 8 and a status
        // bar inset of 24 give a top padding of 32, while left and right padding are left
        // unchanged.
        getRoot()?.doOnApplyWindowInsets { v, insets, padding ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                top = padding.top + systemInsets.top,
                bottom = padding.bottom + systemInsets.bottom
            )
            // Vertical insets are consumed here; only the horizontal ones are passed on
            WindowInsetsCompat.Builder()
                .setInsets(
                    WindowInsetsCompat.Type.systemBars(),
                    Insets.of(systemInsets.left, 0, systemInsets.right, 0)
                )
                .build()
        }
    }

    protected open fun onAppReview() {
        viewModel.showInAppReviewDialog.observe(viewLifecycleOwner) {
            // The view model is notified only after show returns, so the review request is marked
            // as handled once the flow ends.
            lifecycleScope.launch {
                reviewManager.show(requireActivity(), parentFragmentManager)
                viewModel.onAppReviewChanged()
            }
        }
    }

    /**
     * The same flag also drives the navigation bar icons in onResume.
     */
    protected open fun lightStatusBar() = true

    protected open fun getNavigationBarColor() = requireContext().color(R.color.gray7)

    override fun onResume() {
        super.onResume()
        // The window belongs to the activity, so each fragment resets the bar colours and
        // appearance whenever it becomes active.
        requireActivity().window.apply {
            val windowInsetsController = WindowInsetsControllerCompat(this, decorView)
            windowInsetsController.isAppearanceLightStatusBars = lightStatusBar()
            windowInsetsController.isAppearanceLightNavigationBars = lightStatusBar()
            navigationBarColor = getNavigationBarColor()
            statusBarColor = getStatusBarColor()
        }
    }

    protected fun onShowDialogToAccessDebugMenu(onAccess: () -> Unit) {
        if (App.isDebugMenuActivated) {
            onAccess.invoke()
        } else {
            // Prevents stacking a second prompt while one is open.
            if (debugMenuAlertDialog?.isShowing == true) return
            val editText = TextInputEditText(requireContext())
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            debugMenuAlertDialog = MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.debug_menu_access)
                .setView(editText)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    if (editText.text.toString() == Constants.DEBUG_MENU_PASSWORD.toString()) {
                        onAccess.invoke()
                        App.isDebugMenuActivated = true
                    }
                }.setNegativeButton(android.R.string.cancel) { _, _ ->
                    // nothing
                }.setOnDismissListener {
                    // Clearing the reference lets a later call open a fresh prompt.
                    debugMenuAlertDialog = null
                }.show()
        }
    }

    protected open fun getRoot(): View? {
        return view
    }

    protected open fun getNavigationDividerColor(): Int {
        return Color.BLACK
    }

    protected open fun getStatusBarColor(): Int {
        return Color.TRANSPARENT
    }


    override fun onStop() {
        super.onStop()
        // Dismissing here also fires the dismiss listener, so no prompt stays attached once the
        // fragment is stopped.
        if (debugMenuAlertDialog?.isShowing == true) {
            debugMenuAlertDialog?.dismiss()
            debugMenuAlertDialog = null
        }
    }

    abstract val viewBinding: VB

    abstract val viewModel: VM

    /**
     * Resolved through Koin the first time onAppReview's observer runs.
     */
    internal val reviewManager: ReviewManager by inject()

}
