/*
 * Holds onboarding state for the activity. The pager callback records the selected position, and
 * onNextClicked uses it to choose between a next-page event and finishing. Finishing saves that
 * onboarding was shown, then emits the dismiss event.
 */
package com.ixtatia.mycar.screen.onboarding

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.viewpager2.widget.ViewPager2
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

class OnBoardingViewModel(
    var app: Application,
    var appPreferences: AppPreferences
) : AndroidViewModel(app) {


    /**
     * Starts at 0 to match the pager's first item and changes only through onPageChangeListener.
     */
    private var currentPageIndex = 0

    val onNextClickedEvent = MutableLiveEvent<Unit>()
    val onDismissClickedEvent = MutableLiveEvent<Unit>()


    val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPageIndex = position
        }
    }
    var onBoardingPages = OnBoardingPage.values()


    fun onNextClicked() {
        // Index 2 maps to ROUTE_PLANNING and sends a next event; index 3, the last entry, goes to
        // login instead.
        when (onBoardingPages[currentPageIndex]) {
            OnBoardingPage.PERSONALIZE -> {
                onNextClickedEvent.sendEvent(Unit)
            }
            OnBoardingPage.CONTROL -> {
                onNextClickedEvent.sendEvent(Unit)
            }
            OnBoardingPage.ROUTE_PLANNING -> {
                onNextClickedEvent.sendEvent(Unit)
            }
            OnBoardingPage.MERCEDES_ME_ID -> {
                openLogin()
            }
        }
    }

    fun openLogin() {
        // The preference is written before the dismiss event, so it is already set when the
        // activity navigates away.
        appPreferences.setOnBoardingDisplayed(true)
        onDismissClickedEvent.sendEvent(Unit)
    }
}
