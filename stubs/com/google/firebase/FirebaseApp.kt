// Stand-in for Firebase's FirebaseApp (push messaging is not rebuilt): the library makes its app
// from the Firebase project the build configures; here the project's id is the setting
// "firebase.projectId" (a system property). Without a project, initialisation gives no app, as the
// library does without one.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val projectId: String) {
    companion object {
        const val PROJECT_ID_PROPERTY = "firebase.projectId"

        private val apps = mutableListOf<FirebaseApp>()

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = synchronized(apps) {
            apps.firstOrNull() ?: System.getProperty(PROJECT_ID_PROPERTY)?.let { FirebaseApp(it).also(apps::add) }
        }

        @JvmStatic
        fun getApps(context: Context): List<FirebaseApp> = synchronized(apps) { apps.toList() }
    }
}
