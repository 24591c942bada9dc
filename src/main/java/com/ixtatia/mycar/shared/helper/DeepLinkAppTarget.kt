package com.ixtatia.mycar.shared.helper

/**
 * Deep link specified target ids from the short link API
 */
enum class DeepLinkAppTarget(val linkId: String) {
    /**
     * DeepLinkProvider passes linkId unchanged to MBDeepLinkKit.
     */
    ME_SERVICE_HOME("risassistant.home"),
    ME_SERVICE_START_BOOKING("risassistant.start-booking"),
    ME_SERVICE_HOW_TO("risassistant.how-to")
}
