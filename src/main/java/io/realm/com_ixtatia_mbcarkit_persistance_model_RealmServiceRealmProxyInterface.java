/*
 * Declares the accessors through which Realm reads and writes a stored service record: text
 * fields, status codes held as nullable Integer columns, two Integer lists, and links to a
 * RealmAccountLinkageData and a RealmMissingServiceData object. Each stored field has one
 * realmGet$ and one realmSet$ method of the same type. Realm's proxy class implements both against
 * the object's columns, and on a managed object every setter must run inside a write transaction.
 */
package io.realm;

import com.ixtatia.mbcarkit.persistance.model.RealmAccountLinkageData;
import com.ixtatia.mbcarkit.persistance.model.RealmMissingServiceData;

public interface com_ixtatia_mbcarkit_persistance_model_RealmServiceRealmProxyInterface {
    public String realmGet$internalId();
    public void realmSet$internalId(String value);
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$shortName();
    public void realmSet$shortName(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public Integer realmGet$activationStatus();
    public void realmSet$activationStatus(Integer value);
    public Integer realmGet$desiredActivationStatus();
    public void realmSet$desiredActivationStatus(Integer value);
    public Integer realmGet$actualActivationStatus();
    public void realmSet$actualActivationStatus(Integer value);
    public String realmGet$vehicleFinOrVin();
    public void realmSet$vehicleFinOrVin(String value);
    public String realmGet$categoryName();
    public void realmSet$categoryName(String value);
    /**
     * rights and allowedActions hold plain Integer values, not linked objects; setting either on a
     * managed object replaces the stored contents rather than keeping the passed list.
     */
    public RealmList<Integer> realmGet$rights();
    public void realmSet$rights(RealmList<Integer> value);
    public Integer realmGet$virtualActivationStatus();
    public void realmSet$virtualActivationStatus(Integer value);
    public RealmList<Integer> realmGet$allowedActions();
    public void realmSet$allowedActions(RealmList<Integer> value);
    public RealmAccountLinkageData realmGet$accountLinkageData();
    public void realmSet$accountLinkageData(RealmAccountLinkageData value);
    public RealmMissingServiceData realmGet$missingData();
    public void realmSet$missingData(RealmMissingServiceData value);
}
