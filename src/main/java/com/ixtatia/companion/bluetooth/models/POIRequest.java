/*
 * Holds the parameters of a point-of-interest request and turns them into one poi-request XML
 * element that carries all its data as attributes. The three constructors fill different sets of
 * fields. The request-type-only constructor leaves format and everything else null, and the other
 * two set format to a fixed placeholder. equals and hashCode look only at requestType, actionType,
 * format and imageIdentifier, so two requests that differ only in align, body or textFormat are
 * equal. writeXml reads the fields when it is called and builds a fresh serializer and string each
 * time, so it can be called more than once.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class POIRequest {

    private MbEnums.ActionType actionType;
    private MbEnums.Align align;
    private String body;
    private String format;
    private String imageIdentifier;
    /**
     * Tag passed to MbLog when serialization fails; it is taken from the class's simple name.
     */
    private final String logTag = POIRequest.class.getSimpleName();
    private MbEnums.RequestType requestType;
    private String textFormat;

    public POIRequest(MbEnums.RequestType requestType, MbEnums.ActionType actionType, String imageIdentifier) {
        this.requestType = requestType;
        this.actionType = actionType;
        // writeXml never emits this stored value and writes a fixed GPXD instead; the field only
        // takes part in equals and hashCode.
        this.format = "format";
        this.imageIdentifier = imageIdentifier;
    }

    public POIRequest(MbEnums.RequestType requestType, MbEnums.ActionType actionType, String imageIdentifier, MbEnums.Align align, String body, String textFormat) {
        this.requestType = requestType;
        this.actionType = actionType;
        this.format = "format";
        this.imageIdentifier = imageIdentifier;
        this.align = align;
        this.body = body;
        this.textFormat = textFormat;
    }

    /**
     * Leaves actionType, format and imageIdentifier null, so this request equals another only if
     * that one also has all three null.
     */
    public POIRequest(MbEnums.RequestType requestType) {
        this.requestType = requestType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (POIRequest.class != obj.getClass()) {
            return false;
        }
        // Each of the four fields below must match, and two nulls count as a match; the first
        // mismatch returns false.
        POIRequest other = (POIRequest) obj;
        if (this.requestType == null) {
            if (other.requestType != null) {
                return false;
            }
        } else if (this.requestType != other.requestType) {
            return false;
        }
        if (this.actionType == null) {
            if (other.actionType != null) {
                return false;
            }
        } else if (!this.actionType.equals(other.actionType)) {
            return false;
        }
        if (this.format == null) {
            if (other.format != null) {
                return false;
            }
        } else if (!this.format.equals(other.format)) {
            return false;
        }
        if (this.imageIdentifier == null) {
            if (other.imageIdentifier != null) {
                return false;
            }
        } else if (!this.imageIdentifier.equals(other.imageIdentifier)) {
            return false;
        }
        return true;
    }

    public MbEnums.ActionType getActionType() {
        return this.actionType;
    }

    public MbEnums.Align getAlign() {
        return this.align;
    }

    public String getBody() {
        return this.body;
    }

    public String getFormat() {
        return this.format;
    }

    public String getImageIdentifier() {
        return this.imageIdentifier;
    }

    public MbEnums.RequestType getRequestType() {
        return this.requestType;
    }

    public String getTextFormat() {
        return this.textFormat;
    }

    @Override
    public int hashCode() {
        int imageIdentifierHash = 0;
        // Uses the usual multiply-by-31 combination over the same four fields that equals checks,
        // with null counted as 0. With all four null the result is ((31*31)*31)*31 = 923521.
        int hashCode = (((((this.requestType == null ? 0 : this.requestType.hashCode()) + 31) * 31) + (this.actionType == null ? 0 : this.actionType.hashCode())) * 31) + (this.format == null ? 0 : this.format.hashCode());
        if (this.imageIdentifier != null) {
            imageIdentifierHash = this.imageIdentifier.hashCode();
        }
        return (hashCode * 31) + imageIdentifierHash;
    }

    public String writeXml() {
        XmlSerializer s = Xml.newSerializer();
        // The capacity of 80 only sizes the first buffer, which grows if the element is longer.
        StringWriter writer = new StringWriter(80);
        try {
            s.setOutput(writer);
            s.startTag("", "poi-request");
            // Enum attributes are written only when their text is non-blank, so a null requestType
            // gives an element with no request attribute.
            if (this.requestType != null && this.requestType.toString().trim().length() > 0) {
                s.attribute("", "request", this.requestType.toString());
            }
            if (this.actionType != null && this.actionType.toString().trim().length() > 0) {
                s.attribute("", "action", this.actionType.toString());
            }
            // Written on every request, whatever the format field holds.
            s.attribute("", "format", "GPXD");

            // Empty identifiers are skipped, but unlike the enum checks this string is not
            // trimmed, so a value made of spaces is still written; body below is treated the same
            // way.
            if (!(this.imageIdentifier == null || this.imageIdentifier.length() <= 0 || this.imageIdentifier == null || this.imageIdentifier.length() <= 0)) {
                s.attribute("", "imageIdentifier", this.imageIdentifier);
            }
            if (!(this.align == null || this.align.toString().trim().length() <= 0 || this.align == null || this.align.toString().trim().length() <= 0)) {
                s.attribute("", "align", this.align.toString());
            }
            if (!(this.body == null || this.body.length() <= 0 || this.body == null || this.body.length() <= 0)) {
                s.attribute("", "body", this.body);
            }
            // textFormat is trimmed before the emptiness test, like align, so a blank value is
            // left out; the attribute name is the lowercase textformat.
            if (!(this.textFormat == null || this.textFormat.trim().length() <= 0 || this.textFormat == null || this.textFormat.trim().length() <= 0)) {
                s.attribute("", "textformat", this.textFormat);
            }
            s.endTag("", "poi-request");
            // flush writes any pending output to the StringWriter before it is read.
            s.flush();
        } catch (IOException e) {
            // On an IOException the error is logged and the method still returns whatever reached
            // the writer, which may be a partial element or an empty string.
            MbLog.e(this.logTag, "error writeXml(): " + e);
        }
        return writer.toString();
    }
}
