/*
 * Routes each received push by display option. NOTIFICATION posts a system notification, and every
 * other option opens the in-app dialog. Both go through NotificationCreator with the context given
 * at construction.
 */
package com.ixtatia.mycar.shared.push

import android.content.Context

import com.ixtatia.mbappfamily.push.controller.PushDisplayOption
import com.ixtatia.mbappfamily.push.controller.PushMessageReceiver
import com.ixtatia.mbappfamily.push.model.PushData

class MercedesMePushReceiver(val context: Context) : PushMessageReceiver {
    override fun onMessageReceived(
        data: PushData,
        displayOption: PushDisplayOption
    ) {
        if (PushDisplayOption.NOTIFICATION == displayOption) {
            NotificationCreator.sendNotification(context, data)
        } else {
            NotificationCreator.sendInAppNotification(context, data)
        }
    }
}
