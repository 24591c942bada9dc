/*
 * Lets Gson deserialize the EMSP1Response base type by checking which marker field sits at the top
 * level of the JSON object and then delegating to the concrete success or error response class.
 */
package com.rallerio.mmcharge.backend.emsp1.deserialize

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.rallerio.mmcharge.backend.emsp1.EMSP1Parser
import com.rallerio.mmcharge.backend.emsp1.model.generic.EMSP1GenericErrorResponse
import com.rallerio.mmcharge.backend.emsp1.model.generic.EMSP1GenericResponse
import com.rallerio.mmcharge.backend.emsp1.model.generic.EMSP1Response
import java.lang.reflect.Type

class EMSP1ResponseDeserializer : JsonDeserializer<EMSP1Response> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): EMSP1Response {
        // A null element gives a null object here and ends in the exception below.
        val jsonObject = json?.asJsonObject
        // The response type is chosen by which marker field is present
        val deserializationType: Class<out EMSP1Response> = when {
            // The responseCode check comes first, so an object that contains both responseCode and
            // error-code parses as EMSP1GenericResponse.
            jsonObject != null && jsonObject.has("responseCode") -> EMSP1GenericResponse::class.java
            jsonObject != null && jsonObject.has("error-code") -> EMSP1GenericErrorResponse::class.java
            else -> throw Exception("response is ether EMSP1GenericResponse nor EMSP1GenericErrorResponse")
        }

        // Parses the original element with EMSP1Parser's Gson as the chosen concrete class. The
        // context argument is not used.
        return EMSP1Parser.gson.fromJson(json, deserializationType)
    }
}
