/*
 * Checks the polling of RealTimeParkingDataProvider against the loopback parking back end. poll
 * starts polling with a pollingDelay of 20 and turns each callback into a queue entry. It waits up
 * to ten seconds for each of count entries, then cancels polling. The first poll should bring
 * spots 1 and 2 and the next one only newer spots, here none. A refused token should give one
 * error callback per poll while polling goes on.
 */
package com.ixtatia.mmparkinglib.realtime

import android.app.Application
import com.ixtatia.mmparkinglib.AuthenticationTokenEnum
import com.ixtatia.mmparkinglib.ParkingStandInRule
import com.ixtatia.mmparkinglib.realtime.interfaces.RealTimeParkingDataNotifier
import com.ixtatia.mmparkinglib.realtime.network.response.RealTimeParkingSpotResponse
import com.ixtatia.mmparkinglib.shared.network.request.ParkingBoundingBoxRequest
import com.ixtatia.mmparkinglib.shared.utils.Region
import com.ixtatia.mmparkinglib.shared.utils.Stage
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealTimeParkingDataProviderTest {

    @get:Rule
    val standIn = ParkingStandInRule()

    private val box = ParkingBoundingBoxRequest(48.78, 9.17, 48.77, 9.19)

    /** Each notification as the ids of the spots it brought, or "error". */
    private fun poll(token: AuthenticationTokenEnum, count: Int): List<Any> {
        // Callbacks arrive from the polling thread, so a blocking queue hands them over; a
        // timed-out poll returns null and the !! fails the test instead of letting it hang.
        val received = LinkedBlockingQueue<Any>()
        val provider = RealTimeParkingDataProvider(Region.ECE, Stage.INT)
        provider.startRealTimeParkingPolling(box, object : RealTimeParkingDataNotifier {
            override fun onRealTimeParkingDataReceived(response: RealTimeParkingSpotResponse) {
                received.add(response.realtimeSpots!!.map { it.spotId })
            }

            override fun onRealTimeParkingError() {
                received.add("error")
            }
        }, "VIN", accessToken = token, pollingDelay = 20)
        try {
            return List(count) { received.poll(10, TimeUnit.SECONDS)!! }
        } finally {
            // Cancelling in finally stops polling even when waiting fails, so requests do not go
            // on into later tests.
            provider.cancelRealTimeParkingPolling()
        }
    }

    @Test
    fun pollingNotifiesNewSpotsThenOnlyNewerOnes() {
        assertEquals(listOf(listOf(1, 2), emptyList<Int>()), poll(AuthenticationTokenEnum.CiamAccess("token"), 2))
    }

    @Test
    fun refusedPollsNotifyErrorsAndGoOn() {
        // With an empty token every poll is refused, and each refusal is expected to notify an
        // error without ending the polling.
        assertEquals(listOf("error", "error"), poll(AuthenticationTokenEnum.CiamAccess(""), 2))
    }
}
