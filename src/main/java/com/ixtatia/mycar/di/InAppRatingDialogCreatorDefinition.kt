/*
 * Koin definition that wires an InAppRatingDialogCreator from two dependencies looked up in the
 * same scope, so both must be registered there.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.rating.InAppRatingDialogCreator
import com.ixtatia.mycar.rating.InAppRatingHelper
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InAppRatingDialogCreatorDefinition : Function2<Scope, DefinitionParameters, InAppRatingDialogCreator> {
  /**
   * The lookups follow the constructor's parameter order, and the definition parameters are
   * unused.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters) = InAppRatingDialogCreator(
      scope.get<InAppRatingHelper>(),
      scope.get<LaunchDarklyRepository>()
  )
}
