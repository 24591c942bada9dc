/*
 * Declares the getter and setter pair for documentId and displayName. The proxy's static helpers
 * call these on any entry cast to this type.
 */
package io.realm;

public interface com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxyInterface {
    public String realmGet$documentId();
    public void realmSet$documentId(String value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
}
