/*
 * Declares Realm accessors for a weekly-profile attribute: int counters for slots and time
 * profiles, a boolean flag, a list of linked RealmTimeProfile objects and a nullable timestamp.
 * Unlike most attribute interfaces here, it has no display-unit or display-value fields.
 */
package io.realm;

import com.ixtatia.mbcarkit.persistance.model.RealmTimeProfile;

public interface com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeWeeklyProfileRealmProxyInterface {
    public int realmGet$status();
    public void realmSet$status(int value);
    /**
     * The current and max counts are independent int columns; nothing in this interface holds a
     * current count below its max.
     */
    public int realmGet$currentSlots();
    public void realmSet$currentSlots(int value);
    public int realmGet$maxSlots();
    public void realmSet$maxSlots(int value);
    public int realmGet$currentTimeProfiles();
    public void realmSet$currentTimeProfiles(int value);
    public int realmGet$maxTimeProfiles();
    public void realmSet$maxTimeProfiles(int value);
    public boolean realmGet$singleEntriesActivatable();
    public void realmSet$singleEntriesActivatable(boolean value);
    public RealmList<RealmTimeProfile> realmGet$timeProfiles();
    public void realmSet$timeProfiles(RealmList<RealmTimeProfile> value);
    public Long realmGet$timestamp();
    public void realmSet$timestamp(Long value);
}
