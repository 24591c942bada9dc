/*
 * Carries a navigation update state and an ETA string, both fixed at construction, and writes them
 * as attributes of an event-update-navigation XML element. Each attribute is left out when its
 * value is null or blank.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class EventUpdateNavigation {

    private static final String TAG = "EventUpdateNavigation";

    private final MbEnums.UpdateState state;
    private final String eta;

    public EventUpdateNavigation(MbEnums.UpdateState state, String eta) {
        this.state = state;
        this.eta = eta;
    }

    public String getEta() {
        return this.eta;
    }

    public MbEnums.UpdateState getEventUpdateState() {
        return this.state;
    }

    public String writeXml() {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter s = new StringWriter(80);
        try {
            serializer.setOutput(s);
            serializer.startTag("", "event-update-navigation");
            // The negated test writes state only when it is non-null and its text is not blank
            // after trimming.
            if (!(this.state == null || this.state.toString().trim().length() <= 0)) {
                serializer.attribute("", "state", this.state.toString());
            }
            if (!(this.eta == null || this.eta.trim().length() <= 0)) {
                // The blank check trims eta but the write does not, so surrounding spaces pass
                // through unchanged.
                serializer.attribute("", "eta", this.eta);
            }
            serializer.endTag("", "event-update-navigation");
            serializer.flush();
        } catch (IllegalArgumentException e) {
            MbLog.e(TAG, "error while writing xml", e);
        } catch (IllegalStateException e) {
            MbLog.e(TAG, "error while writing xml", e);
        } catch (IOException e) {
            MbLog.e(TAG, "error while writing xml", e);
        }
        // On a serializer error the failure is logged and the partial text is returned, which may
        // be an unfinished element.
        return s.toString();
    }

}
