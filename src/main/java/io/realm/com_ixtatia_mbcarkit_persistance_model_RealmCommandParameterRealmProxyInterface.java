/*
 * Declares the getter and setter pairs through which Realm reads and writes each stored field of
 * RealmCommandParameter. Every scalar is boxed, so each may hold null, and allowedEnums is a
 * RealmList of integers.
 */
package io.realm;

public interface com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxyInterface {
    public Integer realmGet$name();
    public void realmSet$name(Integer value);
    public Double realmGet$minValue();
    public void realmSet$minValue(Double value);
    public Double realmGet$maxValue();
    public void realmSet$maxValue(Double value);
    public Double realmGet$steps();
    public void realmSet$steps(Double value);
    public RealmList<Integer> realmGet$allowedEnums();
    public void realmSet$allowedEnums(RealmList<Integer> value);
    public Integer realmGet$allowedBools();
    public void realmSet$allowedBools(Integer value);
}
