/*
 * Holds a user ID and a device ID, both set once in the constructor and exposed only through
 * getters.
 */
package com.ixtatia.companion.bluetooth.models.fitness;

public class ActivationMessage {

    private String userId;

    private String deviceId;

    public ActivationMessage(String userId, String deviceId) {
        this.userId = userId;
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }
}
