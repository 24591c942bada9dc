/*
 * Drives the signed-in home screen through the profile. The menu header opens the profile
 * fragment, the mail button's edit screen changes the address with the code that was sent, and the
 * settings page changes the speed and distance unit, then opens the locale change. Robolectric
 * does not run the activities that home starts. So each one is built by hand from the intent
 * nextStarted returns, inside harness.covered, and its result is handed back to home with
 * receiveResult. Every step first waits with harness.waitFor for the asynchronous load it depends
 * on.
 */
package com.ixtatia.mbappfamily.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.menu.LoginMenuProvider
import com.ixtatia.mbappfamily.profile.edit.ProfileDynamicEditActivity
import com.ixtatia.mbappfamily.profile.locale.UserLocaleChangeActivity
import com.ixtatia.mbappfamily.units.UnitSettingsActivity
import com.ixtatia.mbappfamily.views.MBProfileMenuHeader
import com.ixtatia.mbappfamily.withText
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.UnitPreferences
import com.ixtatia.mycar.MyCarApp.Companion.USER
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.nextStarted
import com.ixtatia.mycar.screen.tapDrawn
import kitservers.await
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class ProfileTest {

    /**
     * The rule gives the signed-in home activity, the sign-in back end whose sent messages are
     * read below, and the waiting helpers.
     */
    @get:Rule
    val harness = LeafPageHarness()

    /**
     * Reads the user as the back end now holds it: it refreshes the token if required, then loads
     * the user with that access token, blocking on each call with await. It checks that the unit
     * choice was saved, not only shown.
     */
    private fun savedUser() = MBIngressKit.userService().loadUser(MBIngressKit.refreshTokenIfRequired().await().accessToken).await()

    @Test
    fun `the menu header opens the profile, whose e-mail address changes with the code sent, the settings save units and open the locale change`() {
        val home = harness.home
        home.findViewById<MBProfileMenuHeader>(R.id.menu_header).nameView.performClick()
        // The profile counts as loaded once its mail field shows the signed-in user; as? keeps the
        // check false while the content is still another fragment.
        harness.waitFor { (home.currentContentFragment() as? ProfileFragment)?.view?.findViewById<TextView>(R.id.tv_profile_mail)?.text == USER }
        val profile = home.currentContentFragment() as ProfileFragment
        // The locale shows as country code, comma, language code.
        assertEquals("DE, de", harness.text(profile, R.id.tv_profile_locale))

        profile.requireView().findViewById<View>(R.id.btn_profile_mail).tapDrawn()
        // The started intent is kept, because receiveResult below must get the same intent so home
        // can match the result to its request.
        val toEdit = nextStarted(home)
        harness.covered {
            val edit = Robolectric.buildActivity(ProfileDynamicEditActivity::class.java, toEdit).setup().get()
            // The code button only works once it has a listener, so the test waits for it before
            // typing.
            harness.waitFor { edit.findViewById<View>(R.id.btn_send_code).hasOnClickListeners() }
            edit.findViewById<EditText>(R.id.et_identifier).setText(NEW_MAIL)
            edit.findViewById<View>(R.id.btn_send_code).tapDrawn()
            // The code reaches the test only as the sign-in back end's last message to the new
            // address; the wait ends once one exists.
            harness.waitFor { harness.signIn.lastMessageTo(NEW_MAIL) != null }
            edit.findViewById<EditText>(R.id.et_code).setText(harness.signIn.lastMessageTo(NEW_MAIL))
            edit.findViewById<View>(R.id.btn_confirm_code).tapDrawn()
            harness.waitFor { edit.isFinishing }
            // The edit screen's result code and intent go to home by hand; the profile's mail
            // field changes only after this.
            shadowOf(home).receiveResult(toEdit, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        }
        harness.waitFor { harness.text(profile, R.id.tv_profile_mail) == NEW_MAIL }
        assertEquals(NEW_MAIL, harness.text(profile, R.id.tv_profile_mail))

        home.onMenuItemClicked(LoginMenuProvider.SETTINGS)
        // Settings are ready when the content shows the units entry; tapping the label's parent
        // hits the whole row.
        harness.waitFor { home.findViewById<View>(R.id.content_container).withText(home.getString(R.string.settings_units)) != null }
        (home.findViewById<View>(R.id.content_container).withText(home.getString(R.string.settings_units))!!.parent as View).tapDrawn()
        harness.covered {
            val units = Robolectric.buildActivity(UnitSettingsActivity::class.java, nextStarted(home)).setup().get()
            // Unit rows carry their string resource id as tag, which is how the speed and distance
            // row is found.
            harness.waitFor { units.findViewById<View>(R.id.ll_units).findViewWithTag<View>(R.string.units_speed_distance) != null }
            units.findViewById<View>(R.id.ll_units).findViewWithTag<View>(R.string.units_speed_distance).tapDrawn()
            // Saving has ended when the view model hides its progress, and only then is the saved
            // user read back.
            harness.waitFor { units.viewModel.progressVisible.value == false }
            // After the single tap, the back end's copy holds miles, and the row text joins the
            // label and the mile unit with a colon.
            assertEquals(UnitPreferences.SpeedDistanceUnits.MILES, savedUser().unitPreferences.speedDistanceUnit)
            assertEquals(home.getString(R.string.units_speed_distance) + ": " + home.getString(R.string.mycar_common_unit_distance_mi),
                (units.findViewById<View>(R.id.ll_units).findViewWithTag<View>(R.string.units_speed_distance) as TextView).text.toString())
        }

        (home.findViewById<View>(R.id.content_container).withText(home.getString(R.string.profile_locale_title))!!.parent as View).tapDrawn()
        // The locale row only has to start the change activity; the test checks the started class
        // and does not run it.
        assertEquals(UserLocaleChangeActivity::class.java.name, nextStarted(home).component?.className)
    }

    private companion object {
        /**
         * The new address; the code the sign-in back end sends to it confirms the change.
         */
        const val NEW_MAIL = "new.mail@example.com"
    }
}
