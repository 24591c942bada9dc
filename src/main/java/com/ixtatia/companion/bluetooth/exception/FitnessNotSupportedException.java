/*
 * Unchecked subtype of IllegalStateException that only passes its message to the parent.
 */
package com.ixtatia.companion.bluetooth.exception;

public class FitnessNotSupportedException extends IllegalStateException {

    public FitnessNotSupportedException(String message) {
        super(message);
    }
}
