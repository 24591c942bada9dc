/*
 * Exercises parts of the parking library that need no network. At the MOCK stage,
 * OffStreetDataProvider reads a bundled search and throws MBParkingKitError until ParkingLib.init
 * has supplied a context. ParkingClientBuilder picks a base URL from the parking type, region and
 * stage, unless its baseUrl override is set. ParkingLib.context and ParkingClientBuilder.baseUrl
 * are global state, so each test sets what it needs first and puts the override back in a finally
 * block.
 */
package com.ixtatia.mmparkinglib

import android.app.Application
import com.ixtatia.mmparkinglib.offstreet.OffStreetDataProvider
import com.ixtatia.mmparkinglib.offstreet.utils.OffstreetParkingVacancyLevel
import com.ixtatia.mmparkinglib.shared.network.ParkingClientBuilder
import com.ixtatia.mmparkinglib.shared.network.errorhandler.MBParkingKitError
import com.ixtatia.mmparkinglib.shared.network.request.ParkingBoundingBoxRequest
import com.ixtatia.mmparkinglib.shared.utils.ParkingType
import com.ixtatia.mmparkinglib.shared.utils.Region
import com.ixtatia.mmparkinglib.shared.utils.Stage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkingLibTest {

    private val box = ParkingBoundingBoxRequest(49.0, 9.0, 48.5, 9.5)

    @Test
    fun mockStageReadsTheBundledSearchOnlyAfterInit() {
        val provider = OffStreetDataProvider(Region.ECE, Stage.MOCK)
        // Clearing the context makes the provider act as if the library were never initialised;
        // runCatching captures the throw so only its type is checked.
        ParkingLib.context = null
        assertTrue(runCatching { provider.getOffStreetParkingSpots(box, "VIN", "ciam") }.exceptionOrNull() is MBParkingKitError)

        ParkingLib.init(RuntimeEnvironment.getApplication())
        // The same call succeeds once init has handed the library the application context.
        val spots = provider.getOffStreetParkingSpots(box, "VIN", "ciam").offStreetSpots!!
        assertEquals(listOf("Central Garage", "Park and Ride North"), spots.map { it.name })
        assertTrue(spots[0].isSpotContainsAvpDetails)
        assertEquals(listOf("CASH"), spots[0].parkingDetails!!.payment!!.paymentMethodTypes!!.map { it.type })
        assertEquals(OffstreetParkingVacancyLevel.LOW, spots[1].parkingDetails!!.parkingAvailabilities!!.vacancyLevelEnum)
        // A missing maximum height is expected as null text rather than an empty or placeholder
        // string.
        assertNull(spots[1].parkingDetails!!.size!!.maxHeightText)
    }

    @Test
    fun aGarageWithBookingProvidersAllowsBooking() {
        // Initialises again because the test order is not fixed and the first test clears the
        // context.
        ParkingLib.init(RuntimeEnvironment.getApplication())
        val spots = OffStreetDataProvider(Region.ECE, Stage.MOCK).getOffStreetParkingSpots(box, "VIN", "ciam").offStreetSpots!!
        assertTrue(spots[0].bookingApi!!.isBookingAllowed)
    }

    @Test
    fun clientsUseTheStageAndRegionHostUnlessABaseUrlIsSet() {
        // Builds a client for the given combination and reads the base URL that its Retrofit
        // instance was configured with.
        fun host(type: ParkingType, region: Region, stage: Stage) =
            ParkingClientBuilder(type, region, stage).retrofitClient.baseUrl().toString()
        assertEquals("https://parking-cn.example/", host(ParkingType.OFF_STREET, Region.CN, Stage.PROD))
        // Region alone does not decide the host: CN changes the OFF_STREET host but not the
        // ON_STREET one at PROD.
        assertEquals("https://parking.example/", host(ParkingType.ON_STREET, Region.CN, Stage.PROD))
        assertEquals("https://payment-int.example/", host(ParkingType.ON_STREET_PAYMENT, Region.ECE, Stage.MOCK))
        assertEquals("https://realtime-amap.example/", host(ParkingType.REAL_TIME, Region.AP, Stage.PROD))
        assertEquals("https://parking-amap-nonprod.example/", host(ParkingType.ON_STREET, Region.AMAP, Stage.INT))

        // The override wins over every type, region and stage; the finally block resets it to null
        // so other tests see the default hosts again.
        ParkingClientBuilder.baseUrl = "http://stand-in.invalid/"
        try {
            assertEquals("http://stand-in.invalid/", host(ParkingType.ON_STREET, Region.ECE, Stage.PROD))
        } finally {
            ParkingClientBuilder.baseUrl = null
        }
    }
}
