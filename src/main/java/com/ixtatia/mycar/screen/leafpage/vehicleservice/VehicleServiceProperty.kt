/*
 * Models one vehicle service reading as a closed hierarchy: invalid, no value, or a valid reading
 * whose subtype carries its level.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleservice

sealed class VehicleServiceProperty {
    object Invalid : VehicleServiceProperty()
    object NoValue: VehicleServiceProperty()
    /**
     * Represents a property which contains a value.
     */
    sealed class Valid : VehicleServiceProperty() {
        /**
         * The only case that carries data, and it keeps the value as text.
         */
        class AdBlue(val value: String) : Valid()

        sealed class OnOff : Valid() {
            object Normal : OnOff()
            object Warning : OnOff()
        }

        sealed class TirePressure : Valid() {
            object Normal : TirePressure()
            object Warning : TirePressure()
            object GoToWorkshop : TirePressure()
        }

        sealed class StarterBattery : Valid() {
            object Green : StarterBattery()
            object Yellow : StarterBattery()
            object Red : StarterBattery()
            object Orange : StarterBattery()
        }


    }
}
