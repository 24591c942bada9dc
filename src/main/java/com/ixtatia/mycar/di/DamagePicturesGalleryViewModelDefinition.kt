/*
 * Gives Koin a factory that builds a DamagePicturesGalleryViewModel, taking both constructor
 * arguments from the passed scope by the parameter types they fill; definition parameters are
 * ignored.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.damagepicturesgallery.DamagePicturesGalleryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DamagePicturesGalleryViewModelDefinition :
    Function2<Scope, DefinitionParameters, DamagePicturesGalleryViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DamagePicturesGalleryViewModel {
        return DamagePicturesGalleryViewModel(scope.get(), scope.get())
    }
}
