/*
 * Declares paired get and set accessors for three stored fields of a vehicle destination: latitude
 * and longitude as doubles, and date as a long.
 */
package io.realm;

public interface com_ixtatia_ris_enterprise_mymap_predictive_db_VehicleDestinationRealmProxyInterface {
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public long realmGet$date();
    public void realmSet$date(long value);
}
