/*
 * Base for status-line warnings: a subclass reports whether a warning is active for a
 * VehicleStatus and when it was last updated, and this class turns that into a StatusLineItem.
 * Context, feature visibility and vehicle info are injected through Koin on first use. The row's
 * title, value and icon come from the subclass's StatusLines type and are resolved to strings
 * through the injected Context. buildDefaultWarningItem returns an item only when the feature is
 * enabled for the vehicle and the warning is active, and null otherwise.
 */
package com.ixtatia.mycar.screen.home.items.status.warning

import android.content.Context
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLines
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import org.koin.core.KoinComponent
import org.koin.core.inject

abstract class StatusWarningProvider: KoinComponent {
    protected val context: Context by inject()
    protected val featureVisibility: FeatureVisibilityCheckerAbstraction by inject()
    private val vehicleInfoChecker: VehicleInfoChecker by inject()

    protected abstract val type: StatusLines

    abstract fun getVehicleWarning(status: VehicleStatus): StatusLineItem?
    abstract fun isWarningActive(status: VehicleStatus): Boolean
    protected abstract fun getUpdateTime(status: VehicleStatus): Long?

    open fun getLineTitle(status: VehicleStatus): String {
        // The title resource depends on whether the vehicle is of class "447" or "448"; a match on
        // either one selects the same title variant.
        val isVehicleVClass = vehicleInfoChecker.isVehicleOfClass("447") ||
                vehicleInfoChecker.isVehicleOfClass("448")
        return context.getString(type.getLineTitle(isVehicleVClass))
    }

    open fun getLineValue(status: VehicleStatus? = null): String {
        return context.getString(type.getLineValue())
    }

    protected open fun getIcon(status: VehicleStatus? = null) = type.getIcon()

    /**
     * Defaults to false, so a subclass that does not override this never gets an item from
     * buildDefaultWarningItem.
     */
    protected open fun featureEnabledForVehicle(): Boolean = false

    /**
     * The feature check runs first and short-circuits, so isWarningActive is evaluated only for
     * enabled features; every item built here is flagged as a warning.
     */
    fun buildDefaultWarningItem(status: VehicleStatus): StatusLineItem? =
        if (featureEnabledForVehicle() && isWarningActive(status)) {
            StatusLineItem(
                iconRes = getIcon(),
                itemLabel = getLineTitle(status),
                itemValue = getLineValue(status),
                isWarning = true,
                lastUpdateTime = getUpdateTime(status),
                lineType = type
            )
        } else null

}
