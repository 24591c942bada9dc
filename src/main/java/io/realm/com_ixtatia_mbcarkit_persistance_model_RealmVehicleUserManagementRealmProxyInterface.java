/*
 * Declares Realm accessors for a vehicle's user-management record: a finOrVin string, nullable
 * Integer profile counts, lists of linked local profiles and assigned users, and a separate to-one
 * owner link.
 */
package io.realm;

import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser;
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles;

public interface com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface {
    public String realmGet$finOrVin();
    public void realmSet$finOrVin(String value);
    public Integer realmGet$maxProfiles();
    public void realmSet$maxProfiles(Integer value);
    public Integer realmGet$occupiedProfiles();
    public void realmSet$occupiedProfiles(Integer value);
    public RealmList<RealmVehicleLocalProfiles> realmGet$profiles();
    public void realmSet$profiles(RealmList<RealmVehicleLocalProfiles> value);
    public RealmList<RealmVehicleAssignedUser> realmGet$users();
    public void realmSet$users(RealmList<RealmVehicleAssignedUser> value);
    /**
     * owner is its own link column, so a RealmVehicleAssignedUser in users and the one set here
     * are tracked independently, and neither field updates the other.
     */
    public RealmVehicleAssignedUser realmGet$owner();
    public void realmSet$owner(RealmVehicleAssignedUser value);
}
