/*
 * Resolves every Koin definition the app registers and reports each one that throws. First it
 * brings the app to the state its screens expect: the map engine initialised and a map shown, then
 * one vehicle status of VIN delivered through VehicleStatusDelegate. Root definitions are resolved
 * in the root scope. Each scope set gets a fresh scope of its own so that scoped definitions can
 * be built.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mbappfamily.idleUntil
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mycar.MyCarApp
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.home.HomeViewModel
import com.ixtatia.mycar.screen.leafpage.routesettings.RouteSettingsViewModel
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import kitservers.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class KoinModulesTest {

    @get:Rule
    val myCar = MyCarApp()

    /**
     * Every definition of the modules that App starts Koin with is created, view models and
     * repositories included (those of the scopes in a scope of their own), once the app is where its screens are: the map shown and a status of
     * the selected vehicle received.
     */
    @Test
    fun everyDefinitionOfTheAppsModulesIsCreated() {
        val koin = myCar.app.getKoin()
        var mapShown = false
        // The engine is set up and awaited before the map is initialised. The init callback sets
        // mapShown, and idleUntil waits for it.
        koin.get<MapManager>().initMapEngine(myCar.app).await()
        koin.get<MapManager>().init(myCar.app, object : MapManager.MapLongClickListener {
            override fun onLongClickEvent(coordinate: GeoCoordinate) = Unit
        }) { mapShown = it }
        idleUntil { mapShown }
        koin.get<VehicleStatusDelegate>().onVehicleStatusUpdate(MBCarKit.loadCurrentVehicleState(MyCarApp.VIN))
        // One new scope is made per scope set, named after its qualifier; the !! expects every
        // scope set to have a qualifier.
        val scopes = koin.scopeRegistry.getScopeSets().map { koin.createScope("test ${it.qualifier}", it.qualifier!!) to it.definitions }
        val definitions = (listOf(koin.rootScope to koin.rootScope.beanRegistry.getAllDefinitions()) + scopes)
            .flatMap { (scope, definitions) -> definitions.map { scope to it } }
        // generateSequence follows the cause links to the last exception, so each failure reports
        // the root problem, prefixed with the type's simple name.
        val failures = definitions.mapNotNull { (scope, definition) ->
            runCatching { scope.get<Any>(definition.primaryType, definition.qualifier, null) }.exceptionOrNull()
                ?.let { "${definition.primaryType.simpleName}: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        assertEquals(emptyList<String>(), failures)
        // These checks keep an empty definition list from passing the failure check with nothing
        // resolved.
        assertTrue(definitions.any { it.second.primaryType == HomeViewModel::class })
        assertTrue(definitions.any { it.second.primaryType == RouteSettingsViewModel::class })
        assertTrue(definitions.any { it.second.primaryType == StolenVehicleHelpRepository::class })
    }
}
