/*
 * Koin module that binds each map abstraction (map manager, search suggestions, geocoding,
 * routing, range-on-map) to its Here-prefixed implementation, so callers depend only on the
 * interfaces.
 */
package com.ixtatia.mycar.di

import com.ixtatia.ris.enterprise.mymap.features.rangeonmap.RangeOnMapRepository
import com.ixtatia.ris.enterprise.mymap.features.search.SearchAutoSuggestApi
import com.ixtatia.ris.enterprise.mymap.map.RouteCalculator
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.map.geocoder.Geocoder
import com.ixtatia.ris.enterprise.mymap.map.here.HereMapGeocoder
import com.ixtatia.ris.enterprise.mymap.map.here.HereMapManager
import com.ixtatia.ris.enterprise.mymap.map.here.HereMapRouteCalculator
import com.ixtatia.ris.enterprise.mymap.map.here.HereMapSearchAutoSuggest
import com.ixtatia.ris.enterprise.mymap.map.here.rangeonmap.HereRangeOnMapRepository
import org.koin.dsl.module

val mapModule = module {
    // single keeps one shared instance per Koin container, created on first request and reused by
    // every consumer afterwards.
    single<MapManager> { HereMapManager() }
    single<SearchAutoSuggestApi> { HereMapSearchAutoSuggest() }
    single<Geocoder> { HereMapGeocoder() }
    single<RouteCalculator> { HereMapRouteCalculator() }
    single<RangeOnMapRepository> { HereRangeOnMapRepository() }
}
