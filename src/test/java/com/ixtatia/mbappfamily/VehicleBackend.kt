package com.ixtatia.mbappfamily

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/** The vehicle back end for the tests: answers by method and path, records what was sent. */
class VehicleBackend(private val answers: Map<String, String>) : AutoCloseable {

    val server = MockWebServer()
    val requests = mutableListOf<String>()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val key = request.method + " " + request.requestUrl!!.encodedPath.trim('/')
                synchronized(requests) { requests += key }
                return answers[key]?.let { MockResponse().setBody(it).setHeader("Content-Type", "application/json") }
                    ?: MockResponse().setResponseCode(404)
            }
        }
        server.start()
    }

    val url: String
        get() = server.url("/").toString()

    fun sent(key: String) = synchronized(requests) { key in requests }

    override fun close() = server.shutdown()
}

const val VIN = "WDD2130041A000001"

const val VEHICLES = """{"vehicles":[{"finOrVin":"$VIN","vin":"$VIN","model":"EQC 400","licensePlate":"S-MB 1",
    "fuelType":"ELECTRIC","trustLevel":3,"isOwner":true,"dealers":[]}]}"""
