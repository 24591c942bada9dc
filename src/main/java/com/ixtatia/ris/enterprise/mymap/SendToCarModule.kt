/*
 * Registers the send-to-car feature's Koin singletons: a repository and a toast helper.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.domain.SendToCarRepositoryImpl
import com.ixtatia.ris.enterprise.mymap.features.FeatureModule
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarToast
import com.ixtatia.ris.enterprise.mymap.utils.SendToCarToastImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

internal class SendToCarModule : FeatureModule() {
    override fun getDependencyInjectionModule(): Module = module {
        // Created on first lookup and then shared by every component that resolves
        // SendToCarRepository.
        single<SendToCarRepository> { SendToCarRepositoryImpl() }
        // androidContext() only works if Koin was started with an Android context.
        single<SendToCarToast> { SendToCarToastImpl(androidContext()) }
    }

}
