/*
 * Declares Realm accessors for a stored vehicle image: three string columns plus the image bytes.
 */
package io.realm;

public interface com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$finOrVin();
    public void realmSet$finOrVin(String value);
    public String realmGet$imageKey();
    public void realmSet$imageKey(String value);
    /**
     * byte[] maps to a binary column, which is nullable unless it is marked as required.
     */
    public byte[] realmGet$imageData();
    public void realmSet$imageData(byte[] value);
}
