/*
 * Gives Koin a factory for DamagePicturesViewModel that fills its four constructor slots from the
 * scope, each untyped get() taking its type from the slot it fills.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePicturesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DamagePicturesViewModelDefinition :
    Function2<Scope, DefinitionParameters, DamagePicturesViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DamagePicturesViewModel {
        // A type not registered in the scope makes get() throw here.
        return DamagePicturesViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
