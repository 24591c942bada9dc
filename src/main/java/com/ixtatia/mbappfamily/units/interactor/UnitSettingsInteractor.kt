package com.ixtatia.mbappfamily.units.interactor

import com.ixtatia.mbingresskit.common.UnitPreferences
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * Interface for the unit settings interactor.
 * This consists of essential methods for unit settings data fetching and operations.
 */
interface UnitSettingsInteractor {
    /**
     * The getter of unit preferences.
     */
    fun getUnitPreferences(): UnitPreferences?

    /**
     * The method to load unit preferences.
     */
    fun loadUnitPreferences(): FutureTask<UnitPreferences, ResponseError<out RequestError>>

    /**
     * The method to update unit preferences.
     *
     * @param preferences to be updated.
     */
    fun updateUnitPreferences(preferences: UnitPreferences): FutureTask<Unit, ResponseError<out RequestError>>
}
