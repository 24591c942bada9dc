package com.ixtatia.mbappfamily.registration

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.idleUntil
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class RegistrationTest {

    @get:Rule
    val app = MyCarApp(signedIn = false)

    @Test
    fun `a new user picks country and language, registers with them and signs in with the TAN`() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        fun shown(): Fragment? = login.supportFragmentManager.findFragmentById(R.id.login_container)
        fun ready(id: Int) = login.findViewById<View>(id)?.hasOnClickListeners() == true
        idleUntil { ready(R.id.btn_register) }
        login.findViewById<EditText>(R.id.et_user_name).setText(USER)
        login.findViewById<View>(R.id.btn_register).tapDrawn()

        idleUntil { shown() is UserLocaleFragment }
        val locale = ViewModelProvider(shown()!!).get(RegistrationLocaleViewModel::class.java)
        idleUntil { locale.nextButtonAvailable.value == true && ready(R.id.btn_next) }
        locale.onLocaleChanged(locale.countries.value.first { it.code == "JP" })
        // The locale step's buttons are within reach on the phone's screen, with their words.
        assertTrue(shown()!!.requireView().findViewById<View>(R.id.btn_legal).reachable())
        shown()!!.requireView().findViewById<View>(R.id.btn_next).tapDrawn()

        idleUntil { shown() is RegistrationFragment && login.findViewById<View>(R.id.cb_legal) != null && ready(R.id.btn_register) }
        val checkboxes = ArrayList<View>().also { login.findViewById<View>(R.id.recycler_legal).findViewsWithText(it, "I accept", View.FIND_VIEWS_WITH_TEXT) }
        checkboxes.filterIsInstance<CheckBox>().forEach { it.tapDrawn() }
        assertTrue(login.findViewById<View>(R.id.legal_button).reachable())
        login.findViewById<View>(R.id.btn_register).tapDrawn()

        idleUntil { shown() is TanVerificationFragment && ready(R.id.btn_confirm) }
        login.findViewById<EditText>(R.id.et_tan).setText(app.signIn.lastMessageTo(USER))
        login.findViewById<View>(R.id.btn_confirm).tapDrawn()
        assertEquals(MainActivity::class.java.name, nextStarted(login).component?.className)

        val user = MBIngressKit.userService().loadUser(MBIngressKit.refreshTokenIfRequired().await().accessToken).await()
        assertEquals("JP" to "ja", user.countryCode to user.languageCode)
    }

    private companion object {
        const val USER = "new.driver@example.com"
    }
}
