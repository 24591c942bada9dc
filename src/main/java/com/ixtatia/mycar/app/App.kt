/*
 * Application entry point that wires the app's SDKs once per process in onCreate. It first
 * registers the map feature modules and starts Koin, then sets up push, Firebase, logging and the
 * app family SDK. The app family's selected region and stage feed the ReachMe SDK configuration.
 * Subclasses may override getSpecificSDKConfig to change the push and feature-toggle setup applied
 * to the app family builder. The companion holds the running instance and a process-wide map
 * feature manager.
 */
package com.ixtatia.mycar.app

import android.app.Application
import com.ixtatia.mbappfamily.app.LogoutSessionExpiredHandler
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.MBAppFamilyConfig
import com.ixtatia.mbappfamily.app.Region
import com.ixtatia.mbappfamily.app.Stage
import com.ixtatia.mbcommonkit.tracking.TrackingProvider
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbloggerkit.PrinterConfig
import com.ixtatia.mbloggerkit.adapter.AndroidLogAdapter
import com.ixtatia.mbloggerkit.adapter.PersistingLogAdapter
import com.ixtatia.mbreachmekit.config.MBReachMeKit
import com.ixtatia.mbreachmekit.config.MBReachMeKitConfig
import com.ixtatia.mbreachmekit.config.MBReachMeKitStage
import com.ixtatia.mmparkinglib.ParkingLib
import com.ixtatia.mycar.firebase.PushSettingsManager
import com.ixtatia.mycar.rating.InAppRatingHelper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehiclePopupPinProvider
import com.ixtatia.mycar.screen.login.LoginActivity
import com.ixtatia.mycar.screen.welcome.WelcomeActivity
import com.ixtatia.mycar.shared.extension.convertToReachMeRegion
import com.ixtatia.mycar.shared.extension.getApiKey
import com.ixtatia.mycar.shared.helper.KoinInitializer
import com.ixtatia.mycar.shared.helper.ReachMeTokenProvider
import com.ixtatia.mycar.shared.push.FirebasePushTokenProvider
import com.ixtatia.mycar.shared.push.MercedesMePushReceiver
import com.ixtatia.ris.enterprise.mymap.GeofencingModule
import com.ixtatia.ris.enterprise.mymap.PoIDetailsModule
import com.ixtatia.ris.enterprise.mymap.RouteModule
import com.ixtatia.ris.enterprise.mymap.SearchModule
import com.ixtatia.ris.enterprise.mymap.SendToCarModule
import com.ixtatia.ris.enterprise.mymap.SettingsModule
import com.ixtatia.ris.enterprise.mymap.categorysearch.CategorySearchModule
import com.ixtatia.ris.enterprise.mymap.features.MyMapFeatureManager
import com.ixtatia.ris.enterprise.mymap.features.PoIDetails
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchFeature
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingFeature
import com.ixtatia.ris.enterprise.mymap.features.route.RouteFeature
import com.ixtatia.ris.enterprise.mymap.features.search.Search
import com.ixtatia.ris.enterprise.mymap.features.settings.Settings
import com.ixtatia.ris.enterprise.mymap.predictive.PredictiveNavigationModule
import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen
import io.reactivex.plugins.RxJavaPlugins
import org.koin.android.ext.android.getKoin

open class App : Application() {

    /**
     * Called from setupAppFamily after the default region and stage are set and before the
     * session-expired handler is added. The base version enables feature toggling with the app
     * version attribute, registers the Firebase push token provider and adds the push receiver.
     */
    open fun getSpecificSDKConfig(appFamilyBuilder: MBAppFamilyConfig.Builder) {
        appFamilyBuilder
            .enableFeatureToggling(true, attributes = mapOf(LD_ANDROID_APP_VERSION to "1.6.3"))
            .withPushTokenProvider(FirebasePushTokenProvider(), false)
            .withPushMessageReceiver(MercedesMePushReceiver(this))
    }

    private fun setupAppFamily(): MBAppFamilyConfig {
        // The handler is initialised with the login screen before it is handed to the builder
        // below.
        LogoutSessionExpiredHandler.init(this, LoginActivity::class.java)
        val appFamilyBuilder = MBAppFamilyConfig.Builder(
            context = this,
            showDebugLogs = false,
            playStoreAppId = "<PLAY_STORE_APP_ID>",
            huaweiClientId = "<HUAWEI_CLIENT_ID>",
            huaweiAppId = "<HUAWEI_APP_ID>"
        )
            .useInitialActivity(WelcomeActivity::class.java)
            .usePeriodicReconnect(5, 5)
            .defaultRegionAndStage(
                region = Region.valueOf("AMAP"),
                stage = Stage.valueOf("PROD")
            ).apply {
                getSpecificSDKConfig(this)
            }.useSessionExpiredHandler(LogoutSessionExpiredHandler).apply {
                // Resolving through Koin needs KoinInitializer.initKoin to have run, which
                // onCreate does first; without a TrackingProvider binding, getOrNull yields null
                // and tracking stays off.
                getKoin().getOrNull<TrackingProvider>()?.let {
                    MBLoggerKit.d("Tracking configured with $it")
                    enableTracking(it)
                }
            }.build()
        MBAppFamily.init(appFamilyBuilder)
        return appFamilyBuilder
    }

    private fun setupLogsPrinter() =
        MBLoggerKit.usePrinterConfig(
            PrinterConfig.Builder()
                .addAdapter(
                    AndroidLogAdapter.Builder()
                        .setLoggingEnabled(false)
                        .build()
                )
                .addAdapter(
                    PersistingLogAdapter.Builder(this)
                        .setLoggingEnabled(false)
                        .build()
                )
                .build()
        )

    override fun onCreate() {
        super.onCreate()
        // Set before anything else so that code run during the later setup can reach App.instance.
        instance = this

        setupMyMapFeatures(myMapFeatureManager)
        // The feature map must be filled before Koin is started with the manager.
        KoinInitializer.initKoin(this, myMapFeatureManager)
        PushSettingsManager.initFirebasePush(this)
        FirebaseApp.initializeApp(this)
        setupLogsPrinter()
        // Must run before the ReachMe setup, which reads the app family's selected stage and
        // region.
        setupAppFamily()

        getStageByBuildType().let { stage ->
            MBReachMeKit.init(
                MBReachMeKitConfig.Builder(
                    context = this, apiKey = stage.getApiKey(), tokenProvider = ReachMeTokenProvider(),
                    region = MBAppFamily.selectedRegion().convertToReachMeRegion(), stage = stage
                ).build()
            )
        }

        AndroidThreeTen.init(this)
        ParkingLib.init(this)
        // Counts this process start as a session only when an InAppRatingHelper is bound in Koin.
        getKoin().getOrNull<InAppRatingHelper>()?.incrementSessions()

        // With a global RxJava error handler set, undeliverable stream errors are logged instead
        // of being passed to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler {
            MBLoggerKit.e("RX CRASH", throwable = it)
        }
        StolenVehiclePopupPinProvider.init(this)
    }

    /**
     * Only PROD maps to the ReachMe PROD stage; every other app family stage maps to INT.
     */
    private fun getStageByBuildType(): MBReachMeKitStage =
        if (MBAppFamily.selectedStage() == Stage.PROD) MBReachMeKitStage.PROD else MBReachMeKitStage.INT

    private fun setupMyMapFeatures(featureManager: MyMapFeatureManager) {
        // Each entry pairs a key class with the module registered for it.
        with(featureManager.map) {
            put(Search::class, SearchModule())
            put(PoIDetails::class, PoIDetailsModule())
            put(Settings::class, SettingsModule())
            put(Unit::class, SendToCarModule())
            put(RouteFeature::class, RouteModule())
            put(GeofencingFeature::class, GeofencingModule())
            put(CategorySearchFeature::class, CategorySearchModule())
            put(PredictiveNavigationModule::class, PredictiveNavigationModule())
        }
    }

    companion object {
        /**
         * Reading it before onCreate has run throws, since a lateinit property has no value until
         * then.
         */
        lateinit var instance: App

        /**
         * One manager per process, shared by setupMyMapFeatures and KoinInitializer.
         */
        val myMapFeatureManager = MyMapFeatureManager()
        /**
         * Attribute key under which the app version is sent to feature toggling.
         */
        const val LD_ANDROID_APP_VERSION = "android_app_version"
    }

}
