/*
 * Declares the Realm accessors for a stored vehicle record: descriptive strings, numeric codes and
 * flags held in nullable boxed columns, plus a list of linked RealmVehicleDealer objects. Each
 * realmGet$/realmSet$ pair maps to one column that Realm's proxy class reads or writes. On a
 * managed object the setters need an open write transaction.
 */
package io.realm;

import com.ixtatia.mbcarkit.persistance.model.RealmVehicleDealer;

public interface com_ixtatia_mbcarkit_persistance_model_RealmVehicleRealmProxyInterface {
    public String realmGet$carline();
    public void realmSet$carline(String value);
    public String realmGet$baumuster();
    public void realmSet$baumuster(String value);
    public String realmGet$lineDescription();
    public void realmSet$lineDescription(String value);
    public String realmGet$paintCode();
    public void realmSet$paintCode(String value);
    public String realmGet$paintDescription();
    public void realmSet$paintDescription(String value);
    public String realmGet$upholsteryCode();
    public void realmSet$upholsteryCode(String value);
    public String realmGet$upholsteryDescription();
    public void realmSet$upholsteryDescription(String value);
    /**
     * vin, fin and finOrVin are three separate string columns, and none is derived from the others
     * here, so each is only as current as the code that last set it.
     */
    public String realmGet$vin();
    public void realmSet$vin(String value);
    /**
     * Every numeric field in this interface is a boxed Integer or Long, so null tells an absent
     * value apart from 0.
     */
    public Integer realmGet$vehicleConnectivity();
    public void realmSet$vehicleConnectivity(Integer value);
    public Long realmGet$accessibleUntil();
    public void realmSet$accessibleUntil(Long value);
    public Integer realmGet$fuelType();
    public void realmSet$fuelType(Integer value);
    public Integer realmGet$tirePressureMonitoringState();
    public void realmSet$tirePressureMonitoringState(Integer value);
    /**
     * Both TCU versions are stored as Integer, not as version strings.
     */
    public Integer realmGet$tcuSoftwareVersion();
    public void realmSet$tcuSoftwareVersion(Integer value);
    public Integer realmGet$tcuHardwareVersion();
    public void realmSet$tcuHardwareVersion(Integer value);
    public String realmGet$fin();
    public void realmSet$fin(String value);
    public String realmGet$lineCode();
    public void realmSet$lineCode(String value);
    public String realmGet$licensePlate();
    public void realmSet$licensePlate(String value);
    public String realmGet$finOrVin();
    public void realmSet$finOrVin(String value);
    public Integer realmGet$assignmentState();
    public void realmSet$assignmentState(Integer value);
    public Integer realmGet$trustLevel();
    public void realmSet$trustLevel(Integer value);
    public Integer realmGet$starArchitecture();
    public void realmSet$starArchitecture(Integer value);
    /**
     * temporarilyAccessible, isOwner, hasAuxHeat and mopf are boxed Boolean columns with three
     * states: true, false or null.
     */
    public Boolean realmGet$temporarilyAccessible();
    public void realmSet$temporarilyAccessible(Boolean value);
    public Integer realmGet$dataCollectionVersion();
    public void realmSet$dataCollectionVersion(Integer value);
    public String realmGet$model();
    public void realmSet$model(String value);
    public Integer realmGet$vehicleSegment();
    public void realmSet$vehicleSegment(Integer value);
    public Integer realmGet$roofType();
    public void realmSet$roofType(Integer value);
    public Integer realmGet$handDrive();
    public void realmSet$handDrive(Integer value);
    public Integer realmGet$doorsCount();
    public void realmSet$doorsCount(Integer value);
    public Integer realmGet$windowsLiftCount();
    public void realmSet$windowsLiftCount(Integer value);
    public Boolean realmGet$isOwner();
    public void realmSet$isOwner(Boolean value);
    public Boolean realmGet$hasAuxHeat();
    public void realmSet$hasAuxHeat(Boolean value);
    public Integer realmGet$profileSyncSupport();
    public void realmSet$profileSyncSupport(Integer value);
    public Integer realmGet$normalizedProfileControlSupport();
    public void realmSet$normalizedProfileControlSupport(Integer value);
    public String realmGet$indicatorImageUrl();
    public void realmSet$indicatorImageUrl(String value);
    /**
     * A to-many link to dealer objects; assigning it on a managed object replaces the stored links
     * rather than keeping the passed list.
     */
    public RealmList<RealmVehicleDealer> realmGet$dealers();
    public void realmSet$dealers(RealmList<RealmVehicleDealer> value);
    public Boolean realmGet$mopf();
    public void realmSet$mopf(Boolean value);
}
