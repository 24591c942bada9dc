package com.ixtatia.ris.enterprise.profilemanagement

import androidx.annotation.VisibleForTesting
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.Region
import com.ixtatia.mbappfamily.app.Stage

/**
 * Evaluates the correct environment for URLs based on the set Stage/-Region
 *
 * Note as well that we can have additional (deviating) URLs depending on the Region (CN)
 */
@VisibleForTesting
class ProfileManagementEnvironmentEvaluator(private val appfamily: MBAppFamily) {

    /**
     * ECE is the only region with a separate DEV URL. Every stage other than INT and PROD falls
     * back to it.
     */
    fun evaluateUrl(): String {
        // The setting "profilemanagement.baseUrl" points the profile calls at another back end,
        // such as one on this machine, whatever the region and stage.
        System.getProperty(BASE_URL_PROPERTY)?.let { return it }
        // This `when` has no else branch, so every Region value must be listed here. A new region
        // needs its own URLs before this compiles.
        return when (appfamily.selectedRegion()) {
            //ECE
            Region.ECE -> when (appfamily.selectedStage()) {
                Stage.INT -> ECE_INT_URL
                Stage.PROD -> ECE_PROD_URL
                else -> ECE_DEV_URL
            }
            //AP+MAAP
            Region.AP, Region.AMAP -> when (appfamily.selectedStage()) {
                // AP and AMAP share URLs. Any stage other than PROD uses the INT URL.
                Stage.PROD -> AMAP_PROD_URL
                else -> AMAP_INT_URL
            }
            //CN
            Region.CN -> when (appfamily.selectedStage()) {
                Stage.PROD -> CN_PROD_URL
                else -> CN_INT_URL
            }
        }

    }

    companion object {
        const val BASE_URL_PROPERTY = "profilemanagement.baseUrl"

        @VisibleForTesting
        const val ECE_PROD_URL = "https://prod.profiles-eu.example"

        @VisibleForTesting
        const val ECE_DEV_URL = "https://dev.profiles-eu.example"

        @VisibleForTesting
        const val ECE_INT_URL = "https://int.profiles-eu.example"

        @VisibleForTesting
        const val AMAP_PROD_URL = "https://prod.profiles-am.example"

        @VisibleForTesting
        const val AMAP_INT_URL = "https://int.profiles-am.example"

        @VisibleForTesting
        const val CN_PROD_URL = "https://prod.profiles-cn.example"

        @VisibleForTesting
        const val CN_INT_URL = "https://int.profiles-cn.example"
    }
}
