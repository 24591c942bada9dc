package com.ixtatia.companion.bluetooth.models;

/**
 * Announces that the head unit's navigation destination changed; format names how it is sent.
 */
public class EventUpdateVehicleDestination {

    private final String format;

    public EventUpdateVehicleDestination(String format) {
        this.format = format;
    }
}
