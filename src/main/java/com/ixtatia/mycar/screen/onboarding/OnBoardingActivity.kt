/*
 * Shows the onboarding pages in a swipeable pager and turns one-shot view model events into
 * navigation. A next event moves the pager forward one page. A dismiss event opens login and
 * closes this screen. In onCreate, the pager is set up before the listeners are wired, and both
 * use viewModel after super.onCreate has run.
 */
package com.ixtatia.mycar.screen.onboarding

import android.content.Intent
import android.os.Bundle
import com.ixtatia.mbuikit.components.activities.MBBaseViewModelActivity
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ActivityOnboardingBinding
import com.ixtatia.mycar.screen.login.LoginActivity
import kotlinx.android.synthetic.main.activity_onboarding.*
import org.koin.android.viewmodel.ext.android.getViewModel

class OnBoardingActivity : MBBaseViewModelActivity<ActivityOnboardingBinding, OnBoardingViewModel>() {

    override fun getModelId(): Int {
        return 17
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_onboarding
    }

    override fun createViewModel(): OnBoardingViewModel {
        return getViewModel<OnBoardingViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setViewPager()
        initListeners()
    }

    private fun initListeners() {
        viewModel.onNextClickedEvent.observe(this, LiveEventObserver {
            // Moves forward one page. The view model sends this event only for the first three
            // pages, so the pager is never pushed past the last one.
            vp_container.currentItem += 1
        })

        viewModel.onDismissClickedEvent.observe(this, LiveEventObserver {
            navigateToLogin()
        })
    }

    private fun setViewPager() {
        // The adapter gets the same array the view model indexes with currentPageIndex, so pager
        // positions follow the enum order.
        vp_container.adapter = OnBoardingPagerAdapter(viewModel.onBoardingPages)
        vp_container.apply {
            // Keeps the view model's page index in step with every selection, swiped or
            // programmatic. onNextClicked relies on this index to choose between advancing and
            // going to login.
            registerOnPageChangeCallback(viewModel.onPageChangeListener)
        }
        vp_indicator.setViewPager(vp_container)
        vp_container.currentItem = 0
    }

    private fun navigateToLogin() {
        val intent = Intent(this@OnBoardingActivity, LoginActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
        // Finishing removes onboarding from the back stack, so pressing back on login does not
        // return here.
        finish()
    }
}
