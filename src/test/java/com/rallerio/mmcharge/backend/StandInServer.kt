package com.rallerio.mmcharge.backend

import chargingserver.ChargingServerStandIn
import chargingserver.MqttBrokerStandIn
import com.rallerio.mmcharge.backend.emsp2.notification.MQTTSupport
import com.rallerio.mmcharge.backend.emsp2.notification.MQTTSupportProtocol
import com.rallerio.mmcharge.backend.environment.BackendEnvironment
import com.rallerio.mmcharge.backend.environment.EMSP1BackendRegion
import com.rallerio.mmcharge.backend.environment.EMSP1BackendStage
import com.rallerio.mmcharge.backend.environment.EMSP2BackendRegion
import com.rallerio.mmcharge.backend.environment.EMSP2BackendStage
import com.rallerio.mmcharge.common.chargingStation.CiamId
import com.rallerio.mmcharge.common.chargingStation.VinId
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource

/** The charging back ends' stand-in on a loopback port, and the environment setting pointed at it. */
class StandInServer(private val mqtt: Boolean? = false) : ExternalResource() {
    val broker = MqttBrokerStandIn()
    val standIn = ChargingServerStandIn(broker)
    private val server = MockWebServer()
    /**
     * Fixed credentials. The CIAM id "ciam-1" appears in the MQTT topic that the session tests
     * watch.
     */
    val credentials = Credentials(CiamId("ciam-1"), VinId("VIN0001"), AuthenticationToken.CiamAccess("token"))

    override fun before() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Headers are flattened into a map, so for a repeated header name only the last
                // value is kept.
                val headers = request.headers.associate { it.first to it.second }
                // The method and path are nullable on RecordedRequest, hence the !!. The body is
                // read as UTF-8 and passed on with them.
                val answer = standIn.answer(request.method!!, request.path!!, headers, request.body.readUtf8())
                return MockResponse().setResponseCode(answer.code).setBody(answer.body)
            }
        }
        // Port 0 lets the system pick a free port on the loopback address.
        server.start(InetAddress.getLoopbackAddress(), 0)
        // Set after start, because the URL needs the port that was chosen.
        BackendEnvironment.baseUrl = server.url("/").toString()
        BackendEnvironment.mqttHost = broker.host
        BackendEnvironment.mqttPort = broker.port
        // With mqtt null the factory keeps whatever MQTT support it has. True or false installs an
        // object that reports that answer.
        if (mqtt != null) EQBackendManagerFactory.mqttSupport = object : MQTTSupportProtocol {
            override fun getSupportsMQTT() = mqtt == true
        }
    }

    override fun after() {
        server.shutdown()
        broker.close()
        // Restored on every run, whatever the mqtt flag was, so later tests start from the
        // platform's MQTT support.
        EQBackendManagerFactory.mqttSupport = MQTTSupport
    }

    fun emsp1() = EQBackendManagerFactory.build(BackendEnvironment.EMSP1(EMSP1BackendRegion.ECE, EMSP1BackendStage.Int), credentials)
    fun emsp2() = EQBackendManagerFactory.build(BackendEnvironment.EMSP2(EMSP2BackendRegion.WestEurope, EMSP2BackendStage.NonProd), credentials)
}
