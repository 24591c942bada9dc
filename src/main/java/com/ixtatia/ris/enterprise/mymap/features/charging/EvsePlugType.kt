/*
 * Connector types an EVSE can offer, covering DC standards, combo types, domestic sockets and an
 * UNKNOWN fallback.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

enum class EvsePlugType {
    CHADEMO,
    DOMESTIC_A,
    DOMESTIC_B,
    DOMESTIC_C,
    DOMESTIC_D,
    DOMESTIC_E,
    DOMESTIC_F,
    DOMESTIC_G,
    DOMESTIC_H,
    DOMESTIC_I,
    DOMESTIC_J,
    DOMESTIC_K,
    DOMESTIC_L,
    AC_1_PHASE,
    DC,
    TYPE_1,
    TYPE_1_COMBO,
    TYPE_2,
    TYPE_2_COMBO,
    TYPE_3,
    UNKNOWN,
}
