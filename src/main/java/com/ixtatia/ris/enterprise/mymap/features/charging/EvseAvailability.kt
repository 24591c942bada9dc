/*
 * Whether an EVSE can be used, with UNKNOWN when not known.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

enum class EvseAvailability {
    AVAILABLE,
    NOT_AVAILABLE,
    UNKNOWN
}
