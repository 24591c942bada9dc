/*
 * Assembles a MyCarProvider from a CarInfoHelper, a CarCommandExecuteHelper and an RcpHelper
 * resolved from the Koin scope. Every view model definition in this package also asks the scope
 * for a MyCarProvider.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.carinfo.CarInfoHelper
import com.ixtatia.mycar.shared.helper.command.CarCommandExecuteHelper
import com.ixtatia.mycar.shared.helper.rcp.RcpHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyCarProviderDefinition : Function2<Scope, DefinitionParameters, MyCarProvider> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): MyCarProvider {
        val carInfoHelper = scope.get<CarInfoHelper>()
        val carCommandHelper = scope.get<CarCommandExecuteHelper>()
        val rcpHelper = scope.get<RcpHelper>()
        return MyCarProvider(carInfoHelper, carCommandHelper, rcpHelper)
    }
}
