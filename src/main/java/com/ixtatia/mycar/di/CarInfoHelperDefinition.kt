/*
 * Koin definition function that creates a CarInfoHelper by resolving its single MHelper dependency
 * from the given scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.mycar.shared.helper.carinfo.CarInfoHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CarInfoHelperDefinition :
    Function2<Scope, DefinitionParameters, CarInfoHelper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CarInfoHelper(scope.get<MHelper>())
}
