/*
 * Checks how MBParkingErrorParser.getParkingException turns an error response body into an
 * MBParkingKitError. From an errors list it takes the first entry, preferring code over errorCode
 * and errorMessage over message, and it keeps url. A bare object without a list is read as well.
 * Unknown codes, text that is not JSON and a null body all give ParkingErrorCode.UNKNOWN.
 */
package com.ixtatia.mmparkinglib.shared.network.errorhandler

import android.app.Application
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MBParkingErrorParserTest {

    /**
     * A null json passes a null body, as for a response without an error body.
     */
    private fun parse(json: String?) = MBParkingErrorParser.getParkingException(json?.toResponseBody())

    @Test
    fun firstErrorOfTheListWithCodeBeforeErrorCodeAndErrorMessageBeforeMessage() {
        val error = parse(
            """{"errors":[{"errorCode":"user.notactive","code":"ERR_BOOKING_OVERLAPPING","message":"m","errorMessage":"em","url":"u"},
               {"errorCode":"user.notregistered"}]}"""
        )
        // The first entry's code decides; its own errorCode and the second entry are ignored.
        assertEquals(ParkingErrorCode.RESERVATION_OVERLAPPING, error.parkingErrorCode)
        assertEquals("em", error.errorMessage)
        assertEquals("u", error.url)
    }

    @Test
    fun unknownCodesMissingOrBrokenBodiesGiveUnknown() {
        assertEquals(ParkingErrorCode.INVALID_FIN_OR_VIN, parse("""{"errorCode":"vehicle.finorvin.invalid"}""").parkingErrorCode)
        assertEquals(ParkingErrorCode.UNKNOWN, parse("""{"errorCode":"no.such.code"}""").parkingErrorCode)
        assertEquals(ParkingErrorCode.UNKNOWN, parse("not json").parkingErrorCode)
        assertEquals(ParkingErrorCode.UNKNOWN, parse(null).parkingErrorCode)
    }
}
