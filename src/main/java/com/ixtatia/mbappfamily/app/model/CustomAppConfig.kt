package com.ixtatia.mbappfamily.app.model

/**
 * Configuration of individual app features that are only provided by selected config entries.
 */
sealed class CustomAppConfig {

    /**
     * Enables a privacy agreement check.
     */
    object ShowPrivacyAgreementConsent : CustomAppConfig()

    /**
     * Enables a mobile number check for registrations for the country/region codes from [forLegalRegions].
     * Invoke [regionMatches] with a region code to check whether this extension is enabled for it.
     */
    class RequireRegistrationWithMobilePhone(private val forLegalRegions: List<String>) : CustomAppConfig() {
        /**
         * Exact, case-sensitive match. An empty region list matches no region, so the check stays
         * off.
         */
        fun regionMatches(expectedRegion: String) = forLegalRegions.contains(expectedRegion)
    }
}
