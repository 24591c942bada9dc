/*
 * Gson deserializer that maps a JSON string to the DeepLinkAppTarget constant with that linkId,
 * and throws IllegalStateException when no constant matches.
 */
package com.ixtatia.mycar.personalized.familypanels.providers.digitalassistant

import com.ixtatia.mycar.shared.helper.DeepLinkAppTarget
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class DeepLinkAppTargetDeserializer : JsonDeserializer<DeepLinkAppTarget> {


  /**
   * Built once on first use; if two constants share a linkId, associateBy keeps the later one.
   */
  private val enumValues: Map<String, DeepLinkAppTarget> by lazy {
    DeepLinkAppTarget.values().associateBy(DeepLinkAppTarget::linkId)
  }

  override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DeepLinkAppTarget {
    val linkId = json.asString
    return checkNotNull(enumValues[linkId]) {
      "The value $linkId could not be found in enum DeepAppLinkTarget."
    }
  }
}
