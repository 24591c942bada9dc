/*
 * Declares Realm accessors for a tariff attribute kept as two Integer lists, times and rates,
 * along with the shared status, timestamp and display fields.
 */
package io.realm;

public interface com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeTariffRealmProxyInterface {
    public int realmGet$status();
    public void realmSet$status(int value);
    /**
     * Like the other list setters, assigning times or rates on a managed object overwrites the
     * stored elements and needs a write transaction.
     */
    public RealmList<Integer> realmGet$times();
    public void realmSet$times(RealmList<Integer> value);
    public RealmList<Integer> realmGet$rates();
    public void realmSet$rates(RealmList<Integer> value);
    public Long realmGet$timestamp();
    public void realmSet$timestamp(Long value);
    public int realmGet$displayUnitOrdinal();
    public void realmSet$displayUnitOrdinal(int value);
    public int realmGet$displayUnitCaseOrdinal();
    public void realmSet$displayUnitCaseOrdinal(int value);
    public String realmGet$displayValue();
    public void realmSet$displayValue(String value);
}
