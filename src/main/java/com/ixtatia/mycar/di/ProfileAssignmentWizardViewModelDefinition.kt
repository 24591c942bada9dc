/*
 * Koin definition function building a ProfileAssignmentWizardViewModel from the car provider,
 * feature visibility checker and extra-data repository resolved in the calling scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.paw.ProfileAssignmentWizardViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileAssignmentWizardViewModelDefinition :
    Function2<Scope, DefinitionParameters, ProfileAssignmentWizardViewModel> {
    /**
     * The argument order follows this constructor, which takes the checker before the repository,
     * unlike GroupedRcpDialogViewModel.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ProfileAssignmentWizardViewModel(
        scope.get<MyCarProvider>(),
        scope.get<FeatureVisibilityChecker>(),
        scope.get<CarExtraDataRepository>()
    )
}
