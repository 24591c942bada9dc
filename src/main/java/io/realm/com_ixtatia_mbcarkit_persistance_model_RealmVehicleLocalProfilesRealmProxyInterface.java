/*
 * Declares Realm accessors for a local profile holding a string id and name;
 * RealmVehicleUserManagement keeps a list of these.
 */
package io.realm;

public interface com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
