/*
 * Supplies the current Firebase push token on request, passing it to the callback only when
 * retrieval succeeds; a null instance ID or a failed lookup produces no callback.
 */
package com.ixtatia.mycar.shared.push

import android.content.Context

import com.ixtatia.mbappfamily.push.controller.PushNotificationCallback
import com.ixtatia.mbappfamily.push.controller.PushTokenProvider
import com.ixtatia.mycar.firebase.PushSettingsManager

class FirebasePushTokenProvider : PushTokenProvider {
    override fun fetchCurrentToken(
        context: Context,
        callback: PushNotificationCallback
    ) {
        PushSettingsManager.firebaseInstanceId()
            ?.instanceId
            ?.addOnSuccessListener { callback.tokenUpdated(it.token) }
    }
}
