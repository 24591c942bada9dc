/*
 * Creates the stolen-vehicle-help service for the app's selected stage, as a no-argument function
 * so creation waits until it is invoked.
 */
package com.ixtatia.mycar.data.remote

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.Stage
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.StolenVehicleApiCreator
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.StolenVehicleHelpService

internal class StolenVehicleHelpServiceFactory : () -> StolenVehicleHelpService {
    /**
     * Only PROD maps to the production API; every other selected stage uses INT.
     */
    override fun invoke() =
        if (MBAppFamily.selectedStage() == Stage.PROD) {
            StolenVehicleApiCreator.create(StolenVehicleApiCreator.Stage.PROD)
        } else {
            StolenVehicleApiCreator.create(StolenVehicleApiCreator.Stage.INT)
        }
}
