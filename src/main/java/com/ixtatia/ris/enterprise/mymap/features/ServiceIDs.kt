/*
 * Integer service identifiers as compile-time constants, read as ServiceIDs.NAME and matching
 * isFeatureWithServiceVisible's Int parameter.
 */
package com.ixtatia.ris.enterprise.mymap.features

interface ServiceIDs {
    companion object {
        /**
         * Geofencing has two separate IDs, 11 here and 537 below.
         */
        const val SERVICE_ID_GEOFENCE_1 = 11
        const val SERVICE_ID_KOM_VEHICLE_TRACKER = 34
        const val LD_HYBRID_SERVICE_ID = 543
        const val LD_ROM_HYBRID_VEHICLE_SERVICE_ID = 12
        const val LD_CHARGE_SERVICE_ID = 716
        const val LD_RANGE_ASSIST_SERVICE_ID = 667
        const val LD_ROM_ELECTRIC_VEHICLE_SERVICE_ID = 506
        const val SERVICE_ID_VEHICLE_TRACKER = 507
        const val SERVICE_ID_GEOFENCE_2 = 537
        const val SERVICE_ID_VEHICLE_FINDER = 576
        const val SERVICE_ID_PREDICTIVE_NAVIGATION = 617
        const val SERVICE_ID_PARKING = 627
        const val SERVICE_ID_LAST_MILE_NAVIGATION = 713
        const val SERVICE_ID_AUTOMATED_VALET_PARKING = 727
        const val SERVICE_ID_EMSP_CHARGING = 683
        const val SERVICE_ID_PLUG_AND_CHARGE = 730
    }
}
