/*
 * Checks the profile management proxy against a local profile server that the test starts, with a
 * signed-in user from the ingress kit. setUp signs in, initialises the car kit, points the profile
 * base URL property at the server, registers one vehicle with four profiles and a synchronisation
 * instant, and builds the proxy. The single test lists offered profiles, connects the user to one,
 * checks that the server stored the link and that the list shrinks, then reads the last
 * synchronisation time. Each proxy call returns a task whose await gives a pair: the result first,
 * the error second. tearDown undoes setUp in reverse order.
 */
package com.ixtatia.ris.enterprise.profilemanagement

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.await
import com.ixtatia.mbingresskit.signedInStandIn
import com.ixtatia.mbingresskit.standin.SignInBackendStandIn
import com.ixtatia.mbnetworkkit.networking.HttpError
import com.ixtatia.ris.enterprise.profilemanagement.model.ConnectProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileUserType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import profileserver.ProfileServerStandIn
import profileserver.ProfileServerStandIn.Profile
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileManagementProxyTest {

    /**
     * Started as the field is created; JUnit builds a new test instance for each test, so each
     * test gets its own server.
     */
    private val server = ProfileServerStandIn().start()
    private lateinit var signIn: SignInBackendStandIn
    private lateinit var profiles: ProfileManagement

    @Before
    fun setUp() {
        // Kept so tearDown can close it after logging out.
        signIn = signedInStandIn()
        MBCarKit.init(RuntimeEnvironment.getApplication(), "http://localhost:1/", "ws://localhost:1/socket")
        // The proxy's base URL is taken from this system property; it is cleared in tearDown so it
        // cannot reach later tests.
        System.setProperty(ProfileManagementEnvironmentEvaluator.BASE_URL_PROPERTY, server.baseUrl)
        // p1 is a master profile owned by another user, p2 is a guest sub user, and p3 and p4 are
        // plain sub users.
        server.addVehicle(VIN, listOf(Profile("p1", "Owner", "MASTER_USER", userId = "someone-else"),
            Profile("p2", "Guest", "SUB_USER", "GUEST"), Profile("p3", "Profile 3", "SUB_USER"), Profile("p4", "Profile 4", "SUB_USER")),
            Instant.parse("2021-03-04T05:06:07Z"))
        profiles = ProfileManagementProxy(RuntimeEnvironment.getApplication(), MBIngressKit.userService(), MBCarKit)
    }

    @After
    fun tearDown() {
        System.clearProperty(ProfileManagementEnvironmentEvaluator.BASE_URL_PROPERTY)
        // Logs out before closing the sign-in backend that the logout may still contact.
        MBIngressKit.logout().await()
        signIn.close()
        server.stop()
    }

    @Test
    fun `lists the vehicle's user profiles, connects the user to one and reads the last synchronisation`() {
        val token = MBIngressKit.accessToken
        val ciamId = MBIngressKit.cachedUser()!!.ciamId

        // The guest profile p2 is not offered, while the master profile owned by someone else is.
        val offered = profiles.getProfileInformation(token, VIN, ciamId).await().first!!
        assertEquals(listOf("p1", "p3", "p4"), offered.map { it.guid })
        assertEquals(VehicleProfileUserType.MASTER_USER, offered.first().userType)

        // Connecting to a profile that is already owned is refused with HTTP 409.
        val (_, refused) = profiles.connectProfileToUser(token, VIN, "p1", "DE", ciamId, ConnectProfileInformation(ciamId, "Mine")).await()
        assertEquals(409, (refused?.requestError as HttpError).code)
        val (_, error) = profiles.connectProfileToUser(token, VIN, "p3", "DE", ciamId, ConnectProfileInformation(ciamId, "Mine")).await()
        assertNull(error)
        // The server's record shows the link: p3 now carries the user's id and the new name.
        assertEquals(listOf(ciamId, "Mine"), server.profile(VIN, "p3")!!.let { listOf(it.userId, it.profileName) })
        // p3 drops out of the offered list once taken, while p1 stays.
        assertEquals(listOf("p1", "p4"), profiles.getProfileInformation(token, VIN, ciamId).await().first!!.map { it.guid })
        assertTrue(profiles.isConnectedToVehicleProfile(token, VIN, ciamId).await().first!!)

        val lastSync = profiles.getLastSynchronizationDate(token, VIN).await().first!!
        // The read value matches the instant registered with the vehicle in setUp, to the
        // millisecond.
        assertEquals(Instant.parse("2021-03-04T05:06:07Z").toEpochMilli(), lastSync.timeInMillis)
        // An unknown vehicle yields no result and an HTTP 404 in the error half of the pair.
        assertEquals(404, (profiles.getLastSynchronizationDate(token, "UNKNOWN").await().second?.requestError as HttpError).code)
    }

    private companion object {
        const val VIN = "WDD0PROFILES00001"
    }
}
