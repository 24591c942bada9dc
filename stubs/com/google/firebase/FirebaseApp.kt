// Stand-in for Firebase's FirebaseApp (push messaging is not rebuilt): no Firebase project is
// configured on this machine, so initialisation gives no app, as the library does without one.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor() {
    companion object {
        private val apps = mutableListOf<FirebaseApp>()

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = null

        @JvmStatic
        fun getApps(context: Context): List<FirebaseApp> = apps.toList()
    }
}
