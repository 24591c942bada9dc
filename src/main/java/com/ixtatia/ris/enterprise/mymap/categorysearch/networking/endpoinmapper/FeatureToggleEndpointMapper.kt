/*
 * Chooses between the EMSP2 and EMSP1 mappings at call time, based on a feature flag. Region and
 * stage translation is delegated to whichever mapper the flag selects.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking.endpoinmapper

import com.ixtatia.mbappfamily.app.Region
import com.ixtatia.mbappfamily.app.Stage
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.search.model.EmspEndpointMapper
import com.rallerio.mmcharge.backend.environment.BackendEnvironment

class FeatureToggleEndpointMapper(private val featureVisibility: FeatureVisibilityCheckerAbstraction) : EmspEndpointMapper {

    private val emsp1mapper = Emsp1EndpointMapper()
    private val emsp2mapper = Emsp2EndpointMapper()

    /**
     * The flag is read on every call, so a changed flag affects the very next environment returned
     * without recreating this mapper.
     */
    override fun getEnvironment(region: Region, stage: Stage): BackendEnvironment {
        return if (isBackend2enabled()) emsp2mapper.getEnvironment(region, stage) else emsp1mapper.getEnvironment(region, stage)
    }

    /**
     * A visible flag selects EMSP2 and a hidden flag selects EMSP1.
     */
    private fun isBackend2enabled() : Boolean =
        featureVisibility.isFeatureVisible("ris-mystar-emsp-backend-toggle")

}
