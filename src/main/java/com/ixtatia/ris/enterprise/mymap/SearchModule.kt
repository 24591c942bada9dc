/*
 * Declares the search feature's Koin bindings and its entry screen. SearchModule is both the
 * FeatureModule and the Search implementation, so it registers itself as the Search singleton.
 * ApiRepository, built over the SearchAutoSuggestApi resolved from the graph, serves as SearchApi.
 * SearchViewModel then draws on SearchApi, the history repository and other shared services
 * whenever a view model is requested.
 */
package com.ixtatia.ris.enterprise.mymap

import androidx.fragment.app.Fragment
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.features.FeatureModule
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.predictive.PredictiveNavigationClusterProvider
import com.ixtatia.ris.enterprise.mymap.features.search.Search
import com.ixtatia.ris.enterprise.mymap.features.search.SearchAutoSuggestApi
import com.ixtatia.ris.enterprise.mymap.features.search.SearchHistoryRepository
import com.ixtatia.ris.enterprise.mymap.features.search.model.SearchApi
import com.ixtatia.ris.enterprise.mymap.networking.ApiRepository
import com.ixtatia.ris.enterprise.mymap.persistence.SearchHistoryRepositoryImpl
import com.ixtatia.ris.enterprise.mymap.ui.SearchFragment
import com.ixtatia.ris.enterprise.mymap.ui.SearchViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal class SearchModule : FeatureModule(), Search {
    override fun getDependencyInjectionModule(): Module = module {
        // Captures this module instance, so any component asking for Search gets the same object
        // that supplies the fragment below.
        single<Search> { this@SearchModule }
        single<SearchApi> { ApiRepository(get<SearchAutoSuggestApi>()) }
        single<SearchHistoryRepository> { SearchHistoryRepositoryImpl(androidContext()) }
        viewModel {
            // The VehicleStatusDelegate bound in the graph must also implement
            // VehicleDataProvider; otherwise this cast throws ClassCastException when the view
            // model is created.
            SearchViewModel(
                androidContext(),
                get<AddressRepository>(),
                get<SearchApi>(),
                get<FeatureVisibilityCheckerAbstraction>(),
                get<PredictiveNavigationClusterProvider>(),
                get<LocationProvider>(),
                get<VehicleStatusDelegate>() as VehicleDataProvider,
                get<SearchHistoryRepository>()
            )
        }
    }

    override fun getContentFragment(): Fragment {
        return SearchFragment()
    }
}
