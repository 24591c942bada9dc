/*
 * Sets up the process-wide default Realm for stored vehicle destinations and hands out instances
 * of it. Constructing the class initialises Realm and installs the configuration, so it must exist
 * before defaultInstance is read. Each read opens a thread-bound reference, and callers pair their
 * use with close.
 */
package com.ixtatia.ris.enterprise.mymap.predictive.db

import android.content.Context
import com.ixtatia.mbloggerkit.MBLoggerKit
import io.realm.Realm
import io.realm.RealmConfiguration

class RealmUtil(context: Context) {

    init {
        Realm.init(context)
        Realm.setDefaultConfiguration(getConfig())

        MBLoggerKit.d("MyStar predictive navigation realm initialized")
    }

    val defaultInstance: Realm
        get() = Realm.getDefaultInstance()

    fun close() {
        // Opening here adds a reference to this thread's cached instance, so release it and the caller's.
        val realm = defaultInstance
        realm.close()
        if (!realm.isClosed) realm.close()
    }

    private fun getConfig(): RealmConfiguration =
            RealmConfiguration.Builder()
                    .name(NAME)
                    .schemaVersion(SCHEMA_VERSION)
                    .modules(PredictiveNavigationRealmModule())
                    .deleteRealmIfMigrationNeeded()
                    .build()

    companion object {
        private const val NAME = "mystar_predictive"
        private const val SCHEMA_VERSION: Long = 1
    }
}
