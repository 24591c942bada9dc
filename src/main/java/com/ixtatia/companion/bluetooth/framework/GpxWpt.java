/*
 * A plain holder with no checks: the coordinates stay the text they were given, and no field is
 * parsed or validated.
 */
package com.ixtatia.companion.bluetooth.framework;

import com.ixtatia.companion.bluetooth.models.WptExtension;

/**
 * One GPX waypoint: coordinates as text, the destination name, a link, the gpxd extension, and the
 * app and device that send it.
 */
public class GpxWpt {

    private String lat;
    private String lng;
    private String destinationName;
    private String link;
    private WptExtension wptExtension;
    private String appName;
    private String deviceName;

    /**
     * Leaves every field null. The setters fill all fields but appName and deviceName, which only
     * the full constructor sets.
     */
    public GpxWpt() {
    }

    /**
     * Arguments go in the order latitude, longitude, name, link, extension, app name, device name.
     * Swapping the two coordinate strings goes unnoticed, since both are plain text.
     */
    public GpxWpt(String lat, String lng, String destinationName, String link, WptExtension wptExtension, String appName, String deviceName) {
        this.lat = lat;
        this.lng = lng;
        this.destinationName = destinationName;
        this.link = link;
        this.wptExtension = wptExtension;
        this.appName = appName;
        this.deviceName = deviceName;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * The extension object itself is returned, not a copy, so changes made through it show in this
     * waypoint.
     */
    public WptExtension getWptExtension() {
        return wptExtension;
    }

    public void setWptExtension(WptExtension wptExtension) {
        this.wptExtension = wptExtension;
    }

    public String getAppName() {
        return appName;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
