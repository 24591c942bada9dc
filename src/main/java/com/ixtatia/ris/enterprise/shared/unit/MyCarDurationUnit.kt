/*
 * Defines duration units; HOURS is the only constant.
 */
package com.ixtatia.ris.enterprise.shared.unit

enum class MyCarDurationUnit {
    HOURS
}
