/*
 * Declares getter and setter pairs for a user's unit preferences, one pair per measurement
 * setting, each holding a nullable Integer code.
 */
package io.realm;

public interface com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxyInterface {
    /**
     * The Integer codes are not given any meaning here, so the values a caller writes must match
     * whatever reads them.
     */
    public void realmSet$temperature(Integer value);
    public Integer realmGet$temperature();
    public void realmSet$tirePressure(Integer value);
    public Integer realmGet$tirePressure();
    public void realmSet$consumptionCo(Integer value);
    public Integer realmGet$consumptionCo();
    public void realmSet$consumptionEv(Integer value);
    public Integer realmGet$consumptionEv();
    public void realmSet$consumptionGas(Integer value);
    public Integer realmGet$consumptionGas();
    public void realmSet$speedDistance(Integer value);
    public Integer realmGet$speedDistance();
    public void realmSet$clockHours(Integer value);
    public Integer realmGet$clockHours();
}
