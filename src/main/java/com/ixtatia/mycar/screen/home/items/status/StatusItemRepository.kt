/*
 * Builds the home screen status card for the selected vehicle from a VehicleStatus, on
 * construction and on each status update. It first checks basic remote services: if they are
 * unavailable, every output is cleared, and if they are available, every output is filled. Each
 * warning provider in a fixed list is asked for a line. The results are ordered and published as
 * the full warning list. A shorter home list is derived from it, holding an optional range line
 * plus either the single warning or one summary line. Mileage and last-update texts are formatted
 * through the injected mappers, and all outputs are LiveData written with postValue.
 */
package com.ixtatia.mycar.screen.home.items.status

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.localisedDisplayValue
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mycar.screen.home.items.HomeItemRepository
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.home.items.status.warning.BrakeFluidWarningProvider
import com.ixtatia.mycar.screen.home.items.status.warning.BrakeLiningWearWarningProvider
import com.ixtatia.mycar.screen.home.items.status.warning.CarAlarmWarningProvider
import com.ixtatia.mycar.screen.home.items.status.warning.CoolantWarningProvider
import com.ixtatia.mycar.screen.home.items.status.warning.DoorsWarningProvider
import com.ixtatia.mycar.screen.home.items.status.warning.EngineHoodWarningProvider
import com.ixtatia.mycar.screen.home.items.status.warning.EvChargingWarningProvider
import com.ixtatia.mycar.screen.home.items.status.warning.LockWarningProvider
import com.ixtatia.mycar.screen.home.items.status.warning.ParkingBrakeWarningProvider
import com.ixtatia.mycar.screen.home.items.status.warning.ParkingDamageWarningProvider
import com.ixtatia.mycar.screen.home.items.status.warning.RangeWarningProvider
import com.ixtatia.mycar.screen.home.items.status.warning.RemoteKeyDeactivationWarningProvider
import com.ixtatia.mycar.screen.home.items.status.warning.RooftopWarningProvider
import com.ixtatia.mycar.screen.home.items.status.warning.StarterBatteryWarningProvider
import com.ixtatia.mycar.screen.home.items.status.warning.StatusWarningProvider
import com.ixtatia.mycar.screen.home.items.status.warning.SunroofWarningProvider
import com.ixtatia.mycar.screen.home.items.status.warning.TirePressureWarningProvider
import com.ixtatia.mycar.screen.home.items.status.warning.TrunkWarningProvider
import com.ixtatia.mycar.screen.home.items.status.warning.WindowWarningProvider
import com.ixtatia.mycar.screen.home.items.status.warning.WiperFluidWarningProvider
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.shared.extension.getLatestUpdateTime
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.carinfo.CarInfoHelper
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import org.koin.core.KoinComponent
import org.koin.core.inject

class StatusItemRepository(myCarProvider: MyCarProvider) : HomeItemRepository(myCarProvider), KoinComponent {

    /**
     * Outputs observed by the UI; the two texts start as empty strings, and posting means updates
     * reach observers asynchronously rather than immediately.
     */
    val mileageText = MutableLiveData<String>("")
    val lastUpdateText = MutableLiveData<String>("")
    val homeStatusList = MutableLiveData<List<StatusLineItem>>()
    val allWarningsList = MutableLiveData<List<StatusLineItem>>()

    /**
     * Latest update time of the most recent status, stored each time the last-update text is
     * rebuilt.
     */
    private var lastUpdateTime: Long? = null
    /**
     * Resolved lazily through Koin on first use, which happens in init when a car is already
     * selected.
     */
    private val carInfoHelper by inject<CarInfoHelper>()
    private val widgetViewMapper by inject<WidgetViewMapper>()
    private val viewMapper by inject<StatusItemViewMapper>()

    /**
     * Providers are queried in this order, and because the later sorts are stable, this order
     * decides the position of warnings with equal update times.
     */
    private val warningProviders: List<StatusWarningProvider> = listOf(
        BrakeFluidWarningProvider(),
        BrakeLiningWearWarningProvider(),
        CoolantWarningProvider(),
        DoorsWarningProvider(),
        EvChargingWarningProvider(),
        LockWarningProvider(),
        ParkingDamageWarningProvider(),
        ParkingBrakeWarningProvider(),
        RooftopWarningProvider(),
        StarterBatteryWarningProvider(),
        SunroofWarningProvider(),
        TirePressureWarningProvider(),
        TrunkWarningProvider(),
        WindowWarningProvider(),
        EngineHoodWarningProvider(),
        WiperFluidWarningProvider(),
        CarAlarmWarningProvider(),
        RemoteKeyDeactivationWarningProvider()
    )

    init {
        // With no selected car nothing is loaded here, and outputs keep their initial values until
        // onVehicleStatusUpdate.
        myCarProvider.selectedCar?.let {
            val currentStatus = carInfoHelper.loadCurrentVehicleState(it.finOrVin)

            updateData(currentStatus)
        }
    }

    private fun updateData(status: VehicleStatus) {
        // In the cleared branch contentsLoaded is not posted; only the enabled branch marks
        // contents as loaded.
        if (!ServiceIdChecker.checkBasicRemoteServices()) {
            mileageText.postValue(null)
            lastUpdateText.postValue(null)
            homeStatusList.postValue(emptyList())
            allWarningsList.postValue(emptyList())
            featureEnabled.postValue(false)
        } else {
            featureEnabled.postValue(true)
            // Posts both warning lists itself instead of returning them.
            getStatusListItems(status)
            mileageText.postValue(buildMileageText(status))
            lastUpdateText.postValue(updateLastUpdateText(status))
            contentsLoaded.postValue(true)
        }
    }

    private fun buildMileageText(status: VehicleStatus): String {
        val odometer = status.vehicle.odo
        // A valid odometer with both value and unit becomes ValidWithUnit; a no-value reading
        // becomes NoValue, and anything else becomes Invalid.
        val mileageValueWithUnit = if (odometer.isValid) {
            if (odometer.value != null && DistanceUnit::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(odometer.value!!)
            } else if (odometer.value != null && odometer.unit != null) {
                VehicleProperty.ValidWithUnit(odometer.value!!, odometer.unit!!)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (odometer.isNoValue) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        // Only ValidWithUnit is formatted, and only when displayValue is non-empty, parses as a
        // number and has a displayUnit. For example "12345" with a unit is formatted, while "" or
        // "n/a" falls back to the placeholder, as do NoValue and Invalid.
        val mileageValueText: String = when (mileageValueWithUnit) {
            is VehicleProperty.ValidWithUnit -> {
                if (mileageValueWithUnit.unit.displayValue.isNotEmpty() &&
                    mileageValueWithUnit.unit.displayValue.toDoubleOrNull() != null &&
                    mileageValueWithUnit.unit.displayUnit != null
                ) {
                    widgetViewMapper.mapValueWithUnit(
                        mileageValueWithUnit.unit.localisedDisplayValue(),
                        mileageValueWithUnit.unit.displayUnit
                    )
                } else {
                    widgetViewMapper.placeholderString()
                }
            }
            else -> {
                widgetViewMapper.placeholderString()
            }
        }

        // The formatted value or placeholder is wrapped into the final mileage line by the item
        // view mapper.
        return viewMapper.getMileageText(mileageValueText)
    }

    private fun updateLastUpdateText(status: VehicleStatus): String {
        // A null time is stored and handed on to TimeUtils unchanged.
        lastUpdateTime = status.getLatestUpdateTime()
        return setLastUpdateText(lastUpdateTime)
    }

    private fun setLastUpdateText(time: Long?): String {
        return TimeUtils.LatestUpdate.format(widgetViewMapper.context, time)
    }

    private fun getStatusListItems(status: VehicleStatus) {
        val warningList = mutableListOf<StatusLineItem>()
        var index = 0

        // Providers return null when their condition is not active, and those nulls are skipped,
        // so the list holds only active warnings.
        while (index < warningProviders.size) {
            val warning = warningProviders[index].getVehicleWarning(status)
            warning?.let { warningList.add(it) }
            index++
        }

        if (warningList.size > 1) {
            // Newest first. The stable sortBy below then moves car alarm lines to the front,
            // because false sorts before true, while keeping newest-first order inside each group.
            // For example, [door t=5, alarm t=3, trunk t=9] becomes [trunk, door, alarm] and then
            // [alarm, trunk, door].
            warningList.sortByDescending { it.lastUpdateTime }
        }
        // Car alarm warnings go first
        if (warningList.size > 1) {
            warningList.sortBy { it.lineType != StatusLines.CAR_ALARM }
        }

        allWarningsList.postValue(warningList)
        homeStatusList.postValue(buildHomeStatusList(status, warningList))
    }

    private fun buildHomeStatusList(status: VehicleStatus, warningList: MutableList<StatusLineItem>): List<StatusLineItem> {
        val homeList = mutableListOf<StatusLineItem>()

        // The range line, if any, always comes first and is not counted when deciding whether to
        // summarise warnings.
        RangeWarningProvider().getVehicleWarning(status)?.let { homeList.add(it) }
        // Two or more warnings collapse into one summary line: 3 warnings give [range?, multiple
        // warnings], while 1 gives [range?, that warning] and 0 gives just the range line.
        if (warningList.size > 1) {
            homeList.add(
                StatusLineItem(
                    StatusLines.MULTIPLE_WARNINGS.getIcon(),
                    viewMapper.getMultipleWarningsLineName(),
                    viewMapper.getMultipleWarningsLineValue(),
                    isWarning = true,
                    lineType = StatusLines.MULTIPLE_WARNINGS
                )
            )
        } else {
            homeList.addAll(warningList)
        }
        return homeList
    }

    /**
     * Intentionally empty; loading happens in init and in onVehicleStatusUpdate.
     */
    override fun initData() {}

    /**
     * Each status update reruns the whole rebuild and replaces every output.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        updateData(status)
    }
}
