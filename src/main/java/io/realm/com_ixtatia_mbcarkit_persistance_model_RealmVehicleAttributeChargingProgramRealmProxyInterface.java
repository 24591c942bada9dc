/*
 * Declares Realm accessors for a charging-program attribute: the shared status, timestamp and
 * display fields plus a list of linked RealmChargingProgram objects.
 */
package io.realm;

import com.ixtatia.mbcarkit.persistance.model.RealmChargingProgram;

public interface com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingProgramRealmProxyInterface {
    public int realmGet$status();
    public void realmSet$status(int value);
    public Long realmGet$timestamp();
    public void realmSet$timestamp(Long value);
    public int realmGet$displayUnitOrdinal();
    public void realmSet$displayUnitOrdinal(int value);
    public int realmGet$displayUnitCaseOrdinal();
    public void realmSet$displayUnitCaseOrdinal(int value);
    public String realmGet$displayValue();
    public void realmSet$displayValue(String value);
    /**
     * On a managed object this setter replaces the stored list contents, and like every setter
     * here it needs an open write transaction.
     */
    public RealmList<RealmChargingProgram> realmGet$chargingPrograms();
    public void realmSet$chargingPrograms(RealmList<RealmChargingProgram> value);
}
