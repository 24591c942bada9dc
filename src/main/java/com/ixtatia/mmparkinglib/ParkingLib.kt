package com.ixtatia.mmparkinglib

import android.app.Application
import android.content.Context

/**
 * Helper for initializing the service requirements.
 */
class ParkingLib {
    /**
     * context stays null until init runs; code reading it must handle null.
     */
    companion object {
        //This holds application Context
        var context: Context? = null

        /**
         * Initializes the ParkingLib.
         * Add below code inside your class's method
         *   ParkingLib.init(application = this@MainActivity.application)
         */
        fun init(application: Application) {
            // Stores the application context rather than the given object, so holding it
            // statically never pins an activity.
            context = application.applicationContext
        }
    }
}
