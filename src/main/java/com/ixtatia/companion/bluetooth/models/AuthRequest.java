/*
 * Holds the fields of an auth request as a mutable value object with value-based equality. The
 * constructor turns null into an empty string for most string fields and turns a null phase into
 * UNKNOWN. Transport, vin and phoneRole keep null as given. The setters store values unchanged, so
 * any field can still become null later.
 */
package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

import java.util.Objects;

public class AuthRequest {

    private String bstyle;
    private String carLine;
    private String challenge;
    private String huIdentifier;
    private MbEnums.AuthPhaseType phase;
    private String phoneRole;
    private String rcaId;
    private String telematics;
    private String transport;
    private String vLine;
    private String version;
    private String vin;

    /**
     * The twelve parameters come in an order that differs from the field declarations, so
     * positional arguments must follow this parameter list.
     */
    public AuthRequest(MbEnums.AuthPhaseType phase, String version, String rcaId, String challenge, String carLine,
                       String telematics, String vLine, String bstyle, String huIdentifier, String phoneRole, String transport, String vin) {

        this.telematics = telematics != null ? telematics : "";
        this.carLine = carLine != null ? carLine : "";
        this.challenge = challenge != null ? challenge : "";
        this.rcaId = rcaId != null ? rcaId : "";
        this.version = version != null ? version : "";
        this.vLine = vLine != null ? vLine : "";
        this.bstyle = bstyle != null ? bstyle : "";
        this.huIdentifier = huIdentifier != null ? huIdentifier : "";
        // A missing phase becomes UNKNOWN, so getPhase returns non-null for objects built here
        // unless setPhase later passes null.
        this.phase = phase != null ? phase : MbEnums.AuthPhaseType.UNKNOWN;
        // These three fields are stored as given, null included, unlike the fields above.
        this.transport = transport;
        this.vin = vin;
        this.phoneRole = phoneRole;

    }

    public final String getBstyle() {
        return this.bstyle;
    }

    public final String getCarLine() {
        return this.carLine;
    }

    public String getChallenge() {
        return this.challenge;
    }

    public final String getHuIdentifier() {
        return this.huIdentifier;
    }

    public MbEnums.AuthPhaseType getPhase() {
        return this.phase;
    }

    public String getPhoneRole() {
        return this.phoneRole;
    }

    public String getRcaId() {
        return this.rcaId;
    }

    public final String getTelematics() {
        return this.telematics;
    }

    public String getTransport() {
        return transport;
    }

    public final String getVLine() {
        return this.vLine;
    }

    public String getVersion() {
        return this.version;
    }

    public String getVin() {
        return vin;
    }

    public final void setBstyle(String bstyle) {
        this.bstyle = bstyle;
    }

    public final void setCarLine(String carLine) {
        this.carLine = carLine;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public final void setHuIdentifier(String huIdentifier) {
        this.huIdentifier = huIdentifier;
    }

    public void setPhase(MbEnums.AuthPhaseType phase) {
        this.phase = phase;
    }

    public void setRcaId(String rcaId) {
        this.rcaId = rcaId;
    }

    public final void setTelematics(String telematics) {
        this.telematics = telematics;
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }

    public final void setVLine(String vLine) {
        this.vLine = vLine;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVin(String vin) { this.vin = vin; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || AuthRequest.class != o.getClass()) return false;
        AuthRequest that = (AuthRequest) o;
        // Compares all twelve fields: phase by identity because it is an enum, the rest with
        // Objects.equals, so null equals only null. An empty string and null differ, which matters
        // because the constructor maps null to empty for some fields but not for others.
        return phase == that.phase && Objects.equals(version, that.version) && Objects.equals(rcaId, that.rcaId) && Objects.equals(challenge, that.challenge) && Objects.equals(carLine, that.carLine) && Objects.equals(vLine, that.vLine) && Objects.equals(bstyle, that.bstyle) && Objects.equals(huIdentifier, that.huIdentifier) && Objects.equals(telematics, that.telematics) && Objects.equals(phoneRole, that.phoneRole) && Objects.equals(transport, that.transport) && Objects.equals(vin, that.vin);
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields that equals compares, so equal objects get equal hashes.
        // Changing any field through a setter changes the hash, so an instance held as a hash key
        // must not be modified.
        return Objects.hash(phase, version, rcaId, challenge, carLine, vLine, bstyle, huIdentifier, telematics, phoneRole, transport, vin);
    }
}
