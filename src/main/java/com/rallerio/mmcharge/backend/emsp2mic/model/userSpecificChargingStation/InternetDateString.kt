package com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation

/**
 * A time stamp as the MIC back end sends it (ISO 8601), read by DateFormatterUtil.parseInternetDate.
 */
typealias InternetDateString = String
