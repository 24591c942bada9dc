/*
 * Holds two one-shot events that WelcomeActivity observes, and the check that decides whether
 * onboarding is skipped.
 */
package com.ixtatia.mycar.screen.welcome

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

class WelcomeViewModel(var app: Application, var appPreferences: AppPreferences) : AndroidViewModel(app) {
    val onDismissClickedEvent = MutableLiveEvent<Unit>()
    val onSkipClickedEvent = MutableLiveEvent<Unit>()

    fun onNextClicked() = onDismissClickedEvent.sendEvent(Unit)

    /**
     * Marks onboarding as displayed before emitting, so on a later launch isSkipOnBoarding returns
     * true and the welcome screen goes straight to login. onNextClicked does not set this flag.
     */
    fun openLogin(){
        appPreferences.setOnBoardingDisplayed(true)
        onSkipClickedEvent.sendEvent(Unit)
    }

    fun isSkipOnBoarding() =
        MBIngressKit.authenticationService().isLoggedIn() || appPreferences.isOnBoardingDisplayed()


}
