/*
 * Serializable holder of an optional thumbnail URL and a required image URL.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import java.io.Serializable

data class ChargingStationImage(val thumbnailUrlString: String?, val urlString: String): Serializable
