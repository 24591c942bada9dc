/*
 * Builds an AuxHeatDepartureViewModel for the Koin container by pulling its view mapper and
 * MyCarProvider out of the resolving scope, in constructor order. The definition parameters are
 * never read, so callers cannot pass values in through them.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.auxheatdeparturetime.AuxHeatDepartureViewMapper
import com.ixtatia.mycar.screen.leafpage.auxheatdeparturetime.AuxHeatDepartureViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuxHeatDepartureViewModelDefinition :
    Function2<Scope, DefinitionParameters, AuxHeatDepartureViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): AuxHeatDepartureViewModel = AuxHeatDepartureViewModel(
        scope.get<AuxHeatDepartureViewMapper>(),
        scope.get<MyCarProvider>()
    )
}
