/*
 * Builds ValetProtectViolationsViewModel for Koin from the valet protect repository, the violation
 * view mapper and the MyCarProvider, all resolved from the scope given to invoke.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.data.ValetProtectRepository
import com.ixtatia.mycar.screen.leafpage.valetprotect.violations.ValetProtectViolationViewMapper
import com.ixtatia.mycar.screen.leafpage.valetprotect.violations.ValetProtectViolationsViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValetProtectViolationsDefinition : (Scope, DefinitionParameters) -> ValetProtectViolationsViewModel {

    override fun invoke(scope: Scope, params: DefinitionParameters): ValetProtectViolationsViewModel {
        // The three lookups are independent, so their order only decides which missing definition
        // is reported first.
        val valetProtectRepository = scope.get<ValetProtectRepository>()
        val valetProtectViolationViewMapper = scope.get<ValetProtectViolationViewMapper>()
        val myCarProvider = scope.get<MyCarProvider>()
        return ValetProtectViolationsViewModel(valetProtectRepository, valetProtectViolationViewMapper, myCarProvider)
    }
}
