package com.ixtatia.ris.enterprise.mymap.features.predictive

import android.content.Context

/**
 * This only writes positions; the interface offers no way to read them back.
 */
interface PredictiveNavigationFeature {

    /***
     * Saves the current vehicle position for predictive navigation
     * @param context application context
     * @param geoLat latitude of a point
     * @param geoLong longitude of a point
     * ***/
    fun saveVehiclePosition(context: Context, geoLat: Double, geoLong: Double)
}
