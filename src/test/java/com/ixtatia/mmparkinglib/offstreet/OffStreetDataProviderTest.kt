/*
 * Runs OffStreetDataProvider at the PROD stage against the loopback parking back end that
 * ParkingStandInRule starts and points ParkingClientBuilder at for each test. It sends a bounding
 * box with a Keycloak token and checks the parsed garages: their ids, the vacancy level as an
 * enum, and the coordinates.
 */
package com.ixtatia.mmparkinglib.offstreet

import android.app.Application
import com.ixtatia.mmparkinglib.AuthenticationTokenEnum
import com.ixtatia.mmparkinglib.ParkingStandInRule
import com.ixtatia.mmparkinglib.offstreet.utils.OffstreetParkingVacancyLevel
import com.ixtatia.mmparkinglib.shared.network.request.ParkingBoundingBoxRequest
import com.ixtatia.mmparkinglib.shared.utils.Region
import com.ixtatia.mmparkinglib.shared.utils.Stage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OffStreetDataProviderTest {

    /**
     * The annotation goes on the getter because JUnit reads rules from public members, which a
     * Kotlin property alone does not expose.
     */
    @get:Rule
    val standIn = ParkingStandInRule()

    @Test
    fun garagesInTheBox() {
        val provider = OffStreetDataProvider(Region.ECE, Stage.PROD)
        val token = AuthenticationTokenEnum.Keycloak("token")
        val spots = provider.getOffStreetParkingSpots(ParkingBoundingBoxRequest(48.79, 9.17, 48.77, 9.19), "VIN", "ciam", accessToken = token)
            .offStreetSpots!!
        assertEquals(listOf("100"), spots.map { it.spotId })
        assertEquals(OffstreetParkingVacancyLevel.MID, spots[0].parkingDetails!!.parkingAvailabilities!!.vacancyLevelEnum)
        // A delta of 0.0 demands exactly the value the back end sent.
        assertEquals(48.7785, spots[0].position!!.coordinates!!.latitude, 0.0)
    }
}
