/*
 * Declares Realm's accessor pairs for RealmSendToCarCapability: finOrVin as a string, and
 * capabilities and preconditions as RealmLists of integers.
 */
package io.realm;

public interface com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface {
    public String realmGet$finOrVin();
    public void realmSet$finOrVin(String value);
    public RealmList<Integer> realmGet$capabilities();
    public void realmSet$capabilities(RealmList<Integer> value);
    public RealmList<Integer> realmGet$preconditions();
    public void realmSet$preconditions(RealmList<Integer> value);
}
