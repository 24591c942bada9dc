package com.ixtatia.mycar.screen.main

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.SignedInBackEnds
import com.ixtatia.mycar.screen.StopKoin
import com.ixtatia.mycar.screen.idleUntil
import com.ixtatia.mycar.screen.login.LoginActivity
import com.ixtatia.mycar.screen.main.inbox.ReachMeInboxActivity
import com.ixtatia.mycar.screen.main.inbox.ReachMeLegalActivity
import com.ixtatia.mycar.screen.nextStarted
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @get:Rule
    val stopKoin = StopKoin()

    @Test
    fun afterTheLoginTheMainScreenShowsItsTabsAndOpensTheInbox() {
        backEnds.signInUser()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.onUserAuthenticated()
        val toMain = nextStarted(login)
        assertEquals(MainActivity::class.java.name, toMain.component?.className)

        val mainScreen = Robolectric.buildActivity(MainActivity::class.java, toMain).setup()
        val main = mainScreen.get()
        idleUntil { main.currentContentFragment() is HomeNavigationPage }
        val page = main.currentContentFragment() as HomeNavigationPage
        val tabs = page.requireView().findViewById<BottomNavigationView>(R.id.view_bottom_navigation)
        val pager = page.requireView().findViewById<ViewPager>(R.id.container_pager)
        assertEquals(3, tabs.menu.size())
        assertEquals(0, pager.currentItem)
        tabs.selectedItemId = R.id.id_vehicle_services_tab
        idleUntil { pager.currentItem == 1 }
        assertEquals(1, pager.currentItem)

        val inboxIcon = ArrayList<View>()
        idleUntil {
            main.window.decorView.findViewsWithText(
                inboxIcon.apply { clear() },
                main.getString(R.string.navigation_bar_inbox_button_accessibility),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
            )
            inboxIcon.isNotEmpty()
        }
        inboxIcon.first().performClick()
        val toInbox = nextStarted(main)
        assertEquals(ReachMeInboxActivity::class.java.name, toInbox.component?.className)
        val inbox = Robolectric.buildActivity(ReachMeInboxActivity::class.java, toInbox).setup().get()
        inbox.showLegalScreen()
        assertEquals(ReachMeLegalActivity::class.java.name, nextStarted(inbox).component?.className)
        assertTrue(!main.isFinishing)
        mainScreen.pause().stop().destroy()
    }

    companion object {
        private lateinit var backEnds: SignedInBackEnds

        @JvmStatic
        @BeforeClass
        fun startBackEnds() {
            backEnds = SignedInBackEnds()
        }

        @JvmStatic
        @AfterClass
        fun stopBackEnds() = backEnds.close()
    }
}
