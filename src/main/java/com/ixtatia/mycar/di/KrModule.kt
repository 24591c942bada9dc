/*
 * Binds TrackingProvider for Koin injection to KrTrackingProvider.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mbcommonkit.tracking.TrackingProvider
import com.ixtatia.mycar.tracking.KrTrackingProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val krModule = module {
    // Factory builds a new instance per request, using the Android context Koin was started with.
    factory<TrackingProvider> { KrTrackingProvider(context = androidContext()) }
}
