package com.ixtatia.companion.bluetooth.models;

/**
 * Announces that the vehicle position changed; format names how it is sent.
 */
public class EventUpdateVehiclePosition {

    private final String format;

    public EventUpdateVehiclePosition(String format) {
        this.format = format;
    }
}
