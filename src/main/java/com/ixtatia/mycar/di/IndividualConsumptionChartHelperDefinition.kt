/*
 * Provides an IndividualConsumptionChartHelper built on the scope's Android context. Neither the
 * parameters nor any other binding is used.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.individualconsumption.IndividualConsumptionChartHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IndividualConsumptionChartHelperDefinition : (Scope, DefinitionParameters) -> IndividualConsumptionChartHelper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IndividualConsumptionChartHelper {
        // Needs the container to hold an Android context, because androidContext() reads it from
        // the scope.
        return IndividualConsumptionChartHelper(scope.androidContext())
    }
}
