/*
 * Chooses the backend generation from the stage alone: PROD goes to EMSP1 and every other stage
 * goes to EMSP2.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking.endpoinmapper

import com.ixtatia.mbappfamily.app.Region
import com.ixtatia.mbappfamily.app.Stage
import com.ixtatia.ris.enterprise.mymap.features.search.model.EmspEndpointMapper
import com.rallerio.mmcharge.backend.environment.BackendEnvironment

class StageEndpointMapper : EmspEndpointMapper {

    private val emsp1mapper = Emsp1EndpointMapper()
    private val emsp2mapper = Emsp2EndpointMapper()

    /**
     * For example (CN, PROD) yields EMSP1(China, Prod), while (CN, INT) yields EMSP2(ChinaEast,
     * NonProd). The region passes unchanged to the chosen mapper.
     */
    override fun getEnvironment(region: Region, stage: Stage): BackendEnvironment =
        when (stage) {
            Stage.PROD -> emsp1mapper.getEnvironment(region, stage)
            else -> emsp2mapper.getEnvironment(region, stage)
        }
}
