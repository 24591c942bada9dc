/*
 * Single-method contract resolving a Region and Stage pair to the matching BackendEnvironment.
 */
package com.ixtatia.ris.enterprise.mymap.features.search.model

import com.ixtatia.mbappfamily.app.Region
import com.ixtatia.mbappfamily.app.Stage
import com.rallerio.mmcharge.backend.environment.BackendEnvironment

interface EmspEndpointMapper {
    fun getEnvironment(region: Region, stage: Stage): BackendEnvironment
}
