/*
 * Checks vehicle commands end to end through MBCarKit against a VehicleBackendStandIn reached over
 * a MockWebServer WebSocket. Before each test, connect() queues the socket upgrade, initialises
 * the kit and waits for the socket to connect; no command may be sent before that. The PinProvider
 * answers every PIN request with pinToGive and logs each outcome to pinEvents. A Recorder collects
 * the status updates and the final success or errors of one command. waitFor keeps idling the
 * Robolectric main looper so that work posted to it runs before the assertions read the results.
 */
package com.ixtatia.mbcarkit.business

import android.app.Application
import android.os.Looper
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.command.DoorsUnlockError
import com.ixtatia.mbcarkit.business.model.command.EngineStartError
import com.ixtatia.mbcarkit.business.model.command.InternalVehicleCommandError
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandCallback
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandError
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandStatus
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandStatusUpdate
import com.ixtatia.mbcarkit.business.model.vehicle.LockStatus
import com.ixtatia.mbcarkit.standin.VehicleBackendStandIn
import com.ixtatia.mbnetworkkit.socket.ConnectionState
import com.ixtatia.mbnetworkkit.socket.SocketConnectionListener
import com.ixtatia.mbnetworkkit.socket.SocketService
import okhttp3.Response
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleCommandTest {

    private val server = MockWebServer()
    /**
     * The back end accepts this PIN, so a pinToGive of "1234" is confirmed and any other value
     * counts as invalid.
     */
    private val standIn = VehicleBackendStandIn(pin = "1234")
    /**
     * This is mutable so a test can switch to a wrong PIN partway through, as the error test does
     * with "0000".
     */
    private var pinToGive = "1234"
    /**
     * Entries arrive in call order, for example "accepted 1234" and then "invalid 0000, 2 left",
     * so tests can check the last one or the whole list.
     */
    private val pinEvents = mutableListOf<String>()

    private val pinProvider = object : PinProvider {
        // Answers at once by confirming the request with the current pinToGive, so no test has to
        // step in to supply a PIN.
        override fun requestPin(pinRequest: PinRequest) = pinRequest.confirmPin(pinToGive)
        override fun handlePinAccepted(pin: String) = pinEvents.add("accepted $pin")
        override fun handlePinInvalid(pin: String, attempts: Int) = pinEvents.add("invalid $pin, $attempts left")
        override fun handleUserBlocked(pin: String, attempts: Int, blockingTimeSeconds: Long) = pinEvents.add("blocked")
    }

    /**
     * errors stays null until onError runs, so null means "not finished" in send's wait condition.
     * Of each update, statuses keeps only its commandStatus, in arrival order.
     */
    private class Recorder<E : VehicleCommandError> : VehicleCommandCallback<E> {
        val statuses = mutableListOf<VehicleCommandStatus>()
        var errors: List<E>? = null
        var succeeded = false
        override fun onUpdate(status: VehicleCommandStatusUpdate) {
            statuses += status.status.commandStatus
        }
        override fun onSuccess(timestamp: Long?) {
            succeeded = true
        }
        override fun onError(timestamp: Long?, errors: List<E>) {
            this.errors = errors
        }
    }

    @Before
    fun connect() {
        // MockWebServer answers requests in the order responses were queued, so the upgrade
        // response must be queued before the kit opens the socket.
        server.enqueue(MockResponse().withWebSocketUpgrade(standIn.socket { emptyList() }))
        // The REST base URL and the socket URL both point at the same MockWebServer.
        MBCarKit.init(RuntimeEnvironment.getApplication(), server.url("/").toString(), server.url("/socket").toString(), pinProvider)
        var connected = false
        // The flag turns true on Connected and back to false on any other state, so waitFor only
        // stops once the socket is actually connected.
        SocketService.connectToWebSocket("token", object : SocketConnectionListener {
            override fun connectionStateChanged(connectionState: ConnectionState) {
                connected = connectionState is ConnectionState.Connected
            }
        })
        waitFor { connected }
    }

    @After
    fun disconnect() {
        // The socket is closed before the server shuts down, so the connection ends from the
        // client side.
        SocketService.disconnectFromWebSocket()
        server.shutdown()
    }

    /**
     * Used where only the final outcome matters. It returns once the command has either succeeded
     * or reported errors.
     */
    private fun <E : VehicleCommandError> send(command: VehicleCommand<E>): Recorder<E> {
        val recorder = Recorder<E>()
        MBCarKit.sendVehicleCommand(command, recorder)
        waitFor { recorder.succeeded || recorder.errors != null }
        return recorder
    }

    /**
     * Polls every 10 ms for up to 10 seconds. It returns quietly at the deadline, so a timeout
     * shows up as a failed assertion after the call rather than as an exception.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun `a command goes to the vehicle back end, reports its progress and its effect reaches the status`() {
        MBCarKit.selectVehicle("VIN-COMMAND-1")
        val unlock = VehicleCommand.DoorsUnlock("VIN-COMMAND-1")
        val recorder = Recorder<DoorsUnlockError>()
        MBCarKit.sendVehicleCommand(unlock, recorder)
        assertNotNull(MBCarKit.commandVehicleApiRequest(unlock))
        // The wait covers both success and the new door state, since the command's success and the
        // resulting status update are checked as two separate results.
        waitFor { recorder.succeeded && MBCarKit.loadCurrentVehicleState("VIN-COMMAND-1").doors.frontLeft.lockStatus.value != null }

        assertEquals(true, recorder.succeeded)
        // Exactly these three progress statuses, in this order, come before success.
        assertEquals(listOf(VehicleCommandStatus.ABOUT_TO_SEND, VehicleCommandStatus.ACCEPTED, VehicleCommandStatus.PROCESSING), recorder.statuses)
        // A single entry shows that the PIN was asked for and accepted exactly once.
        assertEquals(listOf("accepted 1234"), pinEvents)
        assertNull(MBCarKit.commandVehicleApiRequest(unlock))
        assertEquals(LockStatus.UNLOCKED, MBCarKit.loadCurrentVehicleState("VIN-COMMAND-1").doors.frontLeft.lockStatus.value)
    }

    @Test
    fun `the back end's errors come back as the command's own errors`() {
        // Unlocking the doors first is what makes the following EngineStart fail with
        // DoorsNotLocked.
        send(VehicleCommand.DoorsUnlock("VIN-COMMAND-2"))
        assertEquals(listOf(EngineStartError.DoorsNotLocked), send(VehicleCommand.EngineStart("VIN-COMMAND-2")).errors)

        pinToGive = "0000"
        // With the wrong PIN the command fails with exactly one error, a
        // DoorsUnlockError.GenericError whose errorCode is InternalVehicleCommandError.PinInvalid.
        val error = send(VehicleCommand.DoorsUnlock("VIN-COMMAND-2")).errors!!.single()
        assertEquals(DoorsUnlockError.GenericError::class.java, error.javaClass)
        assertEquals(InternalVehicleCommandError.PinInvalid, error.errorCode)
        // The PinProvider is also told the attempts left, here 2 after one wrong try.
        assertEquals("invalid 0000, 2 left", pinEvents.last())

        // With the socket gone, the command cannot reach the back end and ends with CommandFailed
        // instead.
        SocketService.disconnectFromWebSocket()
        assertEquals(listOf(InternalVehicleCommandError.CommandFailed), send(VehicleCommand.EngineStop("VIN-COMMAND-2")).errors)
    }
}
