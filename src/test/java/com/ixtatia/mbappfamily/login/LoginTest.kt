package com.ixtatia.mbappfamily.login

import android.app.Application
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.idleUntil
import com.ixtatia.mbappfamily.initAppFamily
import com.ixtatia.mbappfamily.lastContent
import com.ixtatia.mbappfamily.signedInAppFamily
import com.ixtatia.mbappfamily.tou.force.interactor.ForceAgreementsLogoutInteractor
import com.ixtatia.mbappfamily.tou.force.interactor.ForceAgreementsLogoutInteractorImpl
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.standin.SignInBackendStandIn
import com.ixtatia.mblegal.common.UserAgreementUpdate
import com.ixtatia.mblegal.common.UserAgreementUpdates
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["retrofit2"])
class LoginTest {

    @Test
    fun logInWithTanAfterAWrongCodeThenLogOut() = SignInBackendStandIn().use { standIn ->
        standIn.addAccount("driver@example.com", null, "DE")
        initAppFamily(standIn)
        val app = RuntimeEnvironment.getApplication()

        val credentials = CredentialsViewModelFactory(app).create(CredentialsViewModel::class.java)
        credentials.userName.value = "driver@example.com"
        credentials.onNextClicked()
        idleUntil { credentials.tanSentEvent.value != null }
        // The event's content is the user the code was sent to, which the code screen's factory
        // needs.
        val user = credentials.tanSentEvent.lastContent()!!

        val tan = TanVerificationViewModelFactory(app, user, false).create(TanVerificationViewModel::class.java)
        tan.tan.value = "wrong"
        tan.onConfirmClicked()
        idleUntil { tan.errorText.value != null }
        assertEquals(app.getString(R.string.login_tan_wrong), tan.errorText.value)

        tan.tan.value = standIn.lastMessageTo("driver@example.com")
        tan.onConfirmClicked()
        idleUntil { tan.verifiedEvent.value != null }
        assertTrue(MBIngressKit.authenticationService().isLoggedIn)

        val login = MBLoginViewModelFactory(app, false).create(MBLoginViewModel::class.java)
        login.onUserLoggedIn()
        idleUntil { login.authenticatedEvent.value != null }

        // Set by the logout callback and polled by idleUntil.
        var loggedOut = false
        ForceAgreementsLogoutInteractorImpl(MBIngressKit, MBAppFamily).logout(object : ForceAgreementsLogoutInteractor.Callback {
            override fun onLogoutFinalized() {
                loggedOut = true
            }
        })
        idleUntil { loggedOut }
        assertFalse(MBIngressKit.authenticationService().isLoggedIn)
    }

    @Test
    fun anAgreementUpdateTheLegalServiceRefusesStaysPendingAfterLogin() = signedInAppFamily().use {
        val storage = MBAppFamily.pendingAgreementsStorage()
        storage.pendingCiamAgreements.set(UserAgreementUpdates("DE", listOf(UserAgreementUpdate("ciam_cookies", "1.0", "de", true))))
        storage.pendingCustomAgreements.set(UserAgreementUpdates("DE", listOf(UserAgreementUpdate("unknown_terms", "1.0", "de", true))))

        MBLoginViewModelFactory(RuntimeEnvironment.getApplication(), false).create(MBLoginViewModel::class.java).onUserLoggedIn()
        // Waits until login has cleared the ciam update; the unknown document is expected to
        // remain.
        idleUntil { storage.pendingCiamAgreements.get().updates.isEmpty() }
        assertEquals(listOf("unknown_terms"), storage.pendingCustomAgreements.get().updates.map { it.documentId })
    }
}
