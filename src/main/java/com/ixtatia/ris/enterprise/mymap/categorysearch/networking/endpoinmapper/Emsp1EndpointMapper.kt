/*
 * Translates the app's region and stage into an EMSP1 backend environment. Each enum is mapped
 * separately and the two results are combined.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking.endpoinmapper

import com.ixtatia.mbappfamily.app.Region
import com.ixtatia.mbappfamily.app.Stage
import com.ixtatia.ris.enterprise.mymap.features.search.model.EmspEndpointMapper
import com.rallerio.mmcharge.backend.environment.BackendEnvironment
import com.rallerio.mmcharge.backend.environment.EMSP1BackendRegion
import com.rallerio.mmcharge.backend.environment.EMSP1BackendStage

class Emsp1EndpointMapper : EmspEndpointMapper {
    override fun getEnvironment(region: Region, stage: Stage) = BackendEnvironment.EMSP1(getRegion(region), getStage(stage))

    /**
     * AMAP and AP both resolve to the AMAP backend region, and CN maps to China. The when is
     * exhaustive, so a new Region value stops compilation here until it is mapped.
     */
    private fun getRegion(region: Region) = when (region) {
        Region.ECE -> EMSP1BackendRegion.ECE
        Region.AMAP -> EMSP1BackendRegion.AMAP
        Region.CN -> EMSP1BackendRegion.China
        Region.AP -> EMSP1BackendRegion.AMAP
    }

    /**
     * MOCK has no stage of its own and goes to Test, for example (ECE, MOCK) gives EMSP1(ECE,
     * Test).
     */
    private fun getStage(stage: Stage) = when (stage) {
        Stage.INT -> EMSP1BackendStage.Int
        Stage.PROD -> EMSP1BackendStage.Prod
        Stage.MOCK -> EMSP1BackendStage.Test
    }
}
