/*
 * Wraps a single success flag for an activation acknowledgement, set once through the constructor.
 */
package com.ixtatia.companion.bluetooth.models.fitness;

public class FitnessActivationAck {

    private boolean successful;

    public FitnessActivationAck(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
