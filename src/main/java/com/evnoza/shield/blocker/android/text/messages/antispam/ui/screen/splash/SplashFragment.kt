/*
 * Drives the splash screen by observing two view model LiveData streams on the view lifecycle,
 * feeding progress into an animated indicator and passing the setUpAdInters value to the host
 * activity.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.splash

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.ads.HasAdsInitialization
import com.evnoza.shield.blocker.android.text.messages.antispam.common.withAnimation
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.FragmentSplashBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BaseFragment<FragmentSplashBinding, SplashViewModel>(R.layout.fragment_splash) {

  override val viewModel: SplashViewModel by viewModel()
  override val viewBinding: FragmentSplashBinding by viewBinding(FragmentSplashBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(viewBinding) {
      super.onViewCreated(view, savedInstanceState)

      viewModel.progress.observe(viewLifecycleOwner) {
        // Progress is scaled by 1000 before animating, so an emitted 0.5 becomes 500.
        lpProgress.withAnimation(it * 1000)
      }

      // The safe cast means the value is silently dropped when the host activity does not
      // implement HasAdsInitialization.
      viewModel.setUpAdInters.observe(viewLifecycleOwner) {
        (requireActivity() as? HasAdsInitialization)?.onInstallGuidReady(it)
      }
    }
  }
}
