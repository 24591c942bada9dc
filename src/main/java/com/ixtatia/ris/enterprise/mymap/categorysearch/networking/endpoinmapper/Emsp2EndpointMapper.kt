/*
 * Translates the app's region and stage into an EMSP2 backend environment by mapping each enum on
 * its own and combining the results.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking.endpoinmapper

import com.ixtatia.mbappfamily.app.Region
import com.ixtatia.mbappfamily.app.Stage
import com.ixtatia.ris.enterprise.mymap.features.search.model.EmspEndpointMapper
import com.rallerio.mmcharge.backend.environment.BackendEnvironment
import com.rallerio.mmcharge.backend.environment.EMSP2BackendRegion
import com.rallerio.mmcharge.backend.environment.EMSP2BackendStage

class Emsp2EndpointMapper : EmspEndpointMapper {
    override fun getEnvironment(region: Region, stage: Stage) = BackendEnvironment.EMSP2(getRegion(region), getStage(stage))

    /**
     * AMAP and AP share SouthCentralUs, ECE goes to WestEurope and CN to ChinaEast. A new Region
     * value must be added here for the when to compile.
     */
    private fun getRegion(region: Region) = when (region) {
        Region.ECE -> EMSP2BackendRegion.WestEurope
        Region.AMAP -> EMSP2BackendRegion.SouthCentralUs
        Region.AP -> EMSP2BackendRegion.SouthCentralUs
        Region.CN -> EMSP2BackendRegion.ChinaEast
    }

    /**
     * INT and MOCK both collapse onto NonProd, so only PROD reaches Prod. For example (ECE, INT)
     * gives EMSP2(WestEurope, NonProd).
     */
    private fun getStage(stage: Stage) = when (stage) {
        Stage.INT -> EMSP2BackendStage.NonProd
        Stage.MOCK -> EMSP2BackendStage.NonProd
        Stage.PROD -> EMSP2BackendStage.Prod
    }
}
