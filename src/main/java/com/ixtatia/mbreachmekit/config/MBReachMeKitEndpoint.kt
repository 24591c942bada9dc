package com.ixtatia.mbreachmekit.config

/**
 * Data class for holding different environments we can choose from to send message requests to
 */
data class MBReachMeKitEndpoint(
    val region: MBReachMeKitRegion,
    val stage: MBReachMeKitStage
){
    /**
     * Get our url for the api calls; the system property [BASE_URL_PROPERTY] points every region
     * and stage at another back end, such as one on this machine
     */
    val url: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: when(region){
            // Exhaustive over the region enum with no else branch, so a new region will not
            // compile until it gets a URL here.
            MBReachMeKitRegion.ECE -> eceUrl()
            MBReachMeKitRegion.AMAP -> amapUrl()
            MBReachMeKitRegion.CN -> chinaUrl()
        }
    /**
     * Get our Url for the current Stage
     */
    private fun amapUrl(): String =
        when(stage){
            // DEV resolves to the int host and dev path for every region, so it does not select a
            // regional backend.
            MBReachMeKitStage.INT -> "https://amap-int.api.example/reach-me/api/msg/v1/consumer/"
            MBReachMeKitStage.PROD -> "https://amap.api.example/reach-me/api/msg/v1/consumer/"
            MBReachMeKitStage.DEV -> "https://int.api.example/reach-me/dev/api/msg/v1/public/messages/consumer/"
        }

    /**
     * Get our Url for the current Stage
     */
    private fun chinaUrl(): String =
        when(stage){
            // Regional INT and PROD values share the same consumer path; only the host changes.
            MBReachMeKitStage.INT -> "https://cn-int.api.example/reach-me/api/msg/v1/consumer/"
            MBReachMeKitStage.PROD -> "https://cn.api.example/reach-me/api/msg/v1/consumer/"
            MBReachMeKitStage.DEV -> "https://int.api.example/reach-me/dev/api/msg/v1/public/messages/consumer/"
        }

    /**
     * Get our Url for the current Stage
     */
    private fun eceUrl(): String =
        when(stage){
            MBReachMeKitStage.INT -> "https://int.api.example/reach-me/api/msg/v1/consumer/"
            MBReachMeKitStage.PROD -> "https://prod.api.example/reach-me/api/msg/v1/consumer/"
            MBReachMeKitStage.DEV -> "https://int.api.example/reach-me/dev/api/msg/v1/public/messages/consumer/"
        }

    companion object {
        const val BASE_URL_PROPERTY = "mbreachmekit.baseUrl"
    }
}
