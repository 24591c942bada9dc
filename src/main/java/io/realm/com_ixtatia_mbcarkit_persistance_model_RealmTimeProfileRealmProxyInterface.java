/*
 * Declares Realm accessors for a stored time profile: a nullable Integer identifier, required int
 * and boolean fields, and a list of Integer days.
 */
package io.realm;

public interface com_ixtatia_mbcarkit_persistance_model_RealmTimeProfileRealmProxyInterface {
    public Integer realmGet$identifier();
    public void realmSet$identifier(Integer value);
    public int realmGet$applicationIdentifier();
    public void realmSet$applicationIdentifier(int value);
    public boolean realmGet$active();
    public void realmSet$active(boolean value);
    public RealmList<Integer> realmGet$days();
    public void realmSet$days(RealmList<Integer> value);
    /**
     * hour and minute are primitive int columns, so they read as 0 rather than null when never
     * set.
     */
    public int realmGet$hour();
    public void realmSet$hour(int value);
    public int realmGet$minute();
    public void realmSet$minute(int value);
}
