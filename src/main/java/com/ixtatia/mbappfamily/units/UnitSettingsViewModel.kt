/*
 * Holds the unit-settings screen state as LiveData, loads the user's unit preferences once at
 * construction and sends each single-unit change to the interactor. Loading and updating both
 * raise progressVisible before the asynchronous call and clear it when the call ends, whatever the
 * outcome. Failures from either path reach the view through errorEvent, using the provider's
 * default message. A change copies the interactor's current preferences with one field replaced.
 * If the update fails, unitPreferences is reset to the copy taken before the change; a successful
 * update does not write it.
 */
package com.ixtatia.mbappfamily.units

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.units.interactor.UnitSettingsInteractor
import com.ixtatia.mbingresskit.common.UnitPreferences
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent

class UnitSettingsViewModel(
    private val unitSettingsInteractor: UnitSettingsInteractor,
    private val errorMessageProvider: ErrorMessageProvider
) : ViewModel() {

    val petrolEnabled = MutableLiveData<Boolean>()
    val electricEnabled = MutableLiveData<Boolean>()
    val gasEnabled = MutableLiveData<Boolean>()
    /**
     * Null until the first successful load; after that it is written only by loading and by failed
     * updates.
     */
    val unitPreferences = MutableLiveData<UnitPreferences?>()
    /**
     * Becomes true only in onPreferencesLoaded, so it stays unset if loading fails.
     */
    val contentAvailable = MutableLiveData<Boolean>()

    val progressVisible = MutableLiveData<Boolean>()
    /**
     * Receives the failure texts from both loading and updating.
     */
    val errorEvent = MutableLiveEvent<String>()

    /**
     * Loading starts as soon as the view model is created, so the factory's create call already
     * starts the request.
     */
    init {
        loadPreferences()
    }

    //region interface

    fun setSpeedDistanceUnit(unit: UnitPreferences.SpeedDistanceUnits) {
        MBLoggerKit.d("SpeedDistanceUnit -> $unit")
        // Only this field changes; every other unit is taken from the interactor's current
        // preferences.
        updateUnitPreferences { copy(speedDistanceUnit = unit) }
    }

    fun setConsumptionCoUnit(unit: UnitPreferences.ConsumptionCoUnits) {
        MBLoggerKit.d("ConsumptionCoUnits -> $unit")
        updateUnitPreferences { copy(consumptionCoUnit = unit) }
    }

    fun setConsumptionEvUnit(unit: UnitPreferences.ConsumptionEvUnits) {
        MBLoggerKit.d("ConsumptionEvUnits -> $unit")
        updateUnitPreferences { copy(consumptionEvUnit = unit) }
    }

    fun setConsumptionGasUnit(unit: UnitPreferences.ConsumptionGasUnits) {
        MBLoggerKit.d("ConsumptionGasUnits -> $unit")
        updateUnitPreferences { copy(consumptionGasUnit = unit) }
    }

    fun setTirePressure(unit: UnitPreferences.TirePressureUnits) {
        MBLoggerKit.d("TirePressureUnit -> $unit")
        updateUnitPreferences { copy(tirePressureUnit = unit) }
    }

    fun setTimeUnit(unit: UnitPreferences.ClockHoursUnits) {
        MBLoggerKit.d("ClockHoursUnit -> $unit")
        updateUnitPreferences { copy(clockHoursUnit = unit) }
    }

    fun setTemperatureUnit(unit: UnitPreferences.TemperatureUnits) {
        MBLoggerKit.d("TemperatureUnit -> $unit")
        updateUnitPreferences { copy(temperatureUnit = unit) }
    }

    //endregion

    //region private

    private fun loadPreferences() =
        showProgress().also {
            // onAlways runs after success and after failure, so the spinner is hidden in both
            // cases.
            unitSettingsInteractor
                .loadUnitPreferences()
                .onComplete(::onPreferencesLoaded)
                .onFailure(::onPreferencesLoadingError)
                .onAlways { _, _, _ ->
                    dismissProgress()
                }
        }

    /**
     * Nothing happens, with no spinner and no request, when the interactor has no current
     * preferences or when action returns null.
     */
    private fun updateUnitPreferences(action: UnitPreferences.() -> UnitPreferences?) {
        unitSettingsInteractor.getUnitPreferences()?.let { oldPreferences ->
            action(oldPreferences)?.let { newPreferences ->
                showProgress()
                // No onComplete handler is attached, so a successful update leaves unitPreferences
                // as it was.
                unitSettingsInteractor
                    .updateUnitPreferences(newPreferences)
                    .onFailure { error ->
                        // restore the previous preferences when the update fails
                        onPreferencesUpdateError(
                            unitPreferences = oldPreferences,
                            error = error
                        )
                    }
                    .onAlways { _, _, _ ->
                        dismissProgress()
                    }
            }
        }
    }

    /**
     * A single Boolean rather than a counter: if a load and an update overlap, the first one to
     * finish hides the spinner.
     */
    private fun showProgress() {
        progressVisible.value = true
    }

    private fun dismissProgress() {
        progressVisible.value = false
    }

    /**
     * contentAvailable is set last, so its observers see unitPreferences already filled.
     */
    private fun onPreferencesLoaded(unitPreferences: UnitPreferences) {
        petrolEnabled.value = true
        this.unitPreferences.value = unitPreferences
        contentAvailable.value = true
    }

    /**
     * The error may be null and is passed to the message provider unchanged.
     */
    private fun onPreferencesLoadingError(error: ResponseError<out RequestError>?) =
        errorEvent.sendEvent(
            errorMessageProvider.defaultErrorMessage(error)
        )

    private fun onPreferencesUpdateError(
        unitPreferences: UnitPreferences,
        error: ResponseError<out RequestError>?
    ) {
        // Resetting the view to the old preferences undoes the selection that failed to save.
        this.unitPreferences.value = unitPreferences
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
    }
    //endregion

}
