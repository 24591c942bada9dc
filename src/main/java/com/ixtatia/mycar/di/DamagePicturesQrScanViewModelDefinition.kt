/*
 * Gives Koin a factory that builds a DamagePicturesQrScanViewModel, resolving both constructor
 * arguments from the passed scope by their parameter types; the definition parameters go unused.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.damagepicturesqrscan.DamagePicturesQrScanViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DamagePicturesQrScanViewModelDefinition :
    Function2<Scope, DefinitionParameters, DamagePicturesQrScanViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DamagePicturesQrScanViewModel {
        return DamagePicturesQrScanViewModel(scope.get(), scope.get())
    }
}
