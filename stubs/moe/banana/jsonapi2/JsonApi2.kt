// Stand-in for jsonapi2 (moe.banana), the JSON:API reader for Moshi and Retrofit that no registry serves:
// the resource annotation and base class, the document, Moshi's adapter factory and Retrofit's converter,
// with only the members that the remote configuration code calls.
package moe.banana.jsonapi2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** Binds a [Resource] class to its JSON:API type. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class JsonApi(val type: String)

/**
 * A JSON:API resource: its attributes are the subclass's own properties; [attributes] and [meta] keep the raw
 * values as read (maps, lists, strings, numbers, booleans).
 */
open class Resource {
    @Transient var id: String? = null
    @Transient var type: String? = null
    @Transient var attributes: Map<String, Any?> = emptyMap()
    @Transient var meta: Map<String, Any?>? = null
}

/** A JSON:API document: its primary data (one resource or many) and the included resources. */
class Document(val data: List<Resource>, val included: List<Resource>) {
    /** Every resource of the document, primary data first. */
    fun resources(): List<Resource> = data + included
}

/** Reads and writes [Document]s, making each resource of a registered type an instance of its class. */
class ResourceAdapterFactory private constructor(private val types: Map<String, Class<out Resource>>) :
    JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? =
        if (Types.getRawType(type) == Document::class.java) DocumentAdapter(moshi) else null

    private inner class DocumentAdapter(private val moshi: Moshi) : JsonAdapter<Document>() {

        override fun fromJson(reader: JsonReader): Document? {
            val json = reader.readJsonValue() as? Map<*, *> ?: return null
            val data = when (val value = json["data"]) {
                is List<*> -> value.mapNotNull { toResource(it) }
                else -> listOfNotNull(toResource(value))
            }
            val included = (json["included"] as? List<*>)?.mapNotNull { toResource(it) } ?: emptyList()
            return Document(data, included)
        }

        @Suppress("UNCHECKED_CAST")
        private fun toResource(value: Any?): Resource? {
            val json = value as? Map<String, Any?> ?: return null
            val type = json["type"] as? String
            val attributes = json["attributes"] as? Map<String, Any?> ?: emptyMap()
            val resource = types[type]?.let { moshi.adapter(it).fromJsonValue(attributes) } ?: Resource()
            resource.id = json["id"]?.toString()
            resource.type = type
            resource.attributes = attributes
            resource.meta = json["meta"] as? Map<String, Any?>
            return resource
        }

        override fun toJson(writer: JsonWriter, value: Document?) {
            val json = value?.let { document ->
                mapOf("data" to document.data.map { toJsonValue(it) },
                    "included" to document.included.map { toJsonValue(it) })
            }
            moshi.adapter(Any::class.java).toJson(writer, json)
        }

        @Suppress("UNCHECKED_CAST")
        private fun toJsonValue(resource: Resource): Map<String, Any?> {
            val adapter = (types[resource.type] ?: return mapOf("type" to resource.type, "id" to resource.id,
                "attributes" to resource.attributes, "meta" to resource.meta)).let { moshi.adapter(it) as JsonAdapter<Resource> }
            return mapOf("type" to resource.type, "id" to resource.id, "attributes" to adapter.toJsonValue(resource),
                "meta" to resource.meta)
        }
    }

    class Builder internal constructor() {
        private val types = LinkedHashMap<String, Class<out Resource>>()

        fun add(type: Class<out Resource>): Builder {
            val annotation = type.getAnnotation(JsonApi::class.java)
                ?: throw IllegalArgumentException("${type.name} has no @JsonApi type")
            types[annotation.type] = type
            return this
        }

        fun build() = ResourceAdapterFactory(types)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

/** Retrofit converter that reads response bodies declared as [Document] with the given Moshi. */
class JsonApiConverterFactory private constructor(private val moshi: Moshi) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit)
            : Converter<ResponseBody, *>? {
        if (Types.getRawType(type) != Document::class.java) return null
        val adapter = moshi.adapter(Document::class.java)
        return Converter<ResponseBody, Document> { body -> body.use { adapter.fromJson(it.source()) } }
    }

    companion object {
        @JvmStatic
        fun create(moshi: Moshi) = JsonApiConverterFactory(moshi)
    }
}
