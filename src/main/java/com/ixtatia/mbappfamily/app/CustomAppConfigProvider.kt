/*
 * Contract for app feature flags, including region-specific phone registration.
 */
package com.ixtatia.mbappfamily.app

interface CustomAppConfigProvider {

    fun showPrivacyAgreementConsent(): Boolean
    fun shouldRequireRegistrationWithMobilePhone(expectedRegion: String): Boolean
}
