/*
 * Koin definition that hands the resolving scope's Android context to a new
 * IndividualConsumptionViewMapper and disregards any supplied definition parameters.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.individualconsumption.IndividualConsumptionViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IndividualConsumptionViewMapperDefinition : Function2<Scope, DefinitionParameters, IndividualConsumptionViewMapper> {
  /**
   * The context lookup throws if Koin was started without an Android context.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters) = IndividualConsumptionViewMapper(
      scope.androidContext()
  )
}
