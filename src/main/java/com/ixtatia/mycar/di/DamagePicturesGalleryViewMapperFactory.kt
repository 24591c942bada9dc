/*
 * Builds a DamagePicturesGalleryViewMapper from the Android context that the Koin scope supplies,
 * creating a new instance on each call.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.damagepicturesgallery.DamagePicturesGalleryViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DamagePicturesGalleryViewMapperFactory {
    /**
     * Fails if no Android context was registered with Koin.
     */
    operator fun invoke(scope: Scope, parameters: DefinitionParameters) =
        DamagePicturesGalleryViewMapper(scope.androidContext())
}
