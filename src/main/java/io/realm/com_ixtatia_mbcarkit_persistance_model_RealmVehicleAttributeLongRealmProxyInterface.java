/*
 * Declares Realm accessors for a vehicle attribute that holds a long value, along with the shared
 * status, timestamp and display fields.
 */
package io.realm;

public interface com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeLongRealmProxyInterface {
    /**
     * This value is a primitive long, unlike the nullable Long timestamp below, so null cannot
     * mark it as absent.
     */
    public long realmGet$value();
    public void realmSet$value(long value);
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
}
