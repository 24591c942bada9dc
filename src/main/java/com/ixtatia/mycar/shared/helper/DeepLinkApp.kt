/*
 * Each constant pairs a short-link app with its string id, read through appId.
 */
package com.ixtatia.mycar.shared.helper

/**
 * Short link app identifiers
 */
enum class DeepLinkApp(val appId: String) {
    ME_SERVICE("rs-assistant"),
    ME_STORE("rs-store"),
    REMOTE_PARKING("rs-remote-parking"),
    ME_CAR("rs-car"),
    MME_US("us-mme"),
    US_INTERNAL_SURVEY("us-internal-survey");
}
