package com.ixtatia.ris.enterprise.mymap

import android.os.Looper
import android.widget.FrameLayout
import com.ixtatia.mbcarkit.business.model.vehicle.Location
import com.ixtatia.mbcarkit.business.model.vehicle.RequiredState
import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleLocationErrorState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbingresskit.standin.SignInBackendStandIn
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.navigation.CoreNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.map.MapFragment
import java.util.Date
import org.koin.core.context.GlobalContext
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ixtatia.mbappfamily.signedInAppFamily
import com.ixtatia.mycar.di.mapModule
import com.ixtatia.ris.enterprise.mymap.categorysearch.CategorySearchModule
import com.ixtatia.ris.enterprise.mymap.di.coreModule
import com.ixtatia.ris.enterprise.mymap.di.getSharedModule
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.MyMapFeatureManager
import com.ixtatia.ris.enterprise.mymap.features.PoIDetails
import com.ixtatia.ris.enterprise.mymap.features.search.Search
import com.ixtatia.ris.enterprise.mymap.features.settings.Settings
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchFeature
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingFeature
import com.ixtatia.ris.enterprise.mymap.features.route.RouteFeature
import com.ixtatia.ris.enterprise.mymap.predictive.PredictiveNavigationModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.ixtatia.ris.enterprise.shared.sharedModule as sharedCoreModule

/**
 * The feature toggles that the app's own checker (my car part) answers; the tests switch them all on.
 */
object AllFeaturesVisible : FeatureVisibilityCheckerAbstraction {
    override fun isFeatureVisible(launchDarklyKey: String) = true
    override fun isFeatureWithServiceVisible(serviceId: Int) = true
}

/**
 * Signs in to the app family (sign-in stand-in, vehicle back end at [vehicleUrl]) and starts Koin with the map's
 * modules and features as the app does (App.setupMyMapFeatures, KoinInitializer).
 */
fun startMyMap(vehicleUrl: String = "http://127.0.0.1:9/"): SignInBackendStandIn {
    val signIn = signedInAppFamily(vehicleUrl)
    val app = RuntimeEnvironment.getApplication()
    val features = MyMapFeatureManager()
    with(features.map) {
        put(Search::class, SearchModule())
        put(PoIDetails::class, PoIDetailsModule())
        put(Settings::class, SettingsModule())
        put(Unit::class, SendToCarModule())
        put(RouteFeature::class, RouteModule())
        put(GeofencingFeature::class, GeofencingModule())
        put(CategorySearchFeature::class, CategorySearchModule())
        put(PredictiveNavigationModule::class, PredictiveNavigationModule())
    }
    stopKoin()
    startKoin {
        androidContext(app)
        modules(
            listOf(coreModule, mapModule, sharedCoreModule, getSharedModule(app, features)) +
                features.getAll().map { it.getDependencyInjectionModule() } +
                module { single<FeatureVisibilityCheckerAbstraction> { AllFeaturesVisible } }
        )
    }
    return signIn
}

/** Stops what [startMyMap] started. */
fun stopMyMap(signIn: SignInBackendStandIn) {
    stopKoin()
    signIn.close()
}

/** The map screen, shown and ready (its map view in place). */
fun openMap(): MapFragment {
    val fragment = showInActivity(MapFragment())
    idleMain { fragment.view?.findViewById<FrameLayout>(R.id.mapContainer)?.childCount ?: 0 > 0 }
    return fragment
}

/** The navigator that moves between the map's pages. */
val navigator: CoreNavigator get() = GlobalContext.get().koin.get<MapNavigator>() as CoreNavigator

/** The page shown in the map's bottom panel, once it is of type [F]. */
inline fun <reified F : Fragment> shownPage(): F {
    var page: F? = null
    idleMain { page = navigator.mapFragment?.childFragmentManager?.fragments?.lastOrNull { it is F && it.isResumed } as F?; page != null }
    return page ?: throw AssertionError("no ${F::class.simpleName} shown")
}

/** A status of the car parked at a place, as the app's vehicle updates hand it to the map. */
fun vehicleParkedAt(vin: String, latitude: Double, longitude: Double) {
    fun <T> valid(value: T) = VehicleAttribute<T, NoUnit>(StatusEnum.VALID, Date(), value, null)
    GlobalContext.get().koin.get<VehicleStatusDelegate>().onVehicleStatusUpdate(
        VehicleStatus(
            vin,
            location = Location(
                heading = valid(0.0), latitude = valid(latitude), longitude = valid(longitude),
                positionErrorState = valid(VehicleLocationErrorState.OK),
                proximityCalculationRequired = valid(RequiredState.NOT_REQUIRED)
            )
        )
    )
}

/** Shows [fragment] in an activity of its own and lets it start. */
fun <F : Fragment> showInActivity(fragment: F): F {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    idleMain()
    return fragment
}

/** Runs the main looper until [done] holds (at most ten seconds). */
fun idleMain(done: () -> Boolean = { true }) {
    val deadline = System.currentTimeMillis() + 10_000
    do {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) break
        Thread.sleep(5)
    } while (System.currentTimeMillis() < deadline)
}
