/*
 * Drives a picker for choosing a speed-alert threshold for a geofence area, then stores the choice
 * through the repository. The selectable values are built once from unit-dependent limits, and
 * that one list supplies both the picker labels and the saved threshold. setData must run first to
 * fill viewState. onSpinnerValueChanged then copies that state with a new index, and
 * saveFunctionality reads the index back to create or edit the alert before closing the page.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalities.speedalert

import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.SpeedUnit
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository.GeofenceOnboardRepository
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardViewMapper
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialogConfig
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.constant.DistanceConstants
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import kotlin.math.abs
import kotlin.math.ceil

class GeofenceOnboardFunctionalitySpeedAlertViewModel(
    val viewMapper: GeofenceOnboardViewMapper,
    val repository: GeofenceOnboardRepository,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    val viewState = MutableLiveData<GeofenceOnboardFunctionalitySpeedAlertViewState>()

    /**
     * Chooses the km/h or mph constants by reading UnitProvider.speedUnit on every call, and any
     * unit other than M_PER_H gets the kilometre values. It must stay declared before
     * spinnerValues, because property initialisers run in order and buildValuesForSpinner uses it.
     */
    private val speedAlertUnitHelper = object {

        private val defaultValueInKm = 120
        private val defaultValueInMi = 60
        private val minLimitInKm = 30
        private val maxLimitInKm = 250
        private val minLimitInMi = 20
        private val maxLimitInMi = 150

        fun getDefaultValue(): Int =
            when (UnitProvider.speedUnit) {
                SpeedUnit.M_PER_H -> defaultValueInMi
                else -> defaultValueInKm
            }

        fun getMinLimit(): Int =
            when (UnitProvider.speedUnit) {
                SpeedUnit.M_PER_H -> minLimitInMi
                else -> minLimitInKm
            }

        fun getMaxLimit(): Int =
            when (UnitProvider.speedUnit) {
                SpeedUnit.M_PER_H -> maxLimitInMi
                else -> maxLimitInKm
            }

        fun getValueInKm(value: Int): Int =
            when (UnitProvider.speedUnit) {
                // miles to kilometres
                SpeedUnit.M_PER_H -> ceil(value * DistanceConstants.MI_TO_KM).toInt()
                else -> value
            }
    }

    /**
     * Built once at construction: 30..250 in steps of 10 gives 23 km/h entries, and 20..150 gives
     * 14 mph entries. Picker labels and saved thresholds are both taken from this array by index,
     * so they stay aligned.
     */
    private val spinnerValues = buildValuesForSpinner()

    private val pickerDialogConfig =
        PickerDialogConfig(
            title = viewMapper.mapPickerTitle(),
            buttonNegativeLabel = viewMapper.mapPickerNegativeButton(),
            buttonPositiveLabel = viewMapper.mapPickerPositiveButton(),
            displayedValues = spinnerValues.map { viewMapper.mapValueWithUnit(it.toString(), UnitProvider.speedUnit) }.toTypedArray()
        )

    /**
     * Returns null for every status, so this view model reports no blocking state.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null

    fun setData(functionality: GeofenceOnboardFunctionalityModel.SpeedAlert?) {
        val isEditView = functionality != null
        val title = if (isEditView) viewMapper.speedAlertEditTitle() else viewMapper.speedAlertTitle()
        // A null functionality means a new alert, which starts from the unit's default of 120 km/h
        // or 60 mph.
        val currentValue = functionality?.threshold ?: speedAlertUnitHelper.getDefaultValue()
        val confirmButton = if (isEditView) viewMapper.saveEditedFunctionality() else viewMapper.mapLinkSpeedAlert()

        viewState.value =
            GeofenceOnboardFunctionalitySpeedAlertViewState(
                title = title,
                pickerDialogConfig = pickerDialogConfig,
                saveButtonLabel = confirmButton,
                displayValue = viewMapper.mapValueWithUnit(currentValue.toString(), UnitProvider.speedUnit),
                currentIndex = spinnerValues.calcCurrentIndex(currentValue)
            )
    }


    fun onSpinnerValueChanged(newIndex: Int) {
        // If setData has not run yet, copy is skipped and viewState stays null.
        val currentValue = viewState.value?.copy(
            displayValue = viewMapper.mapValueWithUnit(getCurrentValue(newIndex).toString(), UnitProvider.speedUnit),
            currentIndex = newIndex)
        viewState.value = currentValue
    }

    /**
     * Returns null without saving or navigating if viewState is empty. An existing alert keeps its
     * other fields and only takes the picked threshold; otherwise a new alert is built for the
     * area id. If that id is null, nothing is stored, but the page still closes and
     * onLinkingSuccess still runs.
     */
    fun saveFunctionality(area: GeofenceOnboardModel, existingFunctionality: GeofenceOnboardFunctionalityModel.SpeedAlert?, onLinkingSuccess: () -> Unit): Unit? =
        viewState.value?.let { viewState ->
            val functionality = existingFunctionality
                ?.copy(threshold = spinnerValues[viewState.currentIndex])
                ?: area.id?.let {
                    GeofenceOnboardFunctionalityModel.SpeedAlert(
                        null,
                        it,
                        true,
                        viewMapper.speedAlertTitle(),
                        threshold = spinnerValues[viewState.currentIndex],
                        // linked for one week
                        endTime = System.currentTimeMillis() + DateUtils.HOUR_IN_MILLIS * 24 * 7
                    )
                }
            functionality?.let {
                if (existingFunctionality == null) {
                    repository.addFunctionality(area, it)
                } else {
                    repository.editFunctionality(area, it)
                }
            }
            commandQueue.send(Command.Navigation.CloseLeafPage())
            onLinkingSuccess.invoke()
        }

    private fun buildValuesForSpinner(): Array<Int> {
        val values = ArrayList<Int>()
        // The range is inclusive and both limits are multiples of 10, so the maximum is in the
        // list.
        for (value in speedAlertUnitHelper.getMinLimit()..speedAlertUnitHelper.getMaxLimit() step 10) {
            values.add(value)
        }
        return values.toTypedArray()
    }

    private fun getCurrentValue(newIndex: Int) =
        spinnerValues[newIndex].let {
            if (it < speedAlertUnitHelper.getMinLimit()) speedAlertUnitHelper.getDefaultValue() else it
        }

    // index of the value closest to currentValue
    private fun Array<Int>.calcCurrentIndex(currentValue: Int): Int {
        // Starting the delta at Int.MAX_VALUE lets the first element win. The strict < keeps the
        // lower index on ties, so 125 km/h picks 120 (index 9) over 130, and an empty array yields
        // 0.
        var usedIndex = 0
        var usedDelta = Int.MAX_VALUE
        for (i in indices) {
            val delta = abs(currentValue - this[i])
            if (delta < usedDelta) {
                usedIndex = i
                usedDelta = delta
            }
        }
        return usedIndex
    }
}
