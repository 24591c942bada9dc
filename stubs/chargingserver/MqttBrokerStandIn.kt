// Stand-in for the charging back end's MQTT broker, which can't be had: a small MQTT 3.1.1 broker
// on this machine's loopback address that takes connections and subscriptions to exact topic
// names, and delivers what the charging server stand-in publishes (QoS 0); a message published as
// retained is kept as its topic's last one and given to each new subscriber of the topic.
package chargingserver

import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class MqttBrokerStandIn : AutoCloseable {

    private class Client(val socket: Socket) {
        val topics: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())
        fun send(type: Int, body: ByteArray) = synchronized(this) {
            val out: OutputStream = socket.getOutputStream()
            out.write(type)
            var length = body.size
            do {
                var digit = length % 128
                length /= 128
                if (length > 0) digit = digit or 0x80
                out.write(digit)
            } while (length > 0)
            out.write(body)
            out.flush()
        }
    }

    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val clients = CopyOnWriteArrayList<Client>()
    private val retained = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()
    val port: Int get() = server.localPort
    val host: String get() = server.inetAddress.hostAddress

    init {
        thread(isDaemon = true, name = "mqtt-broker-stand-in") {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                thread(isDaemon = true) { serve(Client(socket)) }
            }
        }
    }

    fun hasSubscriber(topic: String) = clients.any { topic in it.topics }

    /** Sends the payload to every client subscribed to the topic; [retain] keeps it for those that subscribe later. */
    fun publish(topic: String, payload: String, retain: Boolean = false) {
        val name = topic.toByteArray()
        val body = byteArrayOf((name.size shr 8).toByte(), name.size.toByte()) + name + payload.toByteArray()
        if (retain) retained[topic] = body
        clients.filter { topic in it.topics }.forEach { runCatching { it.send(0x30, body) } }
    }

    private fun serve(client: Client) {
        clients += client
        try {
            val input = DataInputStream(client.socket.getInputStream())
            while (true) {
                val type = input.read()
                if (type < 0) break
                var length = 0
                var shift = 0
                do {
                    val digit = input.readUnsignedByte()
                    length += (digit and 0x7f) shl shift
                    shift += 7
                } while (digit and 0x80 != 0)
                val body = ByteArray(length).also { input.readFully(it) }
                when (type shr 4) {
                    1 -> client.send(0x20, byteArrayOf(0, 0)) // CONNECT: accepted
                    8, 10 -> { // SUBSCRIBE, UNSUBSCRIBE: packet id, then the topics
                        val subscribe = type shr 4 == 8
                        var index = 2
                        var granted = byteArrayOf()
                        val topics = mutableListOf<String>()
                        while (index < body.size) {
                            val size = ((body[index].toInt() and 0xff) shl 8) or (body[index + 1].toInt() and 0xff)
                            val topic = String(body, index + 2, size)
                            index += 2 + size
                            if (subscribe) {
                                client.topics += topic
                                topics += topic
                                granted += 0
                                index++ // requested QoS; QoS 0 is granted
                            } else client.topics -= topic
                        }
                        client.send(if (subscribe) 0x90 else 0xB0, body.copyOfRange(0, 2) + granted)
                        topics.forEach { topic -> retained[topic]?.let { client.send(0x31, it) } } // PUBLISH, retained
                    }
                    12 -> client.send(0xD0, byteArrayOf()) // PINGREQ
                    14 -> break // DISCONNECT
                }
            }
        } catch (e: Exception) {
            // the connection ended
        } finally {
            clients -= client
            runCatching { client.socket.close() }
        }
    }

    override fun close() {
        server.close()
        clients.forEach { runCatching { it.socket.close() } }
    }
}
