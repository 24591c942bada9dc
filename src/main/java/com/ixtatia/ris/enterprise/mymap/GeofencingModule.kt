/*
 * Exposes the geofencing feature to the rest of the app. Each getter builds one geofencing screen
 * as a new fragment, and getDependencyInjectionModule supplies the Koin definitions that those
 * screens' view models are built from. The helpers and the repository are shared singletons, so
 * every view model works against the same GeofencingApi instance. The mapper is created anew for
 * each injection.
 */
package com.ixtatia.ris.enterprise.mymap

import androidx.fragment.app.Fragment
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.features.FeatureModule
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingFeature
import com.ixtatia.ris.enterprise.mymap.helper.MapDataHelper
import com.ixtatia.ris.enterprise.mymap.networking.GeofencingRepository
import com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofencingFragment
import com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofencingViewModel
import com.ixtatia.ris.enterprise.mymap.ui.geofencingdetails.GeofencingDetailFragment
import com.ixtatia.ris.enterprise.mymap.ui.geofencingdetails.GeofencingDetailViewModel
import com.ixtatia.ris.enterprise.mymap.ui.newareabehaviour.NewAreaBehaviourFragment
import com.ixtatia.ris.enterprise.mymap.ui.newareabehaviour.NewAreaBehaviourViewModel
import com.ixtatia.ris.enterprise.mymap.ui.newarealocation.NewAreaLocationFragment
import com.ixtatia.ris.enterprise.mymap.ui.newarealocation.NewAreaLocationViewModel
import com.ixtatia.ris.enterprise.mymap.ui.tutorial.TutorialDialogFragment
import com.ixtatia.ris.enterprise.mymap.ui.tutorial.TutorialDialogViewModel
import com.ixtatia.ris.enterprise.mymap.ui.violationdetails.ViolationDetailsFragment
import com.ixtatia.ris.enterprise.mymap.ui.violationdetails.ViolationDetailsViewModel
import com.ixtatia.ris.enterprise.mymap.ui.violations.ViolationsListFragment
import com.ixtatia.ris.enterprise.mymap.ui.violations.ViolationsListViewModel
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingInfoHelper
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingMapper
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class GeofencingModule : FeatureModule(), GeofencingFeature {

    /**
     * Each call returns a new instance and nothing is cached, so a caller that needs the same
     * fragment again must keep its own reference.
     */
    override fun getGeofencingFragment(): Fragment {
        return GeofencingFragment()
    }

    override fun getNewAreaLocationFragment(): Fragment {
        return NewAreaLocationFragment()
    }

    override fun getNewAreaBehaviourFragment(): Fragment {
        return NewAreaBehaviourFragment()
    }

    /**
     * This getter and the ones below declare the concrete fragment type as their return type,
     * which is narrower than Fragment and still satisfies the override.
     */
    override fun getTutorialDialogFragment(): TutorialDialogFragment {
        return TutorialDialogFragment()
    }

    override fun getViolationsListFragment(): ViolationsListFragment {
        return ViolationsListFragment()
    }

    override fun getViolationDetailsFragment(): ViolationDetailsFragment {
        return ViolationDetailsFragment()
    }

    override fun getGeofencingDetailFragment(): GeofencingDetailFragment {
        return GeofencingDetailFragment()
    }

    /**
     * Each call builds a new Module. Its singles are created lazily on first lookup and then
     * reused, while the factory and view model entries build new objects when they are resolved.
     */
    override fun getDependencyInjectionModule(): Module {
        return module {
            // helpers
            single { GeofencingHelper(androidContext(), get()) }
            // The constructor arguments given by get() are resolved by type from the loaded Koin
            // modules. androidContext() only works if Koin was started with an Android context.
            single { MapDataHelper() }
            single { GeofencingInfoHelper(get()) }
            // repository
            single<GeofencingApi> { GeofencingRepository(get()) }
            // mapper
            factory { GeofencingMapper(androidContext()) }
            // view models; the vehicle data provider is resolved as the registered VehicleStatusDelegate
            viewModel { GeofencingViewModel(get(), get(), get(), get(), get<VehicleStatusDelegate>() as VehicleDataProvider) }
            // The cast is checked at runtime. Whatever object is bound to VehicleStatusDelegate
            // must also implement VehicleDataProvider, or resolving this and the similar view
            // models below throws ClassCastException.
            viewModel { NewAreaLocationViewModel(get(), get(), get(), get(), get<VehicleStatusDelegate>() as VehicleDataProvider) }
            viewModel { NewAreaBehaviourViewModel(get(), get(), get(), get(), get<VehicleStatusDelegate>() as VehicleDataProvider) }
            // This view model takes only two injected dependencies, so it does not rely on the
            // VehicleStatusDelegate binding.
            viewModel { TutorialDialogViewModel(get(), get()) }
            viewModel { GeofencingDetailViewModel(get(), get(), get(), get(), get<VehicleStatusDelegate>() as VehicleDataProvider) }
            viewModel { ViolationsListViewModel(get(), get(), get(), get(), get<VehicleStatusDelegate>() as VehicleDataProvider) }
            viewModel { ViolationDetailsViewModel(get(), get(), get(), get(), get<VehicleStatusDelegate>() as VehicleDataProvider) }
        }
    }
}
