/*
 * Carries one heart-rate reading for a device: the integer rate and the Calendar time it applies
 * to. getDate hands back the stored Calendar object itself, so changes a caller makes to it show
 * up here.
 */
package com.ixtatia.companion.bluetooth.models.fitness;

import java.util.Calendar;

public class HeartRateMessage {

    private String deviceId;

    private int heartRate;

    private Calendar date;

    public HeartRateMessage(String deviceId, int heartRate, Calendar date) {
        this.deviceId = deviceId;
        this.heartRate = heartRate;
        this.date = date;
    }

    public Calendar getDate() {
        return date;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getHeartRate() {
        return heartRate;
    }
}
