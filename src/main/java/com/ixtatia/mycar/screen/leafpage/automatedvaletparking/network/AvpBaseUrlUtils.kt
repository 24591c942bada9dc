/*
 * Picks the base URL for the valet parking back end. evaluateUrl first honours a JVM system
 * property override. Otherwise it chooses from a fixed table keyed by the region, read statically
 * from MBAppFamily, and the stage, read from the injected instance. Every region has a production,
 * an integration and a mock address, and stages other than PROD and INT fall to the mock one.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.network

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.Region
import com.ixtatia.mbappfamily.app.Stage

internal class AvpBaseUrlUtils(private val appFamily: MBAppFamily) {

    /**
     * For example, with no property set, region CN and stage INT give CN_INT_URL, and region ECE
     * with any stage other than PROD or INT gives ECE_MOCK_URL.
     */
    fun evaluateUrl(): String {
        // The setting "avp.baseUrl" points the drive status calls at another back end, such as one
        // on this machine, whatever the region and stage.
        System.getProperty(BASE_URL_PROPERTY)?.let { return it }
        // This when has no else, so as an expression it must cover every Region value, and a new
        // region would stop it compiling until a branch is added.
        return when (MBAppFamily.selectedRegion()) {
            Region.ECE ->
                when (appFamily.selectedStage()) {
                    Stage.PROD -> ECE_PROD_URL
                    Stage.INT -> ECE_INT_URL
                    else -> ECE_MOCK_URL
                }
            Region.CN ->
                when (appFamily.selectedStage()) {
                    Stage.PROD -> CN_PROD_URL
                    Stage.INT -> CN_INT_URL
                    else -> CN_MOCK_URL
                }
            Region.AMAP ->
                when (appFamily.selectedStage()) {
                    Stage.PROD -> AMAP_PROD_URL
                    Stage.INT -> AMAP_INT_URL
                    else -> AMAP_MOCK_URL
                }
            Region.AP -> when (appFamily.selectedStage()) {
                Stage.PROD -> AP_PROD_URL
                Stage.INT -> AP_INT_URL
                else -> AP_MOCK_URL
            }
        }
    }

    companion object {
        /**
         * Public so other code can set or read the same property name that evaluateUrl checks.
         */
        const val BASE_URL_PROPERTY = "avp.baseUrl"
        private const val ECE_MOCK_URL = "https://bff-mock.ece-mock.example"
        private const val ECE_PROD_URL = "https://bff-prod.ece.example"
        private const val ECE_INT_URL = "https://bff-int.ece-int.example"
        private const val CN_MOCK_URL = "https://bff-mock.cn-mock.example"
        private const val CN_PROD_URL = "https://bff-prod.cn.example"
        private const val CN_INT_URL = "https://bff-int.cn-int.example"
        private const val AMAP_MOCK_URL = "https://bff-mock.amap-mock.example"
        private const val AMAP_PROD_URL = "https://bff-prod.amap.example"
        private const val AMAP_INT_URL = "https://bff-int.amap-int.example"
        private const val AP_MOCK_URL = "https://bff-mock.ap-mock.example"
        private const val AP_PROD_URL = "https://bff-prod.ap.example"
        private const val AP_INT_URL = "https://bff-int.ap-int.example"
    }
}
