/*
 * Holds the phone's answer in an auth exchange and serializes it to a single auth-response XML
 * element. Three constructors fill different subsets of fields: a plain response, a device name
 * with a hash stored as the response, or an app id with a display name. Fields a constructor does
 * not take stay null and are then left out of the XML. The telematics argument to writeXml only
 * decides whether device-id is written.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Objects;

import org.xmlpull.v1.XmlSerializer;

public class AuthResponse {

    private static final String TAG = "AuthResponse";

    private final MbEnums.AuthPhaseType phase;
    private final String application;
    private final String rcaId;
    private final String response;
    private String device;
    private String deviceId;
    private String appId;
    private String appDisplayName;

    public AuthResponse(MbEnums.AuthPhaseType phase, String rcaId, String response, String application, String deviceId) {
        super();
        this.phase = phase;
        this.rcaId = rcaId;
        this.response = response;
        this.application = application;
        this.deviceId = deviceId;
    }

    /**
     * The hash argument goes into the response field, so it is written as the response attribute.
     */
    public AuthResponse(MbEnums.AuthPhaseType phase, String rcaId, String device, String application, String hash, String deviceId) {
        super();
        this.phase = phase;
        this.rcaId = rcaId;
        this.device = device;
        this.application = application;
        this.response = hash;
        this.deviceId = deviceId;
    }

    public AuthResponse(MbEnums.AuthPhaseType phase, String rcaId, String response, String application, String appId, String appDisplayName, String deviceId) {
        super();
        this.phase = phase;
        this.rcaId = rcaId;
        this.response = response;
        this.application = application;
        this.appId = appId;
        this.appDisplayName = appDisplayName;
        this.deviceId = deviceId;
    }

    /**
     * Adds device-id only when telematics is non-null and reports device-id support in messages,
     * and only when the id is non-empty. It must run between startTag and endTag, because
     * attributes can only follow an open start tag.
     */
    private void writeDeviceId(MbEnums.Telematics telematics, XmlSerializer serializer) throws IOException {
        if (telematics != null && telematics.isDeviceIdSupportedInMessages()) {
            if (deviceId != null && deviceId.length() > 0) {
                serializer.attribute("", "device-id", deviceId);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || AuthResponse.class != obj.getClass()) {
            return false;
        }

        final AuthResponse objAsAuthResponse = (AuthResponse) obj;
        // Compares all eight fields, including the optional ones some constructors leave null.
        // Responses built by different constructors are therefore equal only when those fields
        // match too.
        return Objects.equals(rcaId, objAsAuthResponse.rcaId)
                && phase == objAsAuthResponse.phase
                && Objects.equals(response, objAsAuthResponse.response)
                && Objects.equals(application, objAsAuthResponse.application)
                && Objects.equals(appId, objAsAuthResponse.appId)
                && Objects.equals(appDisplayName, objAsAuthResponse.appDisplayName)
                && Objects.equals(device, objAsAuthResponse.device)
                && Objects.equals(deviceId, objAsAuthResponse.deviceId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rcaId, phase, response, application, appId, appDisplayName, device, deviceId);
    }

    /**
     * Writes this response as an auth-response element; empty attributes are left out.
     */
    public CharSequence writeXml(MbEnums.Telematics telematics) {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter s = new StringWriter(80);
        try {

            serializer.setOutput(s);
            serializer.startTag("", "auth-response");
            // Attributes are written in a fixed order, and most are skipped when null or empty.
            // Phase and device are checked after trimming, and device is also written trimmed.
            if (this.application != null && this.application.length() > 0) {
                serializer.attribute("", "application", this.application);
            }
            if (this.rcaId != null && this.rcaId.length() > 0) {
                serializer.attribute("", "rca-id", this.rcaId);
            }
            if (this.phase != null && this.phase.toString().trim().length() > 0) {
                serializer.attribute("", "phase", this.phase.toString());
            }
            if (this.device != null && this.device.trim().length() > 0) {
                serializer.attribute("", "device", this.device.trim());
            }
            // Unlike the other attributes, response is written whenever it is non-null, so an
            // empty string still yields response="".
            if (response != null) {
                serializer.attribute("", "response", this.response);
            }
            if (this.appId != null && this.appId.length() > 0) {
                serializer.attribute("", "appId", this.appId);
            }
            if (this.appDisplayName != null && this.appDisplayName.length() > 0) {
                serializer.attribute("", "appDisplayName", this.appDisplayName);
            }

            //write device id if present and the telematics unit supports it in messages
            writeDeviceId(telematics, serializer);

            serializer.endTag("", "auth-response");
            // flush pushes any buffered output into the StringWriter; without it the returned text
            // could be incomplete.
            serializer.flush();
        } catch (IllegalArgumentException e) {
            MbLog.e(TAG, "error while writing xml", e);
        } catch (IllegalStateException e) {
            MbLog.e(TAG, "error while writing xml", e);
        } catch (IOException e) {
            MbLog.e(TAG, "error while writing xml", e);
        }
        // On an exception the error is only logged, and whatever was written so far is returned.
        // That may be an unclosed fragment or an empty string, and the caller sees no exception.
        return s.toString();
    }

}
