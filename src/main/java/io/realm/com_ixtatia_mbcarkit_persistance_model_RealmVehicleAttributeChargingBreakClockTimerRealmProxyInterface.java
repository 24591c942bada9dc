/*
 * Declares Realm accessors for a charging-break clock-timer attribute: the status, timestamp and
 * display fields found across these attribute interfaces, plus a list of
 * RealmVehicleChargingBreakClockTimer objects.
 */
package io.realm;

import com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer;

public interface com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingBreakClockTimerRealmProxyInterface {
    public int realmGet$status();
    public void realmSet$status(int value);
    public Long realmGet$timestamp();
    public void realmSet$timestamp(Long value);
    public int realmGet$displayUnitOrdinal();
    public void realmSet$displayUnitOrdinal(int value);
    public int realmGet$displayUnitCaseOrdinal();
    public void realmSet$displayUnitCaseOrdinal(int value);
    public String realmGet$displayValue();
    public void realmSet$displayValue(String value);
    /**
     * This list links to separate objects rather than holding plain values, so on a managed object
     * every element lives in the same Realm.
     */
    public RealmList<RealmVehicleChargingBreakClockTimer> realmGet$clockTimers();
    public void realmSet$clockTimers(RealmList<RealmVehicleChargingBreakClockTimer> value);
}
