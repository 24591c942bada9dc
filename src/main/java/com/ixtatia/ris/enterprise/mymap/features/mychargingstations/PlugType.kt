/*
 * Lists the plug types a MyChargingStation can carry in plugTypes.
 */
package com.ixtatia.ris.enterprise.mymap.features.mychargingstations

enum class PlugType {
    TYPE_1, TYPE_2, TYPE_3, DOMESTIC, CHA_DEMO, CCS, OTHERS
}
