/*
 * Robolectric tests of a start by a user who is already signed in, from the splash screen to the
 * main screen. startToMain chains the screens by building each activity from the intent the one
 * before it started. Along the way it checks that the login activity hands straight on to the main
 * screen without showing its form. It keeps the main screen's controller so the @After method can
 * close it. The tests then read the main screen's texts, follow a deep link to the vehicle
 * assignment, read the locale's info cards and send a support question, using the MyCarApp rule's
 * feature switches and support outbox.
 */
package com.ixtatia.mycar.screen.splash

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbappfamily.vehicleassignment.AssignVehicleActivity
import com.ixtatia.mbdeeplinkkit.MBDeepLinkKit
import com.ixtatia.mycar.MyCarApp
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.askSupport
import com.ixtatia.mycar.screen.idleUntil
import com.ixtatia.mycar.screen.login.LoginActivity
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.screen.nextStarted
import com.ixtatia.mycar.screen.scrollToRow
import com.ixtatia.mycar.shared.push.deeplink.DeepLinkResolver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The next start of a user who signed in before: from the splash, as the app leads, to the main screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class SignedInStartTest {

    /**
     * The app rule whose features() switches and support outbox the tests use.
     */
    @get:Rule
    val app = MyCarApp()

    /**
     * Null until startToMain reaches the main screen, so a test that fails earlier leaves nothing
     * to close and the safe calls in closeMain skip it.
     */
    private var mainScreen: ActivityController<MainActivity>? = null

    @After
    fun closeMain() {
        mainScreen?.pause()?.stop()?.destroy()
    }

    /** The screens from the splash, opened with [intent], to the main screen, which is returned. */
    private fun startToMain(intent: Intent = Intent()): MainActivity {
        // setup() takes the splash through create, start and resume, so it has already started its
        // next screen when nextStarted reads it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val toLogin = nextStarted(splash)
        // Even a signed-in user passes through LoginActivity; only its form must stay hidden.
        assertEquals(LoginActivity::class.java.name, toLogin.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        val toMain = nextStarted(login)
        // An empty login container means the login activity never added its form and went straight
        // on to the main screen.
        assertNull("the login form showed", login.supportFragmentManager.findFragmentById(R.id.login_container))
        assertEquals(MainActivity::class.java.name, toMain.component?.className)
        // The controller is stored before get() returns, so closeMain can pause, stop and destroy
        // it even if the test fails later.
        return Robolectric.buildActivity(MainActivity::class.java, toMain).setup().also { mainScreen = it }.get()
    }

    @Test
    fun `a signed-in user's next start goes from the splash to the main screen, not to the login form`() {
        val main = startToMain()
        // Waits for the plate before asserting, so the check doesn't run before the vehicle's rows
        // have been drawn.
        idleUntil { texts(main.window.decorView).contains("S-MB 1") }
        assertTrue(texts(main.window.decorView).containsAll(listOf("EQC 400", "S-MB 1")))
    }

    @Test
    fun `a vehicle's link that opened the app reaches the vehicle's assignment`() {
        // The deep link carries NEW_VIN as a query parameter; it has to survive the splash and
        // login hops to reach the main screen.
        val main = startToMain(Intent(Intent.ACTION_VIEW, Uri.parse("mycar://doors?finOrVin=$NEW_VIN")))
        val toAssignment = nextStarted(main)
        // Clears the resolver's static last link so that later tests in this JVM do not start with
        // it.
        DeepLinkResolver.lastDeepLink = null
        assertEquals(AssignVehicleActivity::class.java.name, toAssignment.component?.className)
        // The VIN is found by value under any extra key, so the check does not depend on the
        // extra's name.
        assertTrue(toAssignment.extras!!.keySet().any { toAssignment.extras!!.get(it) == NEW_VIN })
    }

    @Test
    @Config(qualifiers = "+de-rDE")
    fun `the home screen's info cards come from the panels back end for the locale and vehicle`() {
        MBDeepLinkKit.clearCache() // the family apps an earlier test of this JVM stored
        // Turns on the panels features that supply the assistant and store cards checked below.
        app.features("ris-mycar-family-panels", "ris-mycar-family-panels-my-assistant", "ris-mycar-family-panels-my-store")
        val main = startToMain()
        val list = main.findViewById<RecyclerView>(R.id.home_tab_recycler_view)
        // The rows of the two cards, as the user scrolls down to them.
        val cards = { listOf("Zeit für eine Inspektion", "Live Traffic").flatMap { title -> list.scrollToRow { title in texts(it.itemView) }?.let { texts(it.itemView) } ?: emptyList() } }
        // cards() scrolls the list again on every call, so each poll picks up rows that have only
        // just loaded.
        idleUntil { cards().containsAll(listOf("Live Traffic", "Zeit für eine Inspektion")) }
        // Each card's row holds both its title and its button, for example "Zeit für eine
        // Inspektion" with "Termin buchen".
        assertTrue(cards().containsAll(listOf("Zeit für eine Inspektion", "Termin buchen", "Live Traffic", "Im Store ansehen")))
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun `a question the support's bot has no answer for is mailed to the support team`() {
        val main = startToMain()
        // askSupport returns the reply the screen shows, which must be the "mail sent" string
        // rather than an answer from the bot.
        assertEquals(main.getString(R.string.support_mail_sent), main.askSupport("My seat heating stays cold."))
        // Each outbox entry's second item is a JSON body whose "question" field must carry the
        // typed question unchanged.
        assertEquals(listOf("My seat heating stays cold."), app.support.outbox.map { it.second.get("question").asString })
    }

    /**
     * Collects texts depth-first in child order. Visibility is not checked, so text views that are
     * hidden still count.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val NEW_VIN = "WDD1234567A000099"
    }
}
