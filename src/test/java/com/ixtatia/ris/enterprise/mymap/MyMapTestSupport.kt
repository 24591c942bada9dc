package com.ixtatia.ris.enterprise.mymap

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.MyCarApp
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.screen.drawnInWindow
import com.ixtatia.mycar.screen.main.HomeNavigationPageViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentCategorySearchNewBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchFragment
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.CategorySearchDetailsItem
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.navigation.CoreNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.map.MapFragment
import java.util.concurrent.TimeUnit
import org.junit.runners.model.FrameworkMethod
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * RobolectricTestRunner with a sandbox (class loader) of its own for each test of the map. The map's
 * search categories are enum constants whose configs take the Koin that runs when the enum is first
 * used (Koin 2's inject binds to that Koin's root scope): on a device the app starts once per
 * process; here every test starts the app and its Koin anew, so in a class loader shared with an
 * earlier test the categories would ask that test's stopped Koin.
 */
class MyMapTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass("${method.declaringClass.name}#${method.name}").build()
}

/**
 * The signed-in app ([MyCarApp], whose Koin holds the map's modules and features as App starts
 * them), online, location permission granted; the screens it shows
 * are closed after the test. Test classes run with [MyMapTestRunner], @LazyApplication(ON) and
 * @Config(instrumentedPackages = ["retrofit2"]).
 */
class MyMapApp : MyCarApp() {
    private val screens = mutableListOf<ActivityController<*>>()
    private val homePage by lazy { GlobalContext.get().koin.get<HomeNavigationPageViewModel>() }

    override fun before() {
        super.before()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The phone is online.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        // As the main screen that holds the map does when it shows: it connects to the vehicle back end, which sends
        // the car's state, and reads the car's services; its page's view model, resumed, hands the car's status on to the map.
        GlobalContext.get().koin.get<MyCarProvider>().connectToCarService()
        readServices()
        homePage.onResumed()
    }

    override fun after() {
        screens.forEach { it.pause().stop().destroy() }
        // As the main screen does when it closes.
        homePage.onPaused()
        GlobalContext.get().koin.get<MyCarProvider>().run { unregisterSocketListener(); disconnectFromCarService() }
        super.after()
    }

    /** Shows [fragment] in an activity of its own and lets it start. */
    fun <F : Fragment> show(fragment: F): F {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { screens += it }
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleMain()
        return fragment
    }

    /** The system recreates the screens shown, with the pages they show, as on a rotation. */
    fun recreate() {
        screens.forEach { it.recreate() }
        idleMain()
    }

    /** The search of [category] on the map around [center] at [zoom], the car parked at the station; once it lists places. */
    fun searchOnTheMap(category: Categories, center: GeoCoordinate, zoom: Double): FragmentCategorySearchNewBinding {
        val map = openMap()
        vehicleParkedAt(48.7840, 9.1817)
        map.mapManager.myMap.center(center, zoom, false)
        idleMain()
        navigator.showCategorySearchWith(category)
        val search = DataBindingUtil.getBinding<FragmentCategorySearchNewBinding>(shownPage<CategorySearchFragment>().requireView())!!
        idleMain { search.viewModel!!.placesList.value.any { it is CategorySearchDetailsItem } }
        return search
    }

    /** The map screen, shown and ready (its map view in place). */
    fun openMap(): MapFragment {
        val fragment = show(MapFragment())
        idleMain { fragment.view?.findViewById<FrameLayout>(R.id.mapContainer)?.childCount ?: 0 > 0 }
        return fragment
    }
}

/** The navigator that moves between the map's pages. */
val navigator: CoreNavigator get() = GlobalContext.get().koin.get<MapNavigator>() as CoreNavigator

/** The page shown in the map's bottom panel, once it is of type [F]. */
inline fun <reified F : Fragment> shownPage(): F {
    var page: F? = null
    idleMain { page = navigator.mapFragment?.childFragmentManager?.fragments?.lastOrNull { it is F && it.isResumed } as F?; page != null }
    return page ?: throw AssertionError("no ${F::class.simpleName} shown")
}

/**
 * The vehicle back end's car is parked at a place (its battery at [soc] %, its electric range [rangeKm] km, if given);
 * once the app's vehicle updates have handed its status on to the map, as the main screen's page does.
 */
fun MyCarApp.vehicleParkedAt(latitude: Double, longitude: Double, soc: Int? = null, rangeKm: Int? = null) {
    vehicleCommands.park(VIN, latitude, longitude, soc, rangeKm)
    val map = GlobalContext.get().koin.get<VehicleStatusDelegate>()
    idleMain {
        map.vehicleStatusUpdateEvent.value?.peekContent()?.run {
            location.latitude.value == latitude && location.longitude.value == longitude &&
                (soc == null || vehicle.soc.value == soc) && (rangeKm == null || tank.electricRange.value == rangeKm)
        } == true
    }
}

/** The rows [this] list draws within the window (the bound layouts, top first), once they are as [done] says. */
fun RecyclerView.drawnRows(done: (List<ViewDataBinding>) -> Boolean = { it.isNotEmpty() }): List<ViewDataBinding> {
    var rows = emptyList<ViewDataBinding>()
    idleMain {
        rows = children.filter { it.drawnInWindow() }.mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }.toList()
        done(rows)
    }
    return rows
}

/** The texts that [this] list's rows show, each row scrolled into the window in turn, top first. */
fun RecyclerView.rowTexts(): List<String> = (0 until (adapter?.itemCount ?: 0)).flatMap { position ->
    scrollToPosition(position)
    drawnRows()
    findViewHolderForAdapterPosition(position)?.itemView?.texts().orEmpty()
}

/** The texts that [this] view shows: its own, or those of the views in it, top first (a switch's empty text is none). */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOfNotNull(text.toString().takeIf { it.isNotEmpty() })
    this is ViewGroup -> children.toList().flatMap { it.texts() }
    else -> emptyList()
}

/** Runs the main looper, its clock going on, until [done] holds (at most [seconds]). */
fun idleMain(seconds: Int = 10, done: () -> Boolean = { true }) {
    val deadline = System.currentTimeMillis() + seconds * 1000
    do {
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) break
        Thread.sleep(5)
    } while (System.currentTimeMillis() < deadline)
}
