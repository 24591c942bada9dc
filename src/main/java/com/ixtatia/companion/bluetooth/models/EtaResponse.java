package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

/**
 * The head unit's answer to an eta-request: the result, and for TRUE the arrival time and the
 * remaining duration as sent.
 */
public class EtaResponse {

    private final MbEnums.EtaResultType etaResultType;
    private final String etaTime;
    private final String etaDuration;

    public EtaResponse(MbEnums.EtaResultType etaResultType, String etaTime, String etaDuration) {
        this.etaResultType = etaResultType;
        this.etaTime = etaTime;
        this.etaDuration = etaDuration;
    }

    public MbEnums.EtaResultType getEtaResultType() {
        return etaResultType;
    }

    public String getEtaTime() {
        return etaTime;
    }

    public String getEtaDuration() {
        return etaDuration;
    }
}
