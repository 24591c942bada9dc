package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

/**
 * The head unit's phone call state and call type.
 */
public class CallStatusResponse {

    private final MbEnums.CallStatus status;
    private final MbEnums.CallType callType;

    public CallStatusResponse(MbEnums.CallStatus status, MbEnums.CallType callType) {
        this.status = status;
        this.callType = callType;
    }
}
