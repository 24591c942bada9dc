/*
 * Registers a new user from the signed-out login activity. registrationScreen leads from the login
 * through the locale step to the registration fragment, and each test goes on from there. One test
 * picks a country, accepts every legal text, confirms with the TAN the sign-in back end sent, and
 * checks the stored country and language. The others open a legal document served as PDF in an
 * outside viewer, and the legal page. Waits use idleUntil on the fragment in the login container
 * and on buttons having click listeners.
 */
package com.ixtatia.mbappfamily.registration

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.idleUntil
import com.ixtatia.mbappfamily.legal.LegalFragment
import com.ixtatia.mbappfamily.login.TanVerificationFragment
import com.ixtatia.mbappfamily.profile.locale.RegistrationLocaleViewModel
import com.ixtatia.mbappfamily.profile.locale.UserLocaleFragment
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mycar.MyCarApp
import com.ixtatia.mycar.screen.login.LoginActivity
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.screen.nextStarted
import com.ixtatia.mycar.screen.reachable
import com.ixtatia.mycar.screen.tapDrawn
import kitservers.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class RegistrationTest {

    /**
     * The app starts signed out, so the login offers registration; its sign-in back end also keeps
     * the TAN sent and the set of PDF documents used below.
     */
    @get:Rule
    val app = MyCarApp(signedIn = false)

    @Test
    fun `a new user picks country and language, registers with them and signs in with the TAN`() {
        // At the locale step, country JP is chosen through the view model's onLocaleChanged rather
        // than the UI; first throws if the loaded countries hold no JP entry.
        val login = registrationScreen { locale, step ->
            locale.onLocaleChanged(locale.countries.value.first { it.code == "JP" })
            // The locale step's buttons are within reach on the phone's screen, with their words.
            assertTrue(step.findViewById<View>(R.id.btn_legal).reachable())
        }
        // These helpers give the fragment in the login container and tell whether a view exists
        // with a click listener bound, which marks its screen as ready.
        fun shown(): Fragment? = login.supportFragmentManager.findFragmentById(R.id.login_container)
        fun ready(id: Int) = login.findViewById<View>(id)?.hasOnClickListeners() == true
        // Legal rows are found by their accept text; only the CheckBox matches are tapped, so each
        // document is accepted once.
        val checkboxes = ArrayList<View>().also { login.findViewById<View>(R.id.recycler_legal).findViewsWithText(it, "I accept", View.FIND_VIEWS_WITH_TEXT) }
        checkboxes.filterIsInstance<CheckBox>().forEach { it.tapDrawn() }
        assertTrue(login.findViewById<View>(R.id.legal_button).reachable())
        // Register here submits the registration form; the TAN step follows.
        login.findViewById<View>(R.id.btn_register).tapDrawn()

        idleUntil { shown() is TanVerificationFragment && ready(R.id.btn_confirm) }
        // The TAN is the last message the sign-in back end sent to the new user's address.
        login.findViewById<EditText>(R.id.et_tan).setText(app.signIn.lastMessageTo(USER))
        login.findViewById<View>(R.id.btn_confirm).tapDrawn()
        // A correct TAN starts the main activity, which is the sign-in's result.
        assertEquals(MainActivity::class.java.name, nextStarted(login).component?.className)

        // Loads the user with a fresh token; the stored country and language must be JP and ja,
        // the ones chosen at the locale step.
        val user = MBIngressKit.userService().loadUser(MBIngressKit.refreshTokenIfRequired().await().accessToken).await()
        assertEquals("JP" to "ja", user.countryCode to user.languageCode)
    }

    @Test
    fun `a legal document delivered as PDF opens in the PDF viewer when tapped during registration`() {
        // Only the privacy notice is served as PDF, so tapping it must hand the file to an outside
        // viewer.
        app.signIn.pdfDocuments = setOf("toas_privacy_notice")
        val login = registrationScreen()
        // An activity taking ACTION_VIEW for application/pdf is registered with the shadow package
        // manager, so the app finds a viewer to start.
        val viewer = ComponentName("org.example.pdfviewer", "org.example.pdfviewer.ViewerActivity")
        shadowOf(login.packageManager).apply {
            addActivityIfNotPresent(viewer)
            addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("application/pdf") })
        }
        val documents = ArrayList<View>().also { login.findViewById<View>(R.id.recycler_legal).findViewsWithText(it, "Privacy notice", View.FIND_VIEWS_WITH_TEXT) }
        // single fails unless exactly one row shows the Privacy notice text.
        documents.single().tapDrawn()
        val opened = nextStarted(login)
        assertEquals("application/pdf", opened.type)
        // The started intent's data is read through the content resolver; it must hold the bytes
        // the back end served.
        assertEquals("%PDF-1.4 Privacy notice", login.contentResolver.openInputStream(opened.data!!)!!.reader().readText())
    }

    @Test
    fun `the legal button of the registration shows the legal page`() {
        val login = registrationScreen()
        login.findViewById<View>(R.id.legal_button).tapDrawn()
        // The legal page replaces the registration fragment in the same container.
        idleUntil { login.supportFragmentManager.findFragmentById(R.id.login_container) is LegalFragment }
        assertTrue(login.supportFragmentManager.findFragmentById(R.id.login_container) is LegalFragment)
    }

    /** The registration screen of a new user, reached from the login through the locale step, where [atLocaleStep] acts first. */
    private fun registrationScreen(atLocaleStep: (RegistrationLocaleViewModel, View) -> Unit = { _, _ -> }): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        fun shown(): Fragment? = login.supportFragmentManager.findFragmentById(R.id.login_container)
        fun ready(id: Int) = login.findViewById<View>(id)?.hasOnClickListeners() == true
        // The register button is ready once it has a click listener.
        idleUntil { ready(R.id.btn_register) }
        // Typing a new user name and tapping register leads first to the locale step, not straight
        // to the form.
        login.findViewById<EditText>(R.id.et_user_name).setText(USER)
        login.findViewById<View>(R.id.btn_register).tapDrawn()
        idleUntil { shown() is UserLocaleFragment }
        // The view model comes from the shown fragment's store, so it is the instance that
        // fragment uses.
        val locale = ViewModelProvider(shown()!!).get(RegistrationLocaleViewModel::class.java)
        // Next may be tapped only once the view model allows it and the button is bound.
        idleUntil { locale.nextButtonAvailable.value == true && ready(R.id.btn_next) }
        // The caller acts before Next, so any locale it sets is what the registration carries.
        atLocaleStep(locale, shown()!!.requireView())
        shown()!!.requireView().findViewById<View>(R.id.btn_next).tapDrawn()
        // The form is ready when its fragment is shown, its legal checkbox exists and register is
        // bound again.
        idleUntil { shown() is RegistrationFragment && login.findViewById<View>(R.id.cb_legal) != null && ready(R.id.btn_register) }
        return login
    }

    private companion object {
        /**
         * The address registered; the TAN is looked up by it.
         */
        const val USER = "new.driver@example.com"
    }
}
