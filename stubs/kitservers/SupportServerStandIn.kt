// Stand-in for the call centre support back end and its bot (an outside server): call centre phone
// numbers per locale, support mails, feedback and call data kept in its outbox after a security
// check of their text, and bot answers looked up from a small list of topics (a blank answer when no
// topic fits, so that the app mails the question to the support team).
package kitservers

import com.google.gson.JsonObject
import com.google.gson.JsonParser

class SupportServerStandIn : LoopbackServer() {

    private val phoneNumbers = mapOf(
        "de-DE" to "+49 800 000 2000",
        "en-GB" to "+44 800 000 2000",
        "en-US" to "+1 800 000 2000"
    )

    private val topics = mapOf(
        "charging" to "Charging can be started and scheduled on the charging page of your vehicle.",
        "lock" to "Doors can be locked and unlocked on the doors page of your vehicle.",
        "password" to "You can reset your password on the login page."
    )

    /** Mails, feedback and call data received, as (kind, body). */
    val outbox = mutableListOf<Pair<String, JsonObject>>()

    override fun answer(request: Request): Answer = when (request.method to request.path.joinToString("/")) {
        "GET" to "phone-number" -> {
            val locale = request.query["locale"].orEmpty()
            phoneNumbers[locale]?.let { Answer(200, it, "text/plain") } ?: Answer(404, "no call centre for $locale", "text/plain")
        }
        "POST" to "support-mail" -> request.requireToken { receive("support-mail", request, "question") }
        "POST" to "feedback" -> request.requireToken { receive("feedback", request, "message") }
        "POST" to "call-data" -> request.requireToken { receive("call-data", request, "phoneNumber") }
        "POST" to "bot/answer" -> request.requireToken { botAnswer(JsonParser.parseString(request.body).asJsonObject) }
        else -> Answer(404, "unknown endpoint")
    }

    private fun receive(kind: String, request: Request, textField: String): Answer {
        val body = JsonParser.parseString(request.body).asJsonObject
        val text = body.get(textField)?.asString ?: return Answer(400, "missing $textField", "text/plain")
        if (text.contains("<script", ignoreCase = true)) return Answer(400, "message failed security-check", "text/plain")
        outbox += kind to body
        return Answer(204)
    }

    private fun botAnswer(question: JsonObject): Answer {
        val text = question.get("question")?.asString?.lowercase() ?: return Answer(400, "missing question", "text/plain")
        val answer = topics.entries.firstOrNull { text.contains(it.key) }?.value
        return Answer(200, answer.orEmpty(), "text/plain")
    }
}
