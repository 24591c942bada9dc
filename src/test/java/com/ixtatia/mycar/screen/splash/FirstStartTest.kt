/*
 * Follows a first start from the splash screen through the welcome screen and every onboarding
 * page to the login. Each activity is built with Robolectric from the intent its predecessor
 * started, read with nextStarted and checked by class name, so the chain follows only intents the
 * app itself creates. A MockWebServer back end from startAppBackEnd serves the whole class and is
 * shut down after it, and the StopKoin rule runs around the test.
 */
package com.ixtatia.mycar.screen.splash

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.login.LoginActivity
import com.ixtatia.mycar.screen.nextStarted
import com.ixtatia.mycar.screen.StopKoin
import com.ixtatia.mycar.screen.idleUntil
import com.ixtatia.mycar.screen.onboarding.OnBoardingActivity
import com.ixtatia.mycar.screen.onboarding.OnBoardingPage
import com.ixtatia.mycar.screen.startAppBackEnd
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.mycar.screen.welcome.WelcomeActivity
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirstStartTest {

    @get:Rule
    val stopKoin = StopKoin()

    @Test
    fun firstStartLeadsFromTheSplashThroughWelcomeAndOnboardingToTheLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val toWelcome = nextStarted(splash)
        assertEquals(WelcomeActivity::class.java.name, toWelcome.component?.className)

        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, toWelcome).setup().get()
        welcome.findViewById<View>(R.id.btn_welcome_next).tapDrawn()
        val toOnboarding = nextStarted(welcome)
        assertEquals(OnBoardingActivity::class.java.name, toOnboarding.component?.className)

        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, toOnboarding).setup().get()
        val pages = onboarding.findViewById<ViewPager2>(R.id.vp_container)
        // For each OnBoardingPage, the pager must sit on that page's index before Next is tapped;
        // on the last page Next finishes the activity instead of paging, which is why the wait
        // also accepts isFinishing.
        OnBoardingPage.values().forEachIndexed { index, _ ->
            assertEquals(index, pages.currentItem)
            onboarding.findViewById<View>(R.id.btn_onboarding_next).tapDrawn()
            idleUntil { pages.currentItem == index + 1 || onboarding.isFinishing }
        }
        // After the last onboarding page, the next screen started must be the login.
        val toLogin = nextStarted(onboarding)
        assertEquals(LoginActivity::class.java.name, toLogin.component?.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        // The login must stay open once it is set up.
        assertFalse(login.isFinishing)
    }

    companion object {
        /**
         * Shared by the whole class; it is started before the first test and shut down after the
         * last.
         */
        private lateinit var backEnd: MockWebServer

        @JvmStatic
        @BeforeClass
        fun startBackEnd() {
            backEnd = startAppBackEnd()
        }

        @JvmStatic
        @AfterClass
        fun stopBackEnd() = backEnd.shutdown()
    }
}
