// Stand-in for the inbox back end (an outside server): a user's messages in their folders (inbox,
// archive, trash) with attachments, listed by page and filter, counted, read and unread, moved to
// the trash when deleted, answered through the actions a message offers, and rendered as a page.
// Every request needs a bearer token and an api key.
package kitservers

import com.google.gson.Gson
import com.google.gson.JsonParser

class InboxServerStandIn : LoopbackServer() {

    class Attachment(val key: String, val filename: String, val contentType: String?, val content: ByteArray)

    class Message(
        val key: String, val subject: String, val sender: String, val description: String?, val preview: String?,
        val createdAt: String, var read: Boolean, var folder: String, val attachments: List<Attachment> = emptyList(),
        val actions: Set<String> = emptySet(), val answers: MutableList<String> = mutableListOf()
    )

    val messages = mutableListOf(
        Message("m1", "Service due", "Workshop", "Your vehicle is due for its yearly service.", null,
            "2024-05-02T09:30:00.000Z", false, "INBOX",
            listOf(Attachment("a1", "offer.pdf", "PDF", "offer".toByteArray()), Attachment("a2", "photo.jpg", "JPEG", "photo".toByteArray()),
                Attachment("a3", "terms.doc", "MS_WORD", "terms".toByteArray())),
            setOf("OTR_ACCEPT", "OTR_CONTACT")),
        Message("m2", "Welcome", "Your car app", "", "Thanks for registering.", "2024-05-01T08:00:00.000Z", true, "INBOX"),
        Message("m3", "Old news", "Your car app", "An archived message.", null, "2024-04-01T08:00:00.000Z", true, "ARCHIVE")
    )

    /** The api keys seen, so a test can tell which the app sent. */
    val apiKeys = mutableSetOf<String>()

    private val gson = Gson()

    override fun answer(request: Request): Answer = request.requireToken {
        val apiKey = request.headers["x-api-key"] ?: return@requireToken Answer(403, "missing api key")
        apiKeys += apiKey
        val path = request.path
        if (path.firstOrNull() != "messages") return@requireToken Answer(404, "unknown endpoint")
        when {
            path.size == 1 && request.method == "GET" -> list(request)
            path.size == 2 && path[1] == "count" -> Answer(200, gson.toJson(mapOf("result" to filtered(request.query["filter"]).size)))
            else -> {
                val message = messages.firstOrNull { it.key == path[1] } ?: return@requireToken Answer(404, "no message ${path[1]}")
                when (request.method to path.drop(2).joinToString("/")) {
                    "GET" to "" -> Answer(200, gson.toJson(detail(message)))
                    "GET" to "body" -> Answer(200, body(message), "text/html")
                    "PUT" to "read" -> {
                        message.read = JsonParser.parseString(request.body).asJsonObject.get("read").asBoolean
                        Answer(204)
                    }
                    "DELETE" to "" -> {
                        message.folder = "TRASH"
                        Answer(204)
                    }
                    "POST" to "actions" -> {
                        val action = JsonParser.parseString(request.body).asJsonObject.get("action").asString
                        if (action in message.actions) {
                            message.answers += action
                            Answer(204)
                        } else {
                            Answer(409, gson.toJson(mapOf("code" to "ACTION_NOT_OFFERED", "message" to "$action is not offered")))
                        }
                    }
                    else -> if (request.method == "GET" && path.size == 4 && path[2] == "attachments") {
                        message.attachments.firstOrNull { it.key == path[3] }
                            ?.let { Answer(200, String(it.content, Charsets.ISO_8859_1), "application/octet-stream") }
                            ?: Answer(404, "no attachment ${path[3]}")
                    } else {
                        Answer(404, "unknown endpoint")
                    }
                }
            }
        }
    }

    /** "folder:INBOX,read:false" keeps the unread messages of the inbox. */
    private fun filtered(filter: String?): List<Message> {
        val conditions = filter.orEmpty().split(",").filter { it.contains(":") }.associate { it.substringBefore(":") to it.substringAfter(":") }
        return messages.filter { message ->
            conditions.all { (key, value) ->
                when (key) {
                    "folder" -> message.folder == value
                    "read" -> message.read.toString() == value
                    else -> throw IllegalArgumentException("unknown filter $key")
                }
            }
        }
    }

    private fun list(request: Request): Answer {
        val page = request.query["page"]?.toInt() ?: 0
        val size = request.query["size"]?.toInt() ?: 20
        val found = filtered(request.query["filter"]).sortedByDescending { it.createdAt }.drop(page * size).take(size)
        return Answer(200, gson.toJson(mapOf("messages" to found.map { summary(it) })))
    }

    private fun attachments(message: Message) = message.attachments.map {
        mapOf("key" to it.key, "filename" to it.filename, "contentType" to it.contentType, "size" to it.content.size)
    }

    private fun summary(message: Message) = mapOf(
        "key" to message.key, "subject" to message.subject, "sender" to message.sender, "description" to message.description,
        "preview" to message.preview, "createdAt" to message.createdAt, "read" to message.read, "folder" to message.folder,
        "attachments" to attachments(message)
    )

    private fun detail(message: Message) = mapOf(
        "key" to message.key,
        "message" to mapOf("subject" to message.subject, "sender" to message.sender, "description" to message.description,
            "preview" to message.preview, "content" to mapOf("attachments" to attachments(message))),
        "metadata" to mapOf("createdAt" to message.createdAt, "read" to message.read, "folder" to message.folder)
    )

    private fun body(message: Message) =
        "<html><head><script src=\"render-engine/rmware-$RENDER_ENGINE_VERSION.js\"></script></head>" +
            "<body><h1>${message.subject}</h1><p>${message.description ?: message.preview.orEmpty()}</p></body></html>"

    private companion object {
        const val RENDER_ENGINE_VERSION = "1.4.2"
    }
}
