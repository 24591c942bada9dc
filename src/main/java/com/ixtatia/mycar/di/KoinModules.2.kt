package com.ixtatia.mycar.di

import com.ixtatia.mycar.rating.InAppRatingHelper
import com.ixtatia.mycar.screen.leafpage.caralarm.CarAlarmViewModel
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.charging.WallBoxChargingSummaryViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.history.WallBoxChargeHistoryViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.register.WallBoxRegisterViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.reservation.WallBoxReservationViewModel
import com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks.ChargingBreaksViewModel
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.ChargingProgramsViewModel
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each get() is resolved by type when the object is created. A type with no definition fails at
 * that lookup, not when the module loads.
 */
val appModule = module {
    factory { InAppRatingHelper(get()) }

    // Car Extra Data
    single { CarExtraDataRepository(get(), get(), get(), get(), get()) }

    factory { ChargingBreaksViewModel(get(), get()) }
    factory { ChargingProgramsViewModel(get(), get(), get(), get(), get()) }
    factory { RemoteEngineViewModel(get(), get(), get(), get()) }
    factory { WallBoxViewModel(get(), get()) }
    factory { CarAlarmViewModel(get(), get(), get(), get()) }
    // Only this one is registered with viewModel, so Koin keeps it in the owner's ViewModelStore
    // and it survives configuration changes. The factory entries below build a fresh instance on
    // every lookup.
    viewModel { WallBoxRegisterViewModel(get(), get()) }
    factory { WallBoxReservationViewModel(get(), get()) }
    factory { WallBoxChargingSummaryViewModel(get(), get()) }
    factory { WallBoxChargeHistoryViewModel(get(), get()) }
}
