// Stand-in for the feature toggle service (an outside server): the app's flags, kept in the plain
// data file feature-toggles.txt beside this one, each evaluated for the user context (user,
// country) and the attributes that the app sends. The system property
// "mbappfamily.featureTogglesUrl" points the app at it.
package kitservers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

class FeatureToggleServerStandIn(data: File = File("stubs/kitservers/feature-toggles.txt")) : LoopbackServer() {

    /** A flag: when [on], on only where each of its [conditions] holds (country=DE,AT or android_app_version>=1.6). */
    private class Flag(val on: Boolean, val conditions: List<String> = emptyList())

    private val flags: MutableMap<String, Flag> = data.readLines().map { it.substringBefore('#').trim() }.filter { it.isNotEmpty() }
        .associateTo(linkedMapOf()) { line -> line.split(Regex("\\s+")).let { it[0] to Flag(it[1] == "on", it.drop(2)) } }

    /** Turns these flags on for every user. */
    fun turnOn(vararg keys: String) = keys.forEach { flags[it] = Flag(true) }

    private val gson = Gson()

    override fun answer(request: Request): Answer = when (request.method to request.path.joinToString("/")) {
        "POST" to "v1/toggles" -> {
            val context = gson.fromJson<Map<String, Any?>>(request.body, object : TypeToken<Map<String, Any?>>() {}.type)
            @Suppress("UNCHECKED_CAST")
            val attributes = (context["attributes"] as? Map<String, String>).orEmpty() +
                listOf("user", "country").mapNotNull { name -> (context[name] as? String)?.let { name to it } }
            Answer(200, gson.toJson(flags.mapValues { (_, flag) -> flag.on && flag.conditions.all { holds(it, attributes) } }))
        }
        else -> Answer(404, "unknown endpoint")
    }

    private fun holds(condition: String, attributes: Map<String, String>): Boolean {
        val (name, operator, value) = Regex("([\\w-]+)(>=|=)(.+)").matchEntire(condition)?.destructured
            ?: throw IllegalArgumentException("unknown condition $condition")
        val actual = attributes[name] ?: return false
        return if (operator == "=") actual.uppercase() in value.uppercase().split(",") else atLeast(actual, value)
    }

    private fun atLeast(version: String, minimum: String): Boolean {
        val (have, need) = listOf(version, minimum).map { v -> v.split(".").map { it.toIntOrNull() ?: 0 } }
        val first = (0 until maxOf(have.size, need.size)).map { have.getOrElse(it) { 0 } - need.getOrElse(it) { 0 } }.firstOrNull { it != 0 }
        return (first ?: 0) >= 0
    }
}
