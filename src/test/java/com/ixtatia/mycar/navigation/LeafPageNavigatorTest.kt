/*
 * Opens every subclass of Command.Navigation.LeafPage through LeafPageNavigator on the home screen
 * of LeafPageHarness, and records which BaseDialogFragment gets a view first. Each command is
 * built by reflection from sample values, and the dialog stack is cleared between commands. A
 * throw becomes the text of its root exception instead of a page name. Results are compared as
 * "Type -> Page" strings with the expected page: the PAGES entry, or else the type's name with a
 * Dialog suffix.
 */
package com.ixtatia.mycar.navigation

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbdeeplinkkit.MBDeepLinkKit
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.shared.helper.AppFamilyProvider
import kitservers.await
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.lang.reflect.Proxy
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.full.primaryConstructor

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class LeafPageNavigatorTest {

    @get:Rule
    val harness = LeafPageHarness()

    /**
     * Each leaf-page command that a home item or a leaf page sends opens its page on the main
     * screen: the page of the command's name, or the one named here where the navigator shares or
     * renames a page.
     */
    @Test
    fun everyLeafPageCommandOpensItsPage() {
        shadowOf(harness.app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // The vehicle's remote settings and, for a user in Germany, the family apps' deep links, as the home screen loads them.
        harness.app.getKoin().get<CarExtraDataRepository>().fetchRcpAvailableSettings(VIN, null) {}
        // The country is set before the cache is cleared and the family apps are fetched, so the
        // deep links load for DE. await blocks until that fetch ends.
        MBAppFamily.updateUserLocaleSettings(MBAppFamily.userLocaleSettings().copy(countryCode = "DE"))
        MBDeepLinkKit.clearCache()
        harness.app.getKoin().get<AppFamilyProvider>().fetchAllAppFamilyAppsInformation().await()
        val created = mutableListOf<String>()
        // Only dialog fragments are recorded, in the order their views are created. The false
        // argument leaves out fragments of child managers.
        harness.home.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is BaseDialogFragment<*>) created += f.javaClass.simpleName
            }
        }, false)
        val opened = Command.Navigation.LeafPage::class.sealedSubclasses.map { type ->
            LeafPageNavigator.clearDialogStack(harness.home, withAnimation = false)
            shadowOf(Looper.getMainLooper()).idle()
            created.clear()
            val page = runCatching {
                LeafPageNavigator(harness.home).navigateToLeafPage(sample(type) as Command.Navigation.LeafPage)
                harness.idle()
                // The first dialog created is taken as the page; a command that opens no dialog
                // gives null, printed as "null".
                created.firstOrNull()
            }.getOrElse { "${generateSequence(it) { e -> e.cause }.last()}" }
            "${type.simpleName} -> $page"
        }
        val expected = Command.Navigation.LeafPage::class.sealedSubclasses.map { type ->
            "${type.simpleName} -> ${PAGES[type.simpleName] ?: type.simpleName!!.removeSuffix("Dialog") + "Dialog"}"
        }
        // The pairs match by position, since both lists map the same sealedSubclasses in the same
        // order. Only mismatches are kept, shown as "Type -> got, not wanted".
        assertEquals(emptyList<String>(), opened.zip(expected).filter { (page, wanted) -> page != wanted }.map { (page, wanted) -> "$page, not ${wanted.substringAfter("-> ")}" })
    }

    /** A value of [type] as the screens hand it on: each argument a plain value of its type. */
    private fun sample(type: KClass<*>): Any {
        // An object declaration is returned as its single instance. An abstract or sealed type is
        // replaced by its first sealed subclass, and first() throws if there is none.
        type.objectInstance?.let { return it }
        if (type.isAbstract || type.isSealed) return sample(type.sealedSubclasses.first())
        // The primary constructor is preferred, else the one with the fewest parameters. Only
        // required parameters get a sample, so defaulted ones keep their defaults.
        val constructor = type.primaryConstructor ?: type.constructors.minByOrNull { it.parameters.size }!!
        return constructor.callBy(constructor.parameters.filterNot { it.isOptional }.associateWith { sample(it.type) })
    }

    /**
     * The nullable check comes before every other case, so a String? gets null rather than "1".
     */
    private fun sample(type: KType): Any? {
        val kind = type.classifier as KClass<*>
        return when {
            type.isMarkedNullable -> null
            kind == Boolean::class -> false
            kind == Int::class -> 0
            kind == Long::class -> 0L
            kind == Double::class -> 0.0
            kind == Float::class -> 0f
            kind == String::class -> "1"
            kind == Uri::class -> Uri.EMPTY
            // A list holds one sample of its element type; for example, List<Int> gives [0].
            kind == List::class -> listOf(sample(type.arguments.first().type!!))
            kind.java.isEnum -> kind.java.enumConstants.first()
            // The proxy answers every call with Unit, whatever the method.
            kind.java.isInterface -> Proxy.newProxyInstance(kind.java.classLoader, arrayOf(kind.java)) { _, _, _ -> Unit }
            else -> sample(kind)
        }
    }

    private companion object {
        /** The pages that the navigator opens under another name than the command's. */
        val PAGES = mapOf(
            "Collision" to "ParkDamageDetectionDialog",
            "Engine" to "RemoteEngineDialog",
            "IndividualConsumptionWltpInfo" to "WltpInfoDialog",
            "ZevDepartureTime" to "DepartureTimeDialog",
            "ZevDepartureTime2" to "DepartureTimeDialog",
            "ZevChargingBreaks" to "ChargingBreaksDialog",
            "ChargingProgram" to "ChargingProgramsDialog",
            "ParkDamage" to "ParkDamageDetectionDialog",
            "WallBoxChargingHistory" to "WallBoxChargeHistoryDialog",
            "GroupedRcpLeafPage" to "GroupedRcpDialog",
            "StylesAndDisplay" to "VehicleDisplayStyleDialog",
            "AmbientLightingEffects" to "EffectsDialog",
            "RouteSettingsVignetteRoads" to "VignetteRoadsDialog",
            "VehicleSettingsOneInteraction" to "OneInteractionDialog",
            "VehicleSettingsPanelHeating" to "PanelHeatingDialog",
            "VehicleSettingsEasyEntryExit" to "EasyEntryExitDialog",
            "InteriorExteriorLightSettings" to "InteriorExteriorLightsDialog",
            "DigitalLightsCustomScenarios" to "CustomScenariosDialog",
            "AutomaticSynchronization" to "AutoSyncDialog",
            "AvpOffBoardChecks" to "AVPOffBoardChecksDialog",
            "ProfileAssignmentWizard" to "ProfileAssignmentWizardDialog",
            "StolenVehicleHelp" to "StolenVehicleHelpPreLoadingDialog",
            "StolenVehicleHelpQuickOnboarding" to "StolenVehicleHelpQuickOnboardDialog",
            "StolenVehicleCaseBuilderDialog" to "StolenVehicleHelpCaseBuilderDialog",
            "TeenageDrivingMode" to "DrivingModeDialog",
            "ValetDrivingMode" to "DrivingModeDialog",
            "GeofenceOnboardLinkFunctionality" to "GeofenceOnboardFunctionalityLinkDialog",
            "GeofenceOnboardFunctionalityViolations" to "GeofenceOnboardViolationsDialog",
            "GeofenceOnboardFunctionalityViolationDetails" to "GeofenceOnboardViolationDetailsDialog",
            "DamagePicturesQrScanner" to "DamagePicturesQrScanDialog",
            "AuxHeatDepartureTime" to "AuxHeatDepartureDialog",
            "RemoteKeyDeactivationFallBack" to "RemoteKeyDeactivationFallbackDialog"
        )
    }
}
