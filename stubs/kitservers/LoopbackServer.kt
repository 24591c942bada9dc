// Base of the stand-ins for the kits' back ends (inbox, call centre support, family apps), which
// can't be had: an HTTP server on this machine's loopback address, on a free port, handing each
// request to the stand-in's own answer.
package kitservers

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

abstract class LoopbackServer : Closeable {

    class Request(
        val method: String, val path: List<String>, val query: Map<String, String>, val authorization: String?, val body: String,
        val headers: Map<String, String> = emptyMap()
    )

    class Answer(val status: Int, val body: String = "", val contentType: String = "application/json")

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    init {
        server.createContext("/") { exchange -> respond(exchange) }
        server.start()
    }

    /** The base URL the kits are pointed at. */
    val baseUrl: String
        get() = "http://localhost:${server.address.port}/"

    protected abstract fun answer(request: Request): Answer

    /** 401 unless the request carries a bearer token. */
    protected fun Request.requireToken(answer: () -> Answer): Answer =
        if (authorization?.startsWith("Bearer ") == true && authorization.length > "Bearer ".length) answer() else Answer(401, "missing token")

    private fun respond(exchange: HttpExchange) {
        val uri = exchange.requestURI
        // A parameter given more than once (a list) has its values joined by commas.
        val query = uri.rawQuery.orEmpty().split("&").filter { it.contains("=") }.groupBy(
            { URLDecoder.decode(it.substringBefore("="), "UTF-8") }, { URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        ).mapValues { it.value.joinToString(",") }
        val request = Request(
            exchange.requestMethod,
            uri.path.split("/").filter { it.isNotEmpty() },
            query,
            exchange.requestHeaders.getFirst("Authorization"),
            exchange.requestBody.readBytes().toString(Charsets.UTF_8),
            exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        )
        val answer = try {
            synchronized(this) { answer(request) }
        } catch (e: RuntimeException) {
            Answer(400, e.message.orEmpty(), "text/plain")
        }
        val bytes = answer.body.toByteArray(if (answer.contentType == "application/octet-stream") Charsets.ISO_8859_1 else Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", answer.contentType)
        exchange.sendResponseHeaders(answer.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
        exchange.close()
    }

    override fun close() = server.stop(0)
}
