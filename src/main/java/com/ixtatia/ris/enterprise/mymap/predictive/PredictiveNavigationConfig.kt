package com.ixtatia.ris.enterprise.mymap.predictive

class PredictiveNavigationConfig {
    companion object {

        /**
         * Minimal amount of POIs in a cluster to be displayed as Suggestion.
         */
        const val MIN_AMOUNT_CLUSTER_POIS = 3
        const val AMOUNT_CLUSTER_FOR_VIEW = 3
        const val CLUSTER_DISTANCE_THRESHOLD_METERS = 50
        /**
         * Destinations dated earlier than this many days before now are excluded from clustering.
         */
        const val TIME_RANGE_FOR_DESTINATIONS_DAYS = 30
        const val REALM_LATITUDE_FIELD_NAME = "latitude"
        const val REALM_LONGITUDE_FIELD_NAME = "longitude"
        const val REALM_DATE_FIELD_NAME = "date"
    }
}
