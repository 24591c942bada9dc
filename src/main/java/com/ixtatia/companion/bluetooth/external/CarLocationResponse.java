/*
 * Holds one car location result: coordinates, the same location as a JSON string, speed in km per
 * hour, floor level and heading. All values are set once in the constructor and only read
 * afterwards.
 */
package com.ixtatia.companion.bluetooth.external;

import com.ixtatia.companion.bluetooth.LatLng;

/**
 * Dto holding car location related data
 */
public class CarLocationResponse {
    private LatLng location;
    /**
     * JSON text rather than a parsed object; the mapper builds it from the same message as the
     * coordinates.
     */
    private String locationJsonObject;
    /**
     * Already converted to km/h by the mapper, whatever unit the message used.
     */
    private double speedInKmPerHour;
    /**
     * Kept as text; the mapper stores "0" when the message carries no level.
     */
    private String floorLevel;
    /**
     * A whole-number value from the message, or 0 when it could not be parsed.
     */
    private double heading;

    public CarLocationResponse(LatLng location, String locationJsonObject, double speedInKmPerHour, String floorLevel, double heading) {
        this.location = location;
        this.locationJsonObject = locationJsonObject;
        this.speedInKmPerHour = speedInKmPerHour;
        this.floorLevel = floorLevel;
        this.heading = heading;
    }

    public String getFloorLevel() {
        return floorLevel;
    }

    public double getHeading() {
        return heading;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getLocationJsonObject() {
        return locationJsonObject;
    }

    public double getSpeedInKmPerHour() {
        return speedInKmPerHour;
    }

    @Override
    public String toString() {
        return "CarLocationResponse{" +
                "location=" + location +
                ", locationJsonObject='" + locationJsonObject + '\'' +
                ", speedInKmPerHour=" + speedInKmPerHour +
                ", floorLevel='" + floorLevel + '\'' +
                '}';
    }
}
