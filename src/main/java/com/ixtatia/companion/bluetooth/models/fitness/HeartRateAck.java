/*
 * Wraps a single success flag for a heart-rate acknowledgement, set once through the constructor.
 */
package com.ixtatia.companion.bluetooth.models.fitness;

public class HeartRateAck {

    private boolean successful;

    public HeartRateAck(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
