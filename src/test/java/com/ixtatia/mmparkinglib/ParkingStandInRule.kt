package com.ixtatia.mmparkinglib

import com.ixtatia.mmparkinglib.shared.network.ParkingClientBuilder
import com.ixtatia.mmparkinglib.standin.ParkingBackendStandIn
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource

/**
 * Serves the parking back-end stand-in on loopback and points the library at it; [valetBooked] is told of
 * each valet parking booking (vehicle, booking id), as the car park's driving system is.
 */
class ParkingStandInRule(private val valetBooked: (String, String) -> Unit = { _, _ -> }) : ExternalResource() {
    private val server = MockWebServer()

    override fun before() {
        val standIn = ParkingBackendStandIn(valetBooked = valetBooked)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val answer = standIn.answer(request.method!!, request.requestUrl!!, request.headers, request.body.readUtf8())
                return MockResponse().setResponseCode(answer.code).setBody(answer.body)
            }
        }
        server.start()
        ParkingClientBuilder.baseUrl = server.url("/").toString()
    }

    override fun after() {
        ParkingClientBuilder.baseUrl = null
        server.shutdown()
    }
}
