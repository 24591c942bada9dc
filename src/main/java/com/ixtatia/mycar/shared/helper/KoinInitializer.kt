/*
 * Starts the global Koin container with the Android context and one module list: the fixed app,
 * core, map and shared modules, a shared module built from the context and feature manager, every
 * module the manager's features supply, and the FeatureModuleConfig module when it is not null.
 */
package com.ixtatia.mycar.shared.helper

import android.content.Context
import com.ixtatia.mycar.di.FeatureModuleConfig
import com.ixtatia.mycar.di.appModule
import com.ixtatia.mycar.di.mapModule
import com.ixtatia.ris.enterprise.mymap.di.coreModule
import com.ixtatia.ris.enterprise.mymap.di.getSharedModule
import com.ixtatia.ris.enterprise.mymap.features.MyMapFeatureManager
import com.ixtatia.ris.enterprise.shared.sharedModule as sharedCoreModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

object KoinInitializer {
    /**
     * Call this once per process, because Koin rejects a second startKoin while one is running.
     */
    fun initKoin(
        context: Context,
        featureManager: MyMapFeatureManager
    ) {
        startKoin {
            androidContext(context)
            val koinModules = mutableListOf(
                appModule,
                coreModule,
                mapModule,
                sharedCoreModule,
                getSharedModule(context, featureManager)
            )

            // Feature modules go after the fixed modules, in the order getAll returns them.
            koinModules.addAll(featureManager.getAll().map { it.getDependencyInjectionModule() })

            FeatureModuleConfig().module?.let { koinModules.add(it) }

            modules(koinModules)
        }
    }
}
