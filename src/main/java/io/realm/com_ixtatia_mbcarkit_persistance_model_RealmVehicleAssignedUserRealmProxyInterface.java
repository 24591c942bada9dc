/*
 * Declares Realm accessors for a user assigned to a vehicle: mostly nullable strings, a nullable
 * Long validUntil and a primitive int status.
 */
package io.realm;

public interface com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface {
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$mobileNumber();
    public void realmSet$mobileNumber(String value);
    public String realmGet$authorizationId();
    public void realmSet$authorizationId(String value);
    public String realmGet$userImageUrl();
    public void realmSet$userImageUrl(String value);
    public Long realmGet$validUntil();
    public void realmSet$validUntil(Long value);
    /**
     * status is the only primitive here, so it always holds a value and can never be stored as
     * null.
     */
    public int realmGet$status();
    public void realmSet$status(int value);
}
