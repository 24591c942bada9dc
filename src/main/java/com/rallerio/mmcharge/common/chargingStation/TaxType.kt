/*
 * Four tax categories: energy, time, total, or any other kind.
 */
package com.rallerio.mmcharge.common.chargingStation

enum class TaxType {
    Energy,
    Time,
    Total,
    Other
}
