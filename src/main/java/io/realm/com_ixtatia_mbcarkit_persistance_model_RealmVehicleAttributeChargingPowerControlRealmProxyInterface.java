/*
 * Declares Realm accessors for a charging-power-control attribute, which adds nullable Integer
 * control values to the status, display-unit and timestamp fields found across the attribute
 * interfaces.
 */
package io.realm;

public interface com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface {
    /**
     * chargingPower, controlInfo and controlDuration are boxed Integer columns, so null means
     * nothing was stored; chargingStatus is a primitive int and reads 0 instead.
     */
    public Integer realmGet$chargingPower();
    public void realmSet$chargingPower(Integer value);
    public int realmGet$chargingStatus();
    public void realmSet$chargingStatus(int value);
    public Integer realmGet$controlInfo();
    public void realmSet$controlInfo(Integer value);
    public Integer realmGet$controlDuration();
    public void realmSet$controlDuration(Integer value);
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
     * serviceStatus, useCase and serviceAvailable are also nullable Integers, unlike the primitive
     * status.
     */
    public Integer realmGet$serviceStatus();
    public void realmSet$serviceStatus(Integer value);
    public Integer realmGet$useCase();
    public void realmSet$useCase(Integer value);
    public Integer realmGet$serviceAvailable();
    public void realmSet$serviceAvailable(Integer value);
}
