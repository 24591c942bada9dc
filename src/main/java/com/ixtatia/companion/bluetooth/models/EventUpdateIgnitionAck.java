/*
 * Writes an event-update-ignition-ack XML element that carries an ignition state as upper-cased
 * text.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class EventUpdateIgnitionAck {

    private final String TAG = EventUpdateIgnitionAck.class.getSimpleName();

    /**
     * Only the StringWriter's starting capacity in characters; the writer grows past it when
     * needed.
     */
    private int bufferSize = 80;
    private MbEnums.EventIgnitionState state;

    public EventUpdateIgnitionAck(MbEnums.EventIgnitionState state) {
        this.state = state;
    }

    public String writeXml() {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter s = new StringWriter(bufferSize);
        try {
            serializer.setOutput(s);
            serializer.startTag("", "event-update-ignition-ack");
            if (this.state != null && this.state.toString().trim().length() > 0) {
                // String.valueOf uses the enum's toString, which toUpperCase then forces to
                // capitals, so a toString of "Off" would be sent as "OFF".
                serializer.attribute("", "state", String.valueOf(this.state).toUpperCase());
            }
            serializer.endTag("", "event-update-ignition-ack");
            serializer.flush();
        } catch (IllegalArgumentException e) {
            MbLog.e(TAG, "error while writing xml", e);
        } catch (IllegalStateException e) {
            MbLog.e(TAG, "error while writing xml", e);
        } catch (IOException e) {
            MbLog.e(TAG, "error while writing xml", e);
        }
        // Errors are logged rather than thrown, and the partial text is returned.
        return s.toString();
    }

}
