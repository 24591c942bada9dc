package com.ixtatia.payment.berthapaysdk.fueling.api.model

/**
 * The answer to a station lookup: the station under the JSON key "data".
 */
data class FillingStationResponse(val data: FillingStationDetails)
