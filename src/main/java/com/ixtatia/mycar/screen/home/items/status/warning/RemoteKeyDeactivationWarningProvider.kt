/*
 * Supplies the remote key deactivation status line. It only appears when its feature flag is
 * visible and the basic remote services check passes. Its row is built through the default warning
 * item and dated by the key activation state timestamp.
 */
package com.ixtatia.mycar.screen.home.items.status.warning

import com.ixtatia.mbcarkit.business.model.vehicle.KeyActivationState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.getKeysDeactivatedProperty
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class RemoteKeyDeactivationWarningProvider : StatusWarningProvider() {

    override val type: StatusLines
        get() = StatusLines.REMOTE_KEY_DEACTIVATION

    override fun featureEnabledForVehicle(): Boolean {
        return featureVisibility.isFeatureVisible("ris-mycar-key-activation")
            && ServiceIdChecker.checkBasicRemoteServices()
    }

    override fun isWarningActive(status: VehicleStatus): Boolean {
        with(status.getKeysDeactivatedProperty()) {
            // Only a valid reading equal to ALL_KEYS_INACTIVE warns. Invalid readings, no-value
            // readings and every other activation state give no warning.
            return this is VehicleProperty.ValidNoUnit && KeyActivationState.ALL_KEYS_INACTIVE == this.value
        }
    }

    override fun getUpdateTime(status: VehicleStatus) = status.theft.keyActivationState.timestamp()

    override fun getVehicleWarning(status: VehicleStatus) = buildDefaultWarningItem(status)
}
