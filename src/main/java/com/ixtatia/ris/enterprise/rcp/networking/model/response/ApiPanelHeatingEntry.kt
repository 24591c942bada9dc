/*
 * Models the "panelheating" resource: value maps heating-zone keys such as FrontLeft to flags, and
 * optional metadata gives each zone key an integer order.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "panelheating")
class ApiPanelHeatingEntry : Resource() {
  @Json(name = "value")
  var value: Map<String, Boolean> = emptyMap()

  data class ApiPanelHeatingTypeMetaData(
    @Json(name = "order")
    val order: Map<String, Int>?,
  ) : RcpApiMetadata()

  enum class ApiPanelHeatingType(override val key: String) : KeyAwareEnum {
    // Keys are PascalCase and differ from constant names, so lookups must go through key.
    FRONT_LEFT("FrontLeft"),
    FRONT_RIGHT("FrontRight"),
    REAR_LEFT("RearLeft"),
    REAR_RIGHT("RearRight");

  }
}
