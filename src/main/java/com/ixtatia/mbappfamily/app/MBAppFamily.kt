/*
 * Holds the app family's process-wide state and starts its SDKs, so init must run before anything
 * else here. Until it has, the lateinit fields and the context getter throw. init also fixes the
 * order of the SDK starts, because later steps read what earlier ones set up. Most settings and
 * service getters build a fresh object on each call, from the stored application context or from
 * the region and stage selected at that moment.
 */
package com.ixtatia.mbappfamily.app

import android.app.Application
import android.content.Context
import com.ixtatia.mbappfamily.app.foreground.ActivityForegroundObservable
import com.ixtatia.mbappfamily.app.foreground.ForegroundObservable
import com.ixtatia.mbappfamily.biometric.auth.BiometricAuthenticator
import com.ixtatia.mbappfamily.business.RedirectUriProvider
import com.ixtatia.mbappfamily.business.RemoteConfigService
import com.ixtatia.mbappfamily.business.StageSelector
import com.ixtatia.mbappfamily.business.TransactionsService
import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbappfamily.featuretoggling.LocalFeatureService
import com.ixtatia.mbappfamily.implementation.AppRedirectUriProvider
import com.ixtatia.mbappfamily.implementation.BackendRemoteConfigService
import com.ixtatia.mbappfamily.implementation.BackendTransactionsService
import com.ixtatia.mbappfamily.implementation.PeriodicScheduler
import com.ixtatia.mbappfamily.implementation.SDKStageSelector
import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbappfamily.preferences.PendingAgreementsStorage
import com.ixtatia.mbappfamily.preferences.Preference
import com.ixtatia.mbappfamily.preferences.PushSettings
import com.ixtatia.mbappfamily.preferences.TrackingSettings
import com.ixtatia.mbappfamily.preferences.mbmobilesdk.MBAppFamilySettings
import com.ixtatia.mbappfamily.preferences.personalization.PersonalizationSettings
import com.ixtatia.mbappfamily.preferences.user.UserSettings
import com.ixtatia.mbappfamily.profile.locale.UserLocaleSettings
import com.ixtatia.mbappfamily.push.controller.PushController
import com.ixtatia.mbappfamily.push.controller.PushNotificationCallback
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.mbdeeplinkkit.DeepLinkServiceConfig
import com.ixtatia.mbdeeplinkkit.MBDeepLinkKit
import com.ixtatia.mbingresskit.common.authentication.AuthenticationType
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.MBMobileSDK

/**
 * The app family's entry point: [init] takes the configuration that the app builds; the rest
 * hands out the settings and services that the screens use.
 */
object MBAppFamily {

    /**
     * Null until init; both isInitialized and the context getter test it.
     */
    private var config: MBAppFamilyConfig? = null
    private lateinit var stageSelector: StageSelector
    private lateinit var foreground: ForegroundObservable
    private lateinit var featureService: FeatureService
    private lateinit var pushController: PushController
    private lateinit var localeSettings: UserLocaleSettings

    /**
     * Fails with a clear message instead of a null pointer when init was skipped.
     */
    private val context: Context
        get() = requireNotNull(config) { "MBAppFamily.init was not called." }.context

    fun init(config: MBAppFamilyConfig) {
        this.config = config
        // This cast fails unless the config holds an Application; the builder stores the
        // application context whenever one exists.
        val app = config.context as Application
        // The stage selector is set up first because MBMobileSDK.init reads its authentication
        // type and the final log line reads its region and stage.
        stageSelector = SDKStageSelector(MBAppFamilySettings(app, config.defaultEndpoint, AuthenticationType.CIAM))
        foreground = ActivityForegroundObservable(app)
        featureService = LocalFeatureService(config.featureTogglingEnabled, config.featureAttributes)
        pushController = PushController(PushSettings(app), foreground, config.pushMessageReceiver)
        localeSettings = UserLocaleSettings.load(app)
        MBMobileSDK.init(app, BackendUrls.signIn, stageSelector.getCurrentAuthenticationType())
        // Initialised with the application before MBCarKit receives it as the PIN provider.
        PopupPinProvider.init(app)
        MBCarKit.init(app, BackendUrls.vehicle, BackendUrls.vehicleSocket, PopupPinProvider)
        MBDeepLinkKit.init(DeepLinkServiceConfig.Builder(app, BackendUrls.familyApps).build())
        // With no push token provider, no token is fetched; otherwise the push controller is
        // passed along with the application.
        config.pushTokenProvider?.fetchCurrentToken(app, pushController)
        config.trackingProvider?.let { MBTrackingService.registerProvider(it) }
        MBLoggerKit.d("MBAppFamily initialised for ${selectedRegion()} ${selectedStage()}.")
    }

    fun isInitialized(): Boolean = config != null

    fun config(): MBAppFamilyConfig = requireNotNull(config) { "MBAppFamily.init was not called." }

    fun selectedRegion(): Region = stageSelector.getCurrentRegion()

    fun selectedStage(): Stage = stageSelector.getCurrentStage()

    fun stageSelector(): StageSelector = stageSelector

    val authenticationType: AuthenticationType
        get() = stageSelector.getCurrentAuthenticationType()

    /**
     * JvmName keeps this function from clashing with the property's JVM getter, which has the same
     * name, getAuthenticationType.
     */
    @JvmName("authenticationTypeOf")
    fun getAuthenticationType(): AuthenticationType = authenticationType

    fun appIdentifier(): String = context.packageName

    /**
     * Uses the app's own package name and version name, and falls back to 1.0 when the version
     * name is null.
     */
    fun ldssoParameters(): LdssoParameters = LdssoParameters(
        appIdentifier(),
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "1.0"
    )

    fun userLocaleSettings(): UserLocaleSettings = localeSettings

    /**
     * Reads the locale from the settings held in memory, not from storage.
     */
    fun userLocale(): UserLocale = localeSettings.locale

    /** Keeps [settings] as the user's country and language, also for the next start. */
    fun updateUserLocaleSettings(settings: UserLocaleSettings) {
        // The settings are saved before the in-memory copy is replaced, so the next start loads
        // the same choice.
        settings.save(context)
        localeSettings = settings
    }

    fun featureToggleService(): FeatureService = featureService

    fun foregroundObservable(): ForegroundObservable = foreground

    fun pushNotificationCallback(): PushNotificationCallback = pushController

    /**
     * Each call builds a new settings object on the application context; nothing is cached here.
     */
    fun pushSettings() = PushSettings(context)

    fun pushesEnabledPreference(): Preference<Boolean> = pushSettings().pushEnabled

    fun trackingSettings() = TrackingSettings(context)

    fun userSettings() = UserSettings(context)

    fun personalizationSettings() = PersonalizationSettings(context)

    fun pendingAgreementsStorage() = PendingAgreementsStorage(context)

    fun periodicScheduler(context: Context) = PeriodicScheduler(context)

    fun accountLinkageUrlProvider(context: Context): RedirectUriProvider<Context> = AppRedirectUriProvider(context)

    /**
     * Built on each call with the region and stage selected at that moment, so a changed selection
     * applies from the next call on.
     */
    fun remoteConfigService(): RemoteConfigService = BackendRemoteConfigService(selectedRegion(), selectedStage())

    fun transactionsService(): TransactionsService = BackendTransactionsService(selectedRegion(), selectedStage())

    /**
     * Always null: no geocoder is configured.
     */
    fun geocoder(): DealerSearchGeocoder? = null

    /** No biometric prompt is available to the app family: PINs are always typed. */
    fun biometrics(): BiometricAuthenticator? = null

    /**
     * Drops what belongs to the logged-out user: locale choice and pending agreements.
     */
    fun destroyAfterLogout() {
        // Clears the user task cache, then the pending agreements, then resets the locale and
        // keeps the reset result in memory.
        UserTask.clearCache()
        pendingAgreementsStorage().clearPendingAgreements()
        localeSettings = UserLocaleSettings.reset(context)
    }
}
