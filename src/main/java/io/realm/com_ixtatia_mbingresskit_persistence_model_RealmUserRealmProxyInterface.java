/*
 * Declares a paired getter and setter for each stored attribute of a persisted user record, so
 * Realm object code can read and write fields through methods instead of direct field access. Each
 * realmSet$ call has a matching realmGet$ of the same type, and the interface holds no state of
 * its own. Scalar values use boxed types or String, so any attribute can be null. The last four
 * pairs take other Realm model objects, which link the user to its address, adaption values, unit
 * preferences and communication preferences.
 */
package io.realm;

import com.ixtatia.mbingresskit.persistence.model.RealmCommunicationPreferences;
import com.ixtatia.mbingresskit.persistence.model.RealmUserAdaptionValues;
import com.ixtatia.mbingresskit.persistence.model.RealmUserAddress;
import com.ixtatia.mbingresskit.persistence.model.RealmUserUnitPreferences;

public interface com_ixtatia_mbingresskit_persistence_model_RealmUserRealmProxyInterface {
    public void realmSet$userId(String value);
    public String realmGet$userId();
    public void realmSet$ciamId(String value);
    public String realmGet$ciamId();
    /**
     * Integer rather than int, so an account identifier that was never set can stay null instead
     * of reading as zero.
     */
    public void realmSet$accountIdentifier(Integer value);
    public Integer realmGet$accountIdentifier();
    public void realmSet$languageCode(String value);
    public String realmGet$languageCode();
    public void realmSet$countryCode(String value);
    public String realmGet$countryCode();
    /**
     * Timestamps are kept as plain String values, and nothing here parses them, so callers decide
     * and must keep the format consistent.
     */
    public void realmSet$createdAt(String value);
    public String realmGet$createdAt();
    public void realmSet$updatedAt(String value);
    public String realmGet$updatedAt();
    public void realmSet$salutationCode(String value);
    public String realmGet$salutationCode();
    public void realmSet$title(String value);
    public String realmGet$title();
    public void realmSet$firstName(String value);
    public String realmGet$firstName();
    public void realmSet$lastName(String value);
    public String realmGet$lastName();
    public void realmSet$birthday(String value);
    public String realmGet$birthday();
    public void realmSet$email(String value);
    public String realmGet$email();
    public void realmSet$mobilePhone(String value);
    public String realmGet$mobilePhone();
    public void realmSet$landlinePhone(String value);
    public String realmGet$landlinePhone();
    public void realmSet$taxNumber(String value);
    public String realmGet$taxNumber();
    /**
     * Each Boolean flag has three states, where null means unknown rather than false.
     */
    public void realmSet$isEmailVerified(Boolean value);
    public Boolean realmGet$isEmailVerified();
    public void realmSet$isMobileVerified(Boolean value);
    public Boolean realmGet$isMobileVerified();
    /**
     * The image is stored as a raw byte array, and no size limit is set at this level.
     */
    public void realmSet$imageBytes(byte[] value);
    public byte[] realmGet$imageBytes();
    public void realmSet$pinStatus(Integer value);
    public Integer realmGet$pinStatus();
    public void realmSet$accountVerified(Boolean value);
    public Boolean realmGet$accountVerified();
    /**
     * Each of these setters stores a reference to another model object, not a copied value.
     */
    public void realmSet$address(RealmUserAddress value);
    public RealmUserAddress realmGet$address();
    public void realmSet$adaptionValues(RealmUserAdaptionValues value);
    public RealmUserAdaptionValues realmGet$adaptionValues();
    public void realmSet$unitPreferences(RealmUserUnitPreferences value);
    public RealmUserUnitPreferences realmGet$unitPreferences();
    public void realmSet$communicationPreference(RealmCommunicationPreferences value);
    public RealmCommunicationPreferences realmGet$communicationPreference();
}
