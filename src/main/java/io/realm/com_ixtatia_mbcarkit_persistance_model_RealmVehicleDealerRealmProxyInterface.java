/*
 * Declares Realm accessors for a dealer tied to a vehicle: a nullable role code, an updatedAt
 * value and a link to a RealmMerchant.
 */
package io.realm;

import com.ixtatia.mbcarkit.persistance.model.RealmMerchant;

public interface com_ixtatia_mbcarkit_persistance_model_RealmVehicleDealerRealmProxyInterface {
    public String realmGet$dealerId();
    public void realmSet$dealerId(String value);
    public Integer realmGet$role();
    public void realmSet$role(Integer value);
    public Long realmGet$updatedAt();
    public void realmSet$updatedAt(Long value);
    /**
     * merchant is a to-one link and may be null.
     */
    public RealmMerchant realmGet$merchant();
    public void realmSet$merchant(RealmMerchant value);
    public String realmGet$internalId();
    public void realmSet$internalId(String value);
}
