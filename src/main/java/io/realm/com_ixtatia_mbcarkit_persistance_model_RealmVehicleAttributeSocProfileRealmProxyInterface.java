/*
 * Declares Realm accessors for an attribute with two primitive lists, times (Long) and soc
 * (Integer), along with the shared status, timestamp and display fields.
 */
package io.realm;

public interface com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeSocProfileRealmProxyInterface {
    public int realmGet$status();
    public void realmSet$status(int value);
    /**
     * times and soc are separate list columns that are set independently; any pairing of their
     * entries by index is left to the code that fills them.
     */
    public RealmList<Long> realmGet$times();
    public void realmSet$times(RealmList<Long> value);
    public RealmList<Integer> realmGet$soc();
    public void realmSet$soc(RealmList<Integer> value);
    public Long realmGet$timestamp();
    public void realmSet$timestamp(Long value);
    public int realmGet$displayUnitOrdinal();
    public void realmSet$displayUnitOrdinal(int value);
    public int realmGet$displayUnitCaseOrdinal();
    public void realmSet$displayUnitCaseOrdinal(int value);
    public String realmGet$displayValue();
    public void realmSet$displayValue(String value);
}
