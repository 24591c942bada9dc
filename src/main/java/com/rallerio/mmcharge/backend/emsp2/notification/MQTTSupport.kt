/*
 * Singleton that reports MQTT support only when the runtime API level is strictly above Android M.
 */
package com.rallerio.mmcharge.backend.emsp2.notification

import android.os.Build

object MQTTSupport : MQTTSupportProtocol {

    override fun getSupportsMQTT(): Boolean {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.M
    }

}
