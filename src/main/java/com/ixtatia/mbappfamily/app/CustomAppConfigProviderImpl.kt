/*
 * Answers feature-flag queries by looking up CustomAppConfig entries in the set by their runtime
 * type, so a flag is on whenever an entry of its type is present.
 */
package com.ixtatia.mbappfamily.app

import com.ixtatia.mbappfamily.app.model.CustomAppConfig

class CustomAppConfigProviderImpl(
    private val config: Set<CustomAppConfig>
) : CustomAppConfigProvider {

    override fun showPrivacyAgreementConsent(): Boolean =
        config.containsType<CustomAppConfig.ShowPrivacyAgreementConsent>()

    /**
     * If several entries match, only the first one checks the region, and with no entry the answer
     * is false.
     */
    override fun shouldRequireRegistrationWithMobilePhone(expectedRegion: String): Boolean =
        config.getByType<CustomAppConfig.RequireRegistrationWithMobilePhone>()?.regionMatches(
            expectedRegion
        ) ?: false

    private inline fun <reified T : CustomAppConfig> Set<CustomAppConfig>.containsType(): Boolean =
        any { it is T }

    private inline fun <reified T : CustomAppConfig> Set<CustomAppConfig>.getByType(): T? =
        filterIsInstance<T>().firstOrNull()
}
