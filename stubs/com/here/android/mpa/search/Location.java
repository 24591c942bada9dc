// Stand-in for the HERE map SDK (not served by a registry): a place found by a search.
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;
import java.util.TimeZone;

public class Location {
    private final GeoCoordinate coordinate;
    private final Address address;
    private final TimeZone timeZone;

    public Location(GeoCoordinate coordinate, Address address, TimeZone timeZone) {
        this.coordinate = coordinate;
        this.address = address;
        this.timeZone = timeZone;
    }

    public GeoCoordinate getCoordinate() { return coordinate; }

    public Address getAddress() { return address; }

    public TimeZone getTimeZone() { return timeZone; }
}
