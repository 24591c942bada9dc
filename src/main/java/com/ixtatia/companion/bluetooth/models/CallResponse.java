/*
 * Pairs a request number with a call result as an immutable value with field-based equality.
 */
package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

public class CallResponse {

    public final int request;
    public final MbEnums.CallResult status;

    public CallResponse(int request, MbEnums.CallResult status) {
        this.request = request;
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && CallResponse.class == other.getClass()) {
            CallResponse response = (CallResponse)other;
            // Two responses are equal only when the request numbers match and both statuses are
            // null or equal. Subclasses never match, because the classes are compared exactly.
            if (this.request != response.request) {
                return false;
            } else {
                if (this.status == null) {
                    if (response.status != null) {
                        return false;
                    }
                } else if (!this.status.equals(response.status)) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }
}
