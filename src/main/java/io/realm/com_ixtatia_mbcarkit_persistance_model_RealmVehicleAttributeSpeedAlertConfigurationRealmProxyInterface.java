/*
 * Declares Realm accessors for a speed-alert configuration attribute made of three primitive
 * lists, along with the shared status, timestamp and display fields.
 */
package io.realm;

public interface com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeSpeedAlertConfigurationRealmProxyInterface {
    public int realmGet$status();
    public void realmSet$status(int value);
    /**
     * Thresholds, end timestamps and threshold display strings are three independent list columns;
     * nothing here keeps their lengths equal, so matching their entries by position depends on
     * whoever writes them.
     */
    public RealmList<Integer> realmGet$thresholdsInKilometersPerHour();
    public void realmSet$thresholdsInKilometersPerHour(RealmList<Integer> value);
    public RealmList<Long> realmGet$endTimestampsInSeconds();
    public void realmSet$endTimestampsInSeconds(RealmList<Long> value);
    public RealmList<String> realmGet$thresholdDisplayValue();
    public void realmSet$thresholdDisplayValue(RealmList<String> value);
    public Long realmGet$timestamp();
    public void realmSet$timestamp(Long value);
    public int realmGet$displayUnitOrdinal();
    public void realmSet$displayUnitOrdinal(int value);
    public int realmGet$displayUnitCaseOrdinal();
    public void realmSet$displayUnitCaseOrdinal(int value);
    public String realmGet$displayValue();
    public void realmSet$displayValue(String value);
}
