/*
 * Builds a ValetProtectViolationViewModel from its violation view mapper, ValetProtectRepository
 * and MyCarProvider, all resolved from the Koin scope and passed in that order.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.data.ValetProtectRepository
import com.ixtatia.mycar.screen.leafpage.valetprotect.violations.ValetProtectViolationViewMapper
import com.ixtatia.mycar.screen.leafpage.valetprotect.violations.ValetProtectViolationViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValetProtectViolationViewModelDefinition : Function2<Scope, DefinitionParameters, ValetProtectViolationViewModel> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters):
        ValetProtectViolationViewModel {
        // Each lookup throws when its type has no binding, so this definition only works once the
        // modules providing these three types are loaded.
        val uiMapper = scope.get<ValetProtectViolationViewMapper>()
        val valetProtectRepository = scope.get<ValetProtectRepository>()
        val myCarProvider = scope.get<MyCarProvider>()
        return ValetProtectViolationViewModel(uiMapper, valetProtectRepository, myCarProvider)
    }
}
