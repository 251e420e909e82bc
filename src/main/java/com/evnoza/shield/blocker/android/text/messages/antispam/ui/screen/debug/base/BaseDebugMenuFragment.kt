/*
 * Base for debug menu screens: once the view exists, it subscribes to the view model's restart
 * event and calls restart() on each emission, so subclasses only add their own wiring after
 * calling super.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.common.restart
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseFragment

abstract class BaseDebugMenuFragment<VB : ViewBinding, VM : BaseDebugMenuViewModel>(
    @LayoutRes layoutId: Int
) : BaseFragment<VB, VM>(layoutId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again on recreation.
        viewModel.restartApp.observe(viewLifecycleOwner, {
            restart()
        })
    }
}
