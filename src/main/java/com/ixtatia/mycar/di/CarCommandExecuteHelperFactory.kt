/*
 * Builds a CarCommandExecuteHelper for Koin from the MHelper and InAppRatingHelper found in the
 * calling scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.rating.InAppRatingHelper
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.mycar.shared.helper.command.CarCommandExecuteHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CarCommandExecuteHelperFactory : Function2<Scope, DefinitionParameters, CarCommandExecuteHelper> {
    /**
     * The passed parameters are unused, and the arguments follow the constructor's positional
     * order, with each one looked up by type.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): CarCommandExecuteHelper {
        return CarCommandExecuteHelper(
                scope.get<MHelper>(),
                scope.get<InAppRatingHelper>()
        )
    }
}
