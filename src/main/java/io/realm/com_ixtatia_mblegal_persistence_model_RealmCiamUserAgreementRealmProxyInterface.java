/*
 * Declares getter and setter pairs for nine user-agreement fields. Seven of them are strings, and
 * contentType and acceptedByUser are Integer values.
 */
package io.realm;

public interface com_ixtatia_mblegal_persistence_model_RealmCiamUserAgreementRealmProxyInterface {
    public String realmGet$documentId();
    public void realmSet$documentId(String value);
    public String realmGet$documentVersion();
    public void realmSet$documentVersion(String value);
    public String realmGet$locale();
    public void realmSet$locale(String value);
    public String realmGet$countryCode();
    public void realmSet$countryCode(String value);
    /**
     * Boxed Integer rather than int, so these accessors can take and return null.
     */
    public Integer realmGet$contentType();
    public void realmSet$contentType(Integer value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$filePath();
    public void realmSet$filePath(String value);
    public Integer realmGet$acceptedByUser();
    public void realmSet$acceptedByUser(Integer value);
}
