package com.ixtatia.mbappfamily.app

/**
 * Where the back ends of the app family are: each a setting (system property), on this machine
 * unless it is set.
 */
object BackendUrls {
    /** Sign-in, user and legal documents (MBIngressKit, MBLegal). */
    val signIn: String
        get() = System.getProperty("mbappfamily.signInUrl") ?: "http://localhost:8081/"

    /** The vehicles and their services (MBCarKit). */
    val vehicle: String
        get() = System.getProperty("mbappfamily.vehicleUrl") ?: "http://localhost:8082/"

    /** The vehicle socket. */
    val vehicleSocket: String
        get() = System.getProperty("mbappfamily.vehicleSocketUrl") ?: "ws://localhost:8082/socket"

    /** The apps of the family and their deep links (MBDeepLinkKit). */
    val familyApps: String
        get() = System.getProperty("mbappfamily.familyAppsUrl") ?: "http://localhost:8083/"

    /** The customer support: phone numbers, messages and the bot (MBSupportKit). */
    val support: String
        get() = System.getProperty("mbappfamily.supportUrl") ?: "http://localhost:8084/"

    /** The feature toggle service; none unless it is set, and each toggle keeps its fallback. */
    val featureToggles: String?
        get() = System.getProperty("mbappfamily.featureTogglesUrl")
}
