/*
 * Builds the menu screen's MBAppFamilyViewModel and wires each interactor it needs to the app's
 * kits and singletons. create is the only entry point. Every private helper constructs a fresh
 * interactor on each call, so two create calls share no interactor instances, only the singletons
 * those interactors read from. Locale-dependent values are passed as lambdas, so they are read
 * when an interactor invokes them rather than once at construction.
 */
package com.ixtatia.mbappfamily.menu

import android.app.Application
import com.ixtatia.mbappfamily.R
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BuildConfig
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.legal.interactor.LdssoLegalDocumentsInteractor
import com.ixtatia.mbappfamily.menu.interactor.AgreementsInteractorImpl
import com.ixtatia.mbappfamily.menu.interactor.DeepLinkInteractorImpl
import com.ixtatia.mbappfamily.menu.interactor.LogoutInteractorImpl
import com.ixtatia.mbappfamily.menu.interactor.MenuVisibilityInteractorImpl
import com.ixtatia.mbappfamily.menu.interactor.PushRegistrationInteractorImpl
import com.ixtatia.mbappfamily.menu.interactor.UserInteractorImpl
import com.ixtatia.mbappfamily.menu.interactor.VehicleImageInteractor
import com.ixtatia.mbappfamily.menu.interactor.VehicleImageInteractorImpl
import com.ixtatia.mbappfamily.menu.interactor.VehicleInteractorImpl
import com.ixtatia.mbappfamily.settings.SettingsManager
import com.ixtatia.mbappfamily.tou.ldsso.LdssoAgreementsHtmlLoader
import com.ixtatia.mbappfamily.tou.ldsso.LdssoAgreementsService
import com.ixtatia.mbappfamily.utils.PngBitmapConverter
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbdeeplinkkit.MBDeepLinkKit
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mblegal.MBLegal
import com.ixtatia.mbmobilesdk.MBMobileSDK
import java.util.Locale

/**
 * A factory class to build [MBAppFamilyViewModel].
 */
class MBAppFamilyViewModelFactory(private val app: Application) : ViewModelProvider.Factory {

    /**
     * The requested modelClass is never inspected: whatever T is asked for, an
     * MBAppFamilyViewModel is built and cast unchecked to T. FLAG_DEBUGGABLE is one bit in the
     * flags mask, so the and-test is true only when that bit is set. For example, flags 0x2 and
     * 0x2 gives 0x2, which is not 0, so the result is true.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = MBAppFamilyViewModel(
        app = app,
        // debug mode follows the installed app's debuggable flag
        allowLogOverlay = (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0,
        pushRegistrationInteractor = pushRegistrationInteractor(),
        userInteractor = userInteractor(),
        deepLinkInteractor = deepLinkInteractor(),
        agreementsInteractor = agreementsInteractor(),
        vehicleInteractor = vehicleInteractor(),
        vehicleImageInteractor = vehicleImageInteractor(app),
        menuVisibilityInteractor = featureInteractor(),
        logoutInteractor = logoutInteractor(),
        documentsInteractor = ldssoLegalInteractor()
    ) as T

    /**
     * Gets its own IngressKitTokenProvider and reads its handler from
     * SettingsManager.pushSettingsHandler(), the same way logoutInteractor does.
     */
    private fun pushRegistrationInteractor() = PushRegistrationInteractorImpl(
        pushSettings = MBAppFamily.pushSettings(),
        appId = MBAppFamily.appIdentifier(),
        tokenProvider = IngressKitTokenProvider(),
        pushSettingsHandler = SettingsManager.pushSettingsHandler()
    )

    private fun userInteractor() = UserInteractorImpl(
        tokenProvider = IngressKitTokenProvider(),
        userService = MBIngressKit.userService(),
        featureService = MBAppFamily.featureToggleService()
    )

    /**
     * countryCodeProvider re-reads the default Locale on every invocation, so a locale change made
     * after the interactor is built shows up in later fetches.
     */
    private fun deepLinkInteractor() = DeepLinkInteractorImpl(
        tokenProvider = IngressKitTokenProvider(),
        appsService = MBDeepLinkKit.appService(),
        countryCodeProvider = { Locale.getDefault().country }
    )

    /**
     * agreementsProvider yields a BCP 47 tag such as en-US. It is evaluated on each call rather
     * than captured here.
     */
    private fun agreementsInteractor() = AgreementsInteractorImpl(
        featureService = MBAppFamily.featureToggleService(),
        periodicScheduler = MBAppFamily.periodicScheduler(app),
        pendingAgreementsStorage = MBAppFamily.pendingAgreementsStorage(),
        agreementsProvider = { Locale.getDefault().toLanguageTag() }
    )

    /**
     * MBCarKit is passed twice: once as the network object itself and once as the source of
     * vehicleService.
     */
    private fun vehicleInteractor() = VehicleInteractorImpl(
        network = MBCarKit,
        tokenProvider = IngressKitTokenProvider(),
        foregroundObservable = MBAppFamily.foregroundObservable(),
        vehicleService = MBCarKit.vehicleService()
    )

    /**
     * The placeholder is decoded from resources only when the interactor invokes
     * fallbackImageFactory, and each invocation decodes a new Bitmap.
     */
    private fun vehicleImageInteractor(context: Context): VehicleImageInteractor = VehicleImageInteractorImpl(
        bitmapConverter = PngBitmapConverter(),
        fallbackImageFactory = { android.graphics.BitmapFactory.decodeResource(context.resources, R.drawable.img_vehicle_placeholder) }
    )

    /**
     * ALWAYS_SHOW_TRANSACTIONS is a compile-time constant, passed alongside the runtime feature
     * toggle service.
     */
    private fun featureInteractor() = MenuVisibilityInteractorImpl(
        alwaysShowTransactions = BuildConfig.ALWAYS_SHOW_TRANSACTIONS,
        featureService = MBAppFamily.featureToggleService()
    )

    private fun logoutInteractor() = LogoutInteractorImpl(
        pushSettingsHandler = SettingsManager.pushSettingsHandler(),
        appFamily = MBAppFamily,
        mobileSdk = MBMobileSDK,
        tokenProvider = IngressKitTokenProvider()
    )

    /**
     * Legal documents pass through three layers: the legal service and the LDSSO parameters feed
     * LdssoAgreementsService, which the HTML loader wraps. The trailing lambda supplies the user
     * locale settings each time the interactor calls it.
     */
    private fun ldssoLegalInteractor() = LdssoLegalDocumentsInteractor(
        LdssoAgreementsHtmlLoader(LdssoAgreementsService(MBLegal.legalService(), MBAppFamily.ldssoParameters()))
    ) { MBAppFamily.userLocaleSettings() }
}
