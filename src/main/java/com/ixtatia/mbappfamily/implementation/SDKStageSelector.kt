/*
 * Reads and writes the current region, stage and authentication type through the persisted SDK
 * settings, where region and stage are stored together as one Endpoint. selectForUrl derives an
 * endpoint from a URL and stores it.
 */
package com.ixtatia.mbappfamily.implementation

import com.ixtatia.mbappfamily.app.Endpoint
import com.ixtatia.mbappfamily.app.Region
import com.ixtatia.mbappfamily.app.Stage
import com.ixtatia.mbappfamily.app.isCorrectRegionFor
import com.ixtatia.mbappfamily.app.isCorrectStageFor
import com.ixtatia.mbappfamily.business.StageSelector
import com.ixtatia.mbappfamily.preferences.mbmobilesdk.MBAppFamilySettings
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mbingresskit.common.authentication.AuthenticationType

class SDKStageSelector(private val sdkSettings: MBAppFamilySettings) : StageSelector {
    override fun getCurrentRegion(): Region {
        return sdkSettings.endPoint.get().region
    }

    override fun getCurrentStage(): Stage {
        return sdkSettings.endPoint.get().stage
    }

    override fun getCurrentAuthenticationType(): AuthenticationType {
        return sdkSettings.authenticationType.get()
    }

    override fun selectStage(region: Region, stage: Stage) {
        // Region and stage are always replaced together, because the setting holds a single
        // Endpoint.
        sdkSettings.endPoint.set(Endpoint(region, stage))
    }

    override fun selectAuthenticationType(authenticationType: AuthenticationType) {
        sdkSettings.authenticationType.set(authenticationType)
    }

    override fun selectForUrl(url: String): Endpoint? {
        // The first matching constant in declaration order wins, so if two regions or two stages
        // both match a URL, the earlier one is chosen.
        val selectedRegion = Region.values().firstOrNull { isCorrectRegionFor(it, url) }
        val selectedStage = Stage.values().firstOrNull { isCorrectStageFor(it, url) }
        // An Endpoint is built and saved only when both a region and a stage matched; otherwise
        // the stored endpoint is left unchanged.
        return ifNotNull(selectedRegion, selectedStage) { r, s ->
            Endpoint(r, s).also {
                sdkSettings.endPoint.set(it)
            }
        }
    }
}
