/*
 * The production stage gets its own API key, and every other stage shares a single key.
 */
package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbreachmekit.config.MBReachMeKitStage

fun MBReachMeKitStage.getApiKey(): String {
    return when (this) {
        MBReachMeKitStage.PROD -> "YOUR_PROD_API_KEY"
        else -> "YOUR_API_KEY"
    }
}
