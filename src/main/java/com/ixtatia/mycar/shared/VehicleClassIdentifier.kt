/*
 * Holds the string prefixes that VehicleInfoChecker.isVehicleOfClass matches against a vehicle's
 * baumuster.
 */
package com.ixtatia.mycar.shared

class VehicleClassIdentifier {
    companion object {
        const val X_CLASS = "470"
        const val LINE_223 = "223"
        const val LINE_222 = "222"
        const val V_CLASS_TYPE_447 = "447"
        const val V_CLASS_TYPE_448 = "448"
    }
}
