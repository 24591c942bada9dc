/*
 * Models the "navivignetteroadoptions" resource. Value maps three-letter country keys to flags.
 * Unlike the lane and time format entries, the metadata's accepted values are read straight into
 * enum constants rather than kept as strings.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * Data holder wrapper used for deserialize response of navigation vignette road options
 */
@JsonApi(type = "navivignetteroadoptions")
class ApiNaviVignetteRoadOptionsEntry : Resource() {

  /**
   * Map keys are expected to match ApiNaviVignetteRoadOption keys; the map is empty when the field
   * is missing.
   */
  @Json(name = "value")
  var value: Map<String, Boolean> = emptyMap()

  /**
   * The JSON field acceptedValues is bound to the differently named property acceptedKeys.
   */
  data class ApiNaviVignetteRoadsMetaData(
    @Json(name = "acceptedValues")
    val acceptedKeys: List<ApiNaviVignetteRoadOption>,
  ) : RcpApiMetadata()

  /**
   * Each key equals its constant name, so matching by name or by key gives the same constant.
   */
  enum class ApiNaviVignetteRoadOption(override val key: String) : KeyAwareEnum {
    ALB("ALB"),
    AND("AND"),
    AUT("AUT"),
    AZE("AZE"),
    BLR("BLR"),
    BEL("BEL"),
    BIH("BIH"),
    BGR("BGR"),
    HRV("HRV"),
    CYP("CYP"),
    CZE("CZE"),
    DNK("DNK"),
    EST("EST"),
    FRO("FRO"),
    FIN("FIN"),
    FRA("FRA"),
    DEU("DEU"),
    GIB("GIB"),
    GBR("GBR"),
    GRC("GRC"),
    HUN("HUN"),
    ISL("ISL"),
    IRL("IRL"),
    ISR("ISR"),
    ITA("ITA"),
    KAZ("KAZ"),
    XKX("XKX"),
    LVA("LVA"),
    LIE("LIE"),
    LTU("LTU"),
    LUX("LUX"),
    MKD("MKD"),
    MLT("MLT"),
    MDA("MDA"),
    MCO("MCO"),
    MNE("MNE"),
    NLD("NLD"),
    NOR("NOR"),
    POL("POL"),
    PRT("PRT"),
    ROU("ROU"),
    RUS("RUS"),
    SMR("SMR"),
    SRB("SRB"),
    SVK("SVK"),
    SVN("SVN"),
    ESP("ESP"),
    SWE("SWE"),
    CHE("CHE"),
    TUR("TUR"),
    UKR("UKR"),
    VAT("VAT");

  }
}
