/*
 * Declares the getter and setter pairs Realm uses for each stored field of RealmCommand. The
 * scalars are boxed and may be null, and key and finOrVin are strings. parameters holds
 * RealmCommandParameter objects and additionalInformation holds strings, both as RealmLists.
 */
package io.realm;

import com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter;

public interface com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public Integer realmGet$name();
    public void realmSet$name(Integer value);
    public Boolean realmGet$available();
    public void realmSet$available(Boolean value);
    public RealmList<RealmCommandParameter> realmGet$parameters();
    public void realmSet$parameters(RealmList<RealmCommandParameter> value);
    public RealmList<String> realmGet$additionalInformation();
    public void realmSet$additionalInformation(RealmList<String> value);
    public String realmGet$finOrVin();
    public void realmSet$finOrVin(String value);
}
