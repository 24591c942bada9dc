/*
 * Unchecked exception whose constructor only passes its message to RuntimeException.
 */
package com.ixtatia.companion.bluetooth.exception;

public class NotPrimaryDeviceException extends RuntimeException {
    public NotPrimaryDeviceException(String message) {
        super(message);
    }
}
