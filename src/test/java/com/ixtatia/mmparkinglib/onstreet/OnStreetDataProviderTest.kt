/*
 * Drives OnStreetDataProvider with a CIAM access token against the loopback parking back end of
 * ParkingStandInRule. It covers search by bounding box, details for a street space and a lot, and
 * the start, active-details and stop calls of a parking session. Failures reach the tests as
 * MBParkingKitError with a ParkingErrorCode, which errorOf unwraps. JUnit builds a new rule, and
 * with it a new back end, for each test, so each test starts with no session running.
 */
package com.ixtatia.mmparkinglib.onstreet

import android.app.Application
import com.ixtatia.mmparkinglib.AuthenticationTokenEnum
import com.ixtatia.mmparkinglib.ParkingStandInRule
import com.ixtatia.mmparkinglib.onstreet.network.request.StartParkingRequest
import com.ixtatia.mmparkinglib.shared.network.errorhandler.MBParkingKitError
import com.ixtatia.mmparkinglib.shared.network.errorhandler.ParkingErrorCode
import com.ixtatia.mmparkinglib.shared.network.request.ParkingBoundingBoxRequest
import com.ixtatia.mmparkinglib.shared.utils.ParkingGarageType
import com.ixtatia.mmparkinglib.shared.utils.Region
import com.ixtatia.mmparkinglib.shared.utils.Stage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnStreetDataProviderTest {

    @get:Rule
    val standIn = ParkingStandInRule()

    private val token = AuthenticationTokenEnum.CiamAccess("token")

    /**
     * If the call succeeds or throws another type, the cast itself fails, so the test fails with a
     * cast exception rather than an assertion message.
     */
    private fun errorOf(call: () -> Any): ParkingErrorCode =
        (runCatching(call).exceptionOrNull() as MBParkingKitError).parkingErrorCode

    @Test
    fun spotsInTheBoxAndOneSpotsDetailsAndPrices() {
        val provider = OnStreetDataProvider(Region.ECE, Stage.INT)
        val spots = provider.getOnStreetParkingSpots(
            ParkingBoundingBoxRequest(48.78, 9.17, 48.77, 9.19), "ciam", "VIN", accessToken = token
        ).onStreetSpots!!
        assertEquals(listOf("S100", "S200"), spots.map { it.spotId })
        assertEquals(ParkingGarageType.PARKINGSPACE, spots[0].parkingTypeEnum)

        // One provider call serves both kinds: a PARKINGSPACE comes back under onStreetSpots with
        // its price schema, while the PARKINGLOT below comes back under offStreetSpots.
        val space = provider.getParkingSpotDetails("S200", ParkingGarageType.PARKINGSPACE, "VIN", accessToken = token, ciamId = "ciam")
        assertEquals("2.00 €", space.onStreetSpots!!.single().priceSchema!!.pricePerHour)
        assertEquals(60, space.onStreetSpots!!.single().priceSchema!!.prices!!.single().maxStayMinutes)
        val lot = provider.getParkingSpotDetails("100", ParkingGarageType.PARKINGLOT, "VIN", accessToken = token, ciamId = "ciam")
        assertEquals("Central Garage", lot.offStreetSpots!!.single().name)
    }

    @Test
    fun permissionCheckRefusesWithoutPaymentAccountAndStartsNothing() {
        val provider = OnStreetDataProvider(Region.ECE, Stage.INT)
        val refusal = runCatching {
            // With performPermissionCheck set, the payment account is checked before anything is
            // started; the refusal carries a URL ending in /onboarding.
            provider.getOnStreetStartParking("VIN", "ciam", "DE", "DE", StartParkingRequest("S100"), accessToken = token, performPermissionCheck = true)
        }.exceptionOrNull() as MBParkingKitError
        assertEquals(ParkingErrorCode.NO_PARKOPEDIA_ACCOUNT, refusal.parkingErrorCode)
        assertNotNull(refusal.url.takeIf { it.endsWith("/onboarding") })
        // No active session afterwards shows that the refused start created nothing.
        assertEquals(ParkingErrorCode.PARKING_TRANSACTION_NOT_FOUND, errorOf { provider.getActiveOnStreetParkingDetails("ciam", "VIN", accessToken = token) })
    }

    @Test
    fun startAndStopAParkingUnpaid() {
        val provider = OnStreetDataProvider(Region.ECE, Stage.INT)
        val started = provider.getOnStreetStartParking("VIN", "ciam", "DE", "DE", StartParkingRequest("S100"), accessToken = token)
        assertEquals("S100", started.locationId)
        assertEquals(ParkingGarageType.PARKINGSPACE, started.parkingTypeEnum)
        assertNotNull(started.startTimeLocal)
        // A second start while one runs is refused even for another spot, so only one session per
        // vehicle and user is open at a time.
        assertEquals(ParkingErrorCode.PARKING_TRANSACTION_ALREADY_IN_PROGRESS,
            errorOf { provider.getOnStreetStartParking("VIN", "ciam", "DE", "DE", StartParkingRequest("S200"), accessToken = token) })
        assertEquals(started.parkingId, provider.getActiveOnStreetParkingDetails("ciam", "VIN", accessToken = token).parkingId)

        // Stopping ends the session with payment still OPEN and the price the back end computed; a
        // second stop then finds no session.
        val stopped = provider.getOnStreetStopParking("VIN", "ciam", accessToken = token)
        assertEquals("ENDED", stopped.status)
        assertEquals("OPEN", stopped.paymentStatus)
        assertEquals("3.00", stopped.price)
        assertEquals(ParkingErrorCode.PARKING_TRANSACTION_NOT_FOUND, errorOf { provider.getOnStreetStopParking("VIN", "ciam", accessToken = token) })
    }
}
