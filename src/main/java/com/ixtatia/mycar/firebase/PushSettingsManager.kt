package com.ixtatia.mycar.firebase

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId

/**
 * Push messaging is on when Firebase could be initialised for the app; then the instance id gives
 * the push token.
 */
object PushSettingsManager {

    private var pushEnabled = false

    fun initFirebasePush(context: Context) {
        pushEnabled = FirebaseApp.getApps(context).isNotEmpty() || FirebaseApp.initializeApp(context) != null
    }

    fun firebaseInstanceId(): FirebaseInstanceId? = if (pushEnabled) FirebaseInstanceId.getInstance() else null
}
