package io.realm;

public interface com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxyInterface {
    public Boolean realmGet$contactByPhone();
    public void realmSet$contactByPhone(Boolean value);
    public Boolean realmGet$contactByLetter();
    public void realmSet$contactByLetter(Boolean value);
    public Boolean realmGet$contactByMail();
    public void realmSet$contactByMail(Boolean value);
    public Boolean realmGet$contactBySms();
    public void realmSet$contactBySms(Boolean value);
}
