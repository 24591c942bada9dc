/*
 * Plugs predictive navigation into the feature system in two ways: a dependency injection module
 * that supplies a shared cluster provider, and a method that records a vehicle position as a
 * timestamped destination row. Those rows are of the same type that the clustering code groups
 * into frequent places.
 */
package com.ixtatia.ris.enterprise.mymap.predictive

import android.content.Context
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.features.FeatureModule
import com.ixtatia.ris.enterprise.mymap.features.predictive.PredictiveNavigationClusterProvider
import com.ixtatia.ris.enterprise.mymap.features.predictive.PredictiveNavigationFeature
import com.ixtatia.ris.enterprise.mymap.predictive.db.RealmUtil
import com.ixtatia.ris.enterprise.mymap.predictive.db.VehicleDestination
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinComponent
import org.koin.core.module.Module
import org.koin.dsl.module
import java.util.Date

class PredictiveNavigationModule : FeatureModule(), PredictiveNavigationFeature, KoinComponent {

    private val TAG = javaClass.name

    /**
     * Declared with single, so Koin builds the provider once on first request and hands that same
     * instance to every later caller; get() resolves its second constructor argument from the same
     * container.
     */
    override fun getDependencyInjectionModule(): Module = module {
        single<PredictiveNavigationClusterProvider> {
            PredictiveNavigationClusterProviderImpl(androidContext(), get())
        }
    }

    override fun saveVehiclePosition(context: Context, geoLat: Double, geoLong: Double) {
        MBLoggerKit.d("Save vehicle position for $geoLat and $geoLong", TAG)
        with(RealmUtil(context)) {
            // The record and its three fields are written inside one transaction; date holds epoch
            // milliseconds from Date().time, and close() on the helper runs after the transaction
            // returns.
            defaultInstance.executeTransaction {
                it.createObject(VehicleDestination::class.java).apply {
                    latitude = geoLat
                    longitude = geoLong
                    date = Date().time
                }
            }
            MBLoggerKit.d("Successfully stored vehicle location", TAG)
            close()
        }
    }
}
