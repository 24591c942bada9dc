/*
 * Declares Realm accessors for one charging-break clock timer, the element type of the clockTimers
 * list, with a Long timerId and Integer hour and minute values for start and end.
 */
package io.realm;

public interface com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxyInterface {
    public Long realmGet$timerId();
    public void realmSet$timerId(Long value);
    public Integer realmGet$startTimeHour();
    public void realmSet$startTimeHour(Integer value);
    public Integer realmGet$startTimeMin();
    public void realmSet$startTimeMin(Integer value);
    public Integer realmGet$endTimeHour();
    public void realmSet$endTimeHour(Integer value);
    public Integer realmGet$endTimeMin();
    public void realmSet$endTimeMin(Integer value);
    /**
     * Every field here is boxed, so a timer can be stored with any part null.
     */
    public Integer realmGet$activationState();
    public void realmSet$activationState(Integer value);
}
