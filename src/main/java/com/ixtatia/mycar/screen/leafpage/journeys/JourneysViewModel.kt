/*
 * Builds the journeys page's view state from each vehicle status. The selected car's fuel type
 * decides which rows appear. An override of onVehicleStatusUpdate fills three lists. The overview
 * list gets the mileage followed by the levels and ranges from levelsAndRanges. The two trip lists
 * come from tripEntries, one called with START and one with RESET. Every row passes through entry,
 * displayValue and stateOf, which turn a VehicleAttribute into a label, a display text and a
 * JourneyViewValState. Nothing is kept between updates: each status builds a fresh state object
 * and replaces the whole value.
 */
package com.ixtatia.mycar.screen.leafpage.journeys

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbcarkit.business.model.vehicle.FuelType
import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.util.DistanceUtils
import com.ixtatia.mycar.screen.shared.util.TripInfoUtils
import com.ixtatia.mycar.shared.helper.MyCarProvider

/**
 * The journeys page: mileage, ranges and levels of the car, and the trip values since the start
 * and since the last reset, each taken from the vehicle status.
 */
class JourneysViewModel(
    private val viewMapper: JourneysViewMapper,
    private val myCarProvider: MyCarProvider,
    private val featureService: FeatureService,
    private val tripInfoUtils: TripInfoUtils,
    private val distanceUtils: DistanceUtils
) : BaseDialogViewModel(myCarProvider) {

    /**
     * Holds no value until the first status arrives. After that, each update replaces it with a
     * new object rather than changing the old one in place.
     */
    val viewState: MutableLiveData<JourneysViewState> = MutableLiveData()

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        // The fuel type can be null when no car is selected or the car has none. A null type still
        // yields the mileage row, the liquid level and range rows and the three basic trip rows.
        val fuelType = myCarProvider.getSelectedCar()?.fuelType
        viewState.value = JourneysViewState().apply {
            // The mileage row is added first, so it always heads the overview list.
            overviewEntries.add(entry(viewMapper.getTotalMileageLabel(), viewMapper.getMileageDrawable(), status.vehicle.odo))
            overviewEntries.addAll(levelsAndRanges(status, fuelType))
            fromStartEntries.addAll(tripEntries(status, fuelType, TripInfoUtils.TripInfoType.START))
            fromResetEntries.addAll(tripEntries(status, fuelType, TripInfoUtils.TripInfoType.RESET))
        }
    }

    /**
     * Rows are chosen by fuel type. PLUGIN gives liquid level, liquid range, electric level,
     * battery range and total range, which is 5 rows. FUEL_CELL_PLUGIN adds a gas level to those,
     * giving 6. ELECTRIC gives only the electric level and battery range. GAS gives only the gas
     * level. HYBRID gives liquid level, liquid range and total range.
     */
    private fun levelsAndRanges(status: VehicleStatus, fuelType: FuelType?): List<JourneyViewVal> {
        val tank = status.tank
        val entries = mutableListOf<JourneyViewVal>()
        // Every type except ELECTRIC and GAS passes this test, and that includes null.
        if (fuelType != FuelType.ELECTRIC && fuelType != FuelType.GAS) {
            entries.add(entry(viewMapper.getLiquidLevelLabel(), viewMapper.getConsumptionDrawable(), tank.liquidLevel))
            entries.add(entry(viewMapper.getRangeLabel(), viewMapper.getRangeIcon(), tank.liquidRange))
        }
        if (fuelType == FuelType.GAS || fuelType == FuelType.FUEL_CELL_PLUGIN) {
            entries.add(entry(viewMapper.getGasLevelLabel(), viewMapper.getGasDrawable(), tank.gasLevel))
        }
        if (fuelType == FuelType.ELECTRIC || fuelType == FuelType.PLUGIN || fuelType == FuelType.FUEL_CELL_PLUGIN) {
            entries.add(entry(viewMapper.getElectricLevelLabel(), viewMapper.getBatteryDrawable(), tank.electricLevel))
            entries.add(entry(viewMapper.getBatteryRangeLabel(), viewMapper.getRangeIcon(), tank.electricRange))
        }
        if (fuelType == FuelType.PLUGIN || fuelType == FuelType.FUEL_CELL_PLUGIN || fuelType == FuelType.HYBRID) {
            entries.add(entry(viewMapper.getTotalRangeLabel(), viewMapper.getRangeIcon(), tank.overallRange))
        }
        return entries
    }

    /**
     * The list always starts with three rows: distance, driving time and average speed. A known
     * fuel type adds a consumption row. HYBRID and PLUGIN add an electric-only distance row and an
     * electric-only time row, for at most 6.
     */
    private fun tripEntries(status: VehicleStatus, fuelType: FuelType?, type: TripInfoUtils.TripInfoType): List<JourneyViewVal> {
        val statistics = status.statistics
        // The driven time is not built through entry, because its display text comes from
        // mapToDurationDisplayValue instead of the unit formatting in displayValue.
        val drivenTime = tripInfoUtils.getDrivenTimeByTripInfoType(statistics.drivenTime, type)
        val entries = mutableListOf(
            entry(viewMapper.getLabel(viewMapper.getDistanceTravelledLabel()), viewMapper.getDistanceDrawable(),
                tripInfoUtils.getDistanceByTripInfoType(status, fuelType, type)),
            JourneyViewVal(
                viewMapper.getTimeTravelledLabel() to viewMapper.getDrivingTimeDrawable(),
                viewMapper.getLabel(viewMapper.getTimeTravelledLabel()),
                drivenTime.value?.let { viewMapper.mapToDurationDisplayValue(it) } ?: viewMapper.stringify(viewMapper.mapToNoValueWithUnit()),
                stateOf(drivenTime),
                viewMapper.getDrivingTimeDrawable()
            ),
            entry(viewMapper.getLabel(viewMapper.getAverageSpeedLabel()), viewMapper.getSpeedometerDrawable(),
                tripInfoUtils.getSpeedByTripInfoType(statistics.averageSpeed, type))
        )
        // A null fuel type gets no consumption row, because the label, the icon and the
        // consumption lookup all depend on the type.
        if (fuelType != null) {
            val consumptionLabel = when (fuelType) {
                FuelType.ELECTRIC -> viewMapper.getConsumptionElectricLabel()
                // FUEL_CELL_PLUGIN uses the gas consumption label, but it still gets the
                // non-electric icon chosen on the next line.
                FuelType.GAS, FuelType.FUEL_CELL_PLUGIN -> viewMapper.getConsumptionGasLabel()
                else -> viewMapper.getConsumptionLiquidLabel()
            }
            val consumptionIcon = if (fuelType == FuelType.ELECTRIC) viewMapper.getConsumptionElectricDrawable() else viewMapper.getConsumptionDrawable()
            entries.add(entry(viewMapper.getLabel(consumptionLabel), consumptionIcon,
                tripInfoUtils.getFuelTypeConsumptionByTripInfoType<Enum<*>>(status, fuelType, type)))
        }
        if (fuelType == FuelType.HYBRID || fuelType == FuelType.PLUGIN) {
            entries.add(entry(viewMapper.getLabel(viewMapper.getElectricOnlyLabel()), viewMapper.getElectricDistanceDrawable(),
                tripInfoUtils.getDistanceByTripInfoType(status, fuelType, type, electricOnly = true)))
            // The electric-only time is formatted just like the total driving time. When it has no
            // value, the no-value text is shown instead.
            val zeDrivenTime = tripInfoUtils.getZeDrivenTimeByTripInfoType(statistics.drivenTimeZe, type)
            entries.add(
                JourneyViewVal(
                    viewMapper.getElectricOnlyLabel() to viewMapper.getElectricDrivingTimeDrawable(),
                    viewMapper.getLabel(viewMapper.getElectricOnlyLabel()),
                    zeDrivenTime.value?.let { viewMapper.mapToDurationDisplayValue(it) } ?: viewMapper.stringify(viewMapper.mapToNoValueWithUnit()),
                    stateOf(zeDrivenTime),
                    viewMapper.getElectricDrivingTimeDrawable()
                )
            )
        }
        return entries
    }

    /**
     * This overload uses the hash of the label text as the first half of the pair. Two rows with
     * the same text and the same icon therefore get equal pairs.
     */
    private fun entry(label: String, icon: Int, attribute: VehicleAttribute<*, *>) =
        JourneyViewVal(label.hashCode() to icon, label, displayValue(attribute), stateOf(attribute), icon)

    /**
     * This overload keys the pair by the label's resource id and resolves the text through
     * viewMapper.getLabel.
     */
    private fun entry(labelRes: Int, icon: Int, attribute: VehicleAttribute<*, *>) =
        JourneyViewVal(labelRes to icon, viewMapper.getLabel(labelRes), displayValue(attribute), stateOf(attribute), icon)

    /**
     * The text is shown only when the status is VALID and the value is non-null; any other case
     * gives the no-value text. For example, take a valid value 12345 whose unit has an Enum
     * displayUnit and displayValue "12,345". Then "12,345" and that enum are passed to stringify.
     * If displayUnit is not an Enum, the raw displayValue is returned, or value.toString() when
     * displayValue is null.
     */
    private fun displayValue(attribute: VehicleAttribute<*, *>): String {
        val value = attribute.value
        val unit = attribute.unit?.displayUnit as? Enum<*>
        return if (attribute.status == StatusEnum.VALID && value != null) {
            unit?.let { viewMapper.stringify(attribute.unit?.displayValue ?: value.toString(), it) }
                ?: attribute.unit?.displayValue ?: value.toString()
        } else {
            viewMapper.stringify(viewMapper.mapToNoValueWithUnit())
        }
    }

    /**
     * The when has no else branch, so it must cover every StatusEnum case. A new status would need
     * a branch here before the code compiles.
     */
    private fun stateOf(attribute: VehicleAttribute<*, *>) = when (attribute.status) {
        StatusEnum.VALID -> JourneyViewValState.NORMAL
        StatusEnum.NO_VALUE -> JourneyViewValState.UNKNOWN
        StatusEnum.NOT_RECEIVED, StatusEnum.INVALID, StatusEnum.NOT_AVAILABLE -> JourneyViewValState.INVALID
    }
}
