/*
 * Checks MBIngressKit against SignInBackendStandIn: login, handing out the token, refresh, logout,
 * PIN handling, and the profile and unit preferences. Each test creates its own back end and
 * points MBMobileSDK at its base URI before any kit call. tearDown logs out and then closes the
 * server, so no session carries over into the next test. Kit calls return FutureTasks, and await
 * turns each into a (result, error) pair.
 */
package com.ixtatia.mbingresskit

import android.app.Application
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbingresskit.common.UnitPreferences
import com.ixtatia.mbingresskit.common.UserCredentials
import com.ixtatia.mbingresskit.common.UserPinStatus
import com.ixtatia.mbingresskit.common.isPinSet
import com.ixtatia.mbingresskit.login.LoginFailure
import com.ixtatia.mbingresskit.standin.SignInBackendStandIn
import com.ixtatia.mbmobilesdk.MBMobileSDK
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.HttpError
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MBIngressKitTest {

    /**
     * Nullable so that tearDown can close whichever server the test created.
     */
    private var standIn: SignInBackendStandIn? = null

    @After
    fun tearDown() {
        // Logout runs before the server is closed, so its request can still be answered.
        MBIngressKit.logout().await()
        standIn?.close()
    }

    @Test
    fun `login refuses a wrong password, then stores the token and user that the token provider hands out`() {
        val standIn = SignInBackendStandIn().also { standIn = it }
        // addAccount returns the ciamId that the cached user is expected to carry after login.
        val ciamId = standIn.addAccount("driver@example.com", "secret1", "DE")
        MBMobileSDK.init(RuntimeEnvironment.getApplication(), standIn.baseUri)

        // A wrong password returns LoginFailure.WRONG_CREDENTIALS as the error and leaves the kit
        // logged out.
        val (_, refused) = MBIngressKit.login(UserCredentials("driver@example.com", "wrong")).await()
        assertEquals(LoginFailure.WRONG_CREDENTIALS, refused?.requestError)
        assertFalse(MBIngressKit.authenticationService().isLoggedIn)

        val (token, _) = MBIngressKit.login(UserCredentials("driver@example.com", "secret1")).await()
        assertTrue(MBIngressKit.authenticationService().isLoggedIn)
        assertEquals(ciamId, MBIngressKit.cachedUser()?.ciamId)
        var handedOut: String? = null
        // The assertion follows right after the call, so the test expects the token to be
        // delivered before requestToken returns.
        IngressKitTokenProvider().requestToken(object : TokenProviderCallback {
            override fun onTokenReceived(token: String) {
                handedOut = token
            }

            override fun onRequestFailed(error: ResponseError<out RequestError>?) = Unit
        })
        assertEquals(token!!.accessToken, handedOut)
    }

    @Test
    fun `an expiring token is refreshed and logout ends the session`() {
        // A 30-second token lifetime is what the test relies on to make refreshTokenIfRequired
        // fetch a new token rather than return the current one.
        standIn = SignInBackendStandIn().apply { accessTokenLifetimeSeconds = 30 }
        standIn!!.addAccount("+491701234567", "secret1", "DE")
        MBMobileSDK.init(RuntimeEnvironment.getApplication(), standIn!!.baseUri)
        val (first, _) = MBIngressKit.login(UserCredentials("+491701234567", "secret1")).await()

        val (refreshed, _) = MBIngressKit.refreshTokenIfRequired().await()
        assertNotEquals(first!!.accessToken, refreshed!!.accessToken)
        // The refreshed token is accepted by the back end for loading the user.
        assertNotNull(MBIngressKit.userService().loadUser(refreshed.accessToken).await().first)

        MBIngressKit.logout().await()
        assertFalse(MBIngressKit.authenticationService().isLoggedIn)
        assertNull(MBIngressKit.cachedUser())
        // After logout there is nothing left to refresh, so the task ends with an error.
        assertNotNull(MBIngressKit.refreshTokenIfRequired().await().second)
    }

    @Test
    fun `a PIN is set, a wrong one is refused and blocks after three tries`() {
        standIn = signedInStandIn()
        val token = MBIngressKit.accessToken
        val pins = MBIngressKit.userPinService()

        // PIN 1234 is set and then changed to 5678. The next three changes with the wrong old PIN
        // "0000" are each refused with Forbidden, and the fourth try with the correct 5678 gets
        // TooManyRequests, so the block holds even for the right PIN. Resetting the PIN then
        // leaves the status NOT_SET.
        pins.setPin(token, "1234").await()
        assertTrue(MBIngressKit.userService().loadUser(token).await().first!!.isPinSet())
        assertNull(pins.changePin(token, "1234", "5678").await().second)

        repeat(3) { assertTrue(pins.changePin(token, "0000", "1111").await().second?.requestError is HttpError.Forbidden) }
        assertTrue(pins.changePin(token, "5678", "1111").await().second?.requestError is HttpError.TooManyRequests)
        pins.resetPin(token).await()
        assertEquals(UserPinStatus.NOT_SET, MBIngressKit.userService().loadUser(token).await().first!!.pinStatus)
    }

    @Test
    fun `the profile and unit preferences are saved, loaded and cached`() {
        standIn = signedInStandIn()
        val token = MBIngressKit.accessToken
        val users = MBIngressKit.userService()
        val user = users.loadUser(token).await().first!!
        assertTrue(user.emailVerified)

        // Changing the email address also clears emailVerified on the returned user.
        val (updated, _) = users.updateUser(token, user.copy(firstName = "Ada", email = "ada@example.com")).await()
        assertEquals("Ada", updated!!.firstName)
        assertFalse(updated.emailVerified)

        val miles = updated.unitPreferences.copy(speedDistanceUnit = UnitPreferences.SpeedDistanceUnits.MILES)
        users.updateUnitPreferences(token, miles).await()
        // Saving the unit preferences updates the cached user at once, before any reload.
        assertEquals(UnitPreferences.SpeedDistanceUnits.MILES, MBIngressKit.cachedUser()!!.unitPreferences.speedDistance)
        val reloaded = users.loadUser(token).await().first!!
        assertEquals(miles, reloaded.unitPreferences)
        // The cached user still has the first name saved by the earlier profile update.
        assertEquals("Ada", MBIngressKit.cachedUser()!!.firstName)
    }
}
