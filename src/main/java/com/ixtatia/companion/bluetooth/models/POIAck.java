/*
 * Acknowledges a POI request by pairing its request type with a result value and rendering both as
 * attributes of a single poi-ack element. Either value may be null and can be replaced through the
 * setters before writeXml runs. Each call builds the XML anew from the current fields.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class POIAck {
    private final String logTag = POIAck.class.getSimpleName();
    private MbEnums.POIRequestType request;
    private MbEnums.POIAckResult result;

    public POIAck(MbEnums.POIRequestType pOIRequestType, MbEnums.POIAckResult pOIAckResult) {
        this.request = pOIRequestType;
        this.result = pOIAckResult;
    }

    public MbEnums.POIRequestType getRequest() {
        return this.request;
    }

    public MbEnums.POIAckResult getResult() {
        return this.result;
    }

    public void setRequest(MbEnums.POIRequestType pOIRequestType) {
        this.request = pOIRequestType;
    }

    public void setResult(MbEnums.POIAckResult pOIAckResult) {
        this.result = pOIAckResult;
    }

    public String writeXml() {
        XmlSerializer newSerializer = Xml.newSerializer();
        StringWriter stringWriter = new StringWriter(80);
        try {
            newSerializer.setOutput(stringWriter);
            newSerializer.startTag("", "poi-ack");
            // For a non-null enum, String.valueOf gives the same text as toString, so the
            // emptiness check and the written value agree; a null request or result omits only its
            // own attribute.
            if (this.request != null && this.request.toString().trim().length() > 0) {
                newSerializer.attribute("", "request", String.valueOf(this.request));
            }
            if (this.result != null && this.result.toString().trim().length() > 0) {
                newSerializer.attribute("", "result", String.valueOf(this.result));
            }
            newSerializer.endTag("", "poi-ack");
            newSerializer.flush();
        } catch (IllegalArgumentException e) {
            MbLog.e(this.logTag, "error while writing xml", e);
        } catch (IllegalStateException e2) {
            MbLog.e(this.logTag, "error while writing xml", e2);
        } catch (IOException e3) {
            MbLog.e(this.logTag, "error while writing xml", e3);
        }
        return stringWriter.toString();
    }
}
