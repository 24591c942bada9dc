package com.ixtatia.mycar.screen.main

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixtatia.mbappfamily.accountlinkage.AccountLinkageActivity
import com.ixtatia.mbappfamily.accountlinkage.overview.ProviderOverviewFragment
import com.ixtatia.mbappfamily.menu.LoginMenuProvider
import com.ixtatia.mbappfamily.support.fragments.SupportHolderFragment
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.SignedInBackEnds
import com.ixtatia.mycar.screen.StopKoin
import com.ixtatia.mycar.screen.askSupport
import com.ixtatia.mycar.screen.idleUntil
import com.ixtatia.mycar.screen.login.LoginActivity
import com.ixtatia.mycar.screen.main.inbox.ReachMeInboxActivity
import com.ixtatia.mycar.screen.main.inbox.ReachMeLegalActivity
import com.ixtatia.mycar.screen.nextStarted
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.LastMileNotification
import kitservers.SupportServerStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"]) // Retrofit answers on the main thread, as on a device
class MainScreenTest {

    @get:Rule
    val stopKoin = StopKoin()

    /** The main screen, opened as the login opens it, with the [extras] given. */
    private fun openMain(extras: Intent.() -> Unit = {}): ActivityController<MainActivity> {
        backEnds.signInUser()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Calling onUserAuthenticated directly skips the login form; the intent the login then
        // starts is the one nextStarted returns.
        login.onUserAuthenticated()
        val toMain = nextStarted(login)
        assertEquals(MainActivity::class.java.name, toMain.component?.className)
        // The extras are applied to the login's own intent, so the main screen receives them as if
        // the login had passed them.
        return Robolectric.buildActivity(MainActivity::class.java, toMain.apply(extras)).setup()
    }

    @Test
    fun afterTheLoginTheMainScreenShowsItsTabsAndOpensTheInbox() {
        val mainScreen = openMain()
        val main = mainScreen.get()
        idleUntil { main.currentContentFragment() is HomeNavigationPage }
        val page = main.currentContentFragment() as HomeNavigationPage
        val tabs = page.requireView().findViewById<BottomNavigationView>(R.id.view_bottom_navigation)
        val pager = page.requireView().findViewById<ViewPager>(R.id.container_pager)
        // The bottom bar must hold three tabs, and the pager starts on the first page.
        assertEquals(3, tabs.menu.size())
        assertEquals(0, pager.currentItem)
        tabs.selectedItemId = R.id.id_vehicle_services_tab
        idleUntil { pager.currentItem == 1 }
        assertEquals(1, pager.currentItem)

        // findViewsWithText appends to the list, so it is cleared before each search; otherwise an
        // earlier match would end the wait.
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
        // Opening the inbox and its legal screen must not finish the main screen.
        assertTrue(!main.isFinishing)
        mainScreen.pause().stop().destroy()
    }

    @Test
    fun theLastMileNotificationOpensTheMapOnceAndNotAgainWhenTheUserComesBack() {
        // The same coordinate is used as both source and destination; only the presence of the
        // extras matters here.
        val car = GeoCoordinate(48.7840, 9.1817)
        val mainScreen = openMain {
            putExtra(LastMileNotification.INTENT_LAST_MILE_NAVIGATION_SOURCE, car)
            putExtra(LastMileNotification.INTENT_LAST_MILE_NAVIGATION_DESTINATION, car)
        }
        val main = mainScreen.get()
        idleUntil { main.currentContentFragment() is HomeNavigationPage }
        val page = main.currentContentFragment()!!.requireView()
        val pager = page.findViewById<ViewPager>(R.id.container_pager)
        // The notification extras turn the pager to the map page.
        idleUntil { pager.currentItem == HomeNavigationPage.MAP_SCREEN_POSITION }
        page.findViewById<BottomNavigationView>(R.id.view_bottom_navigation).selectedItemId = R.id.id_home_tab
        // After the user goes home and the screen is paused and resumed, the pager must stay home,
        // so the extras act only once.
        mainScreen.pause().stop().start().resume()
        // Runs the work posted during resume before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HomeNavigationPage.HOME_SCREEN_POSITION, pager.currentItem)
        mainScreen.pause().stop().destroy()
    }

    @Test
    fun supportShowsTheCallCentreOfThePhonesLocaleAndTheBotsAnswer() {
        val support = SupportServerStandIn()
        System.setProperty("mbappfamily.supportUrl", support.baseUrl)
        val mainScreen = openMain()
        val main = mainScreen.get()
        main.onMenuItemClicked(LoginMenuProvider.SUPPORT)
        idleUntil { main.currentContentFragment() is SupportHolderFragment }
        val page = main.currentContentFragment()!!.requireView()
        idleUntil { page.findViewById<TextView>(R.id.tv_support_phone).text.isNotEmpty() }
        // The call centre number is the one expected for the phone's locale.
        assertEquals("+1 800 000 2000", page.findViewById<TextView>(R.id.tv_support_phone).text.toString())

        page.findViewById<EditText>(R.id.et_support_message).setText("How do I lock my car?")
        page.findViewById<View>(R.id.btn_support_send).performClick()
        val answer = page.findViewById<TextView>(R.id.tv_support_answer)
        idleUntil { answer.text.isNotEmpty() }
        assertEquals("Doors can be locked and unlocked on the doors page of your vehicle.", answer.text.toString())
        mainScreen.pause().stop().destroy()
        support.close()
        System.clearProperty("mbappfamily.supportUrl")
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun aSupportMessageThatCannotBeSentShowsTheErrorNotThatItWasSent() {
        // No support back end listens at the support's address.
        System.setProperty("mbappfamily.supportUrl", SupportServerStandIn().run { baseUrl.also { close() } })
        val mainScreen = openMain()
        val main = mainScreen.get()
        // askSupport returns the message the page shows, which must be the default error and not a
        // sent confirmation.
        assertEquals(main.getString(R.string.default_error_msg), main.askSupport("My key does not open the boot."))
        mainScreen.pause().stop().destroy()
        System.clearProperty("mbappfamily.supportUrl")
    }

    @Test
    fun theMenusAccountsOpenTheAccountLinkageOfTheVehicle() {
        val mainScreen = openMain()
        val main = mainScreen.get()
        // Account linkage is for the selected vehicle, so the test waits until MBCarKit has one
        // before using the menu.
        idleUntil { MBCarKit.selectedFinOrVin() != null }
        main.onMenuItemClicked(LoginMenuProvider.ACCOUNTS)
        val toAccounts = nextStarted(main)
        assertEquals(AccountLinkageActivity::class.java.name, toAccounts.component?.className)
        val accounts = Robolectric.buildActivity(AccountLinkageActivity::class.java, toAccounts).setup().get()
        assertTrue(accounts.supportFragmentManager.findFragmentById(R.id.account_linkage_container) is ProviderOverviewFragment)
        mainScreen.pause().stop().destroy()
    }

    @Test
    fun theInboxOpensAnAttachmentAndShowsTheEmptyViewAfterTheLastMessageIsSwipedAway() {
        // Opens the inbox directly, without the main screen, after signing the user in.
        backEnds.signInUser()
        val inbox = Robolectric.buildActivity(ReachMeInboxActivity::class.java).setup().get()
        val list = inbox.findViewById<RecyclerView>(R.id.rv_notifications)
        // The inbox must list two messages before the attachment is looked for.
        idleUntil { list.childCount == 2 }
        val attachments = ArrayList<View>().apply { inbox.window.decorView.findViewsWithText(this, "offer.pdf", View.FIND_VIEWS_WITH_TEXT) }
        attachments.single().performClick()
        val opened = nextStarted(inbox)
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("application/pdf", opened.type)
        // The attachment is read back through the content resolver, and its text must be offer.
        assertEquals("offer", inbox.contentResolver.openInputStream(opened.data!!)!!.reader().readText())

        // Each swipe takes the current first row, since the previous row has already gone.
        repeat(2) { swipeLeft(list, list.getChildAt(0)) }
        idleUntil { inbox.findViewById<View>(R.id.v_error_state).isShown }
        assertEquals(0, list.childCount)
        assertTrue(inbox.findViewById<View>(R.id.v_error_state).isShown)
    }

    /** Swipes the row to the start of the list, as a finger does. */
    private fun swipeLeft(list: RecyclerView, row: View) {
        // Uses the row's vertical middle, so every event stays on that row.
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        // Eleven x positions from 0.9 of the list width down to 0.1 in steps of 0.08 (0.9 - 0.08 *
        // 10 = 0.1).
        val xs = (0..10).map { list.width * (0.9f - 0.08f * it) }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, xs.first(), y, 0))
        // Moves are 10 ms apart, and the lift follows at 150 ms, after the last move at 110 ms.
        xs.forEachIndexed { i, x -> list.dispatchTouchEvent(MotionEvent.obtain(start, start + 10L * (i + 1), MotionEvent.ACTION_MOVE, x, y, 0)) }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 150, MotionEvent.ACTION_UP, xs.last(), y, 0))
        // Advances the main looper 50 ms per check until the swiped row has left the list or is no
        // longer first.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); list.childCount == 0 || list.getChildAt(0) != row }
    }

    companion object {
        /**
         * Set once before the class's first test and closed after its last one.
         */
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
