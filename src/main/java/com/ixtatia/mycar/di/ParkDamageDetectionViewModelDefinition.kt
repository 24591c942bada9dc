/*
 * Gives Koin a factory for ParkDamageDetectionViewModel. Each call resolves a view mapper, a
 * feature-visibility checker, the feature service, a car provider and a damage-pictures helper
 * from the scope, in constructor order, and builds a new instance; definition parameters are
 * ignored.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePicturesHelper
import com.ixtatia.mycar.screen.leafpage.parkdamage.ParkDamageDetectionViewMapper
import com.ixtatia.mycar.screen.leafpage.parkdamage.ParkDamageDetectionViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ParkDamageDetectionViewModelDefinition :
    Function2<Scope, DefinitionParameters, ParkDamageDetectionViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ParkDamageDetectionViewModel {
        // The helper is taken from the damage-pictures package, so that package's definitions must
        // be loaded too.
        return ParkDamageDetectionViewModel(
            scope.get<ParkDamageDetectionViewMapper>(),
            scope.get<FeatureVisibilityChecker>(),
            scope.get<FeatureService>(),
            scope.get<MyCarProvider>(),
            scope.get<DamagePicturesHelper>()
        )
    }
}
