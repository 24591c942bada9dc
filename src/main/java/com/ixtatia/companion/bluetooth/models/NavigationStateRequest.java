/*
 * Renders a navigation state request as a single empty XML element with no attributes, using a
 * fresh serializer on each writeXml call; an IOException is logged and the text written by then is
 * returned.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class NavigationStateRequest {
    private final String logTag = NavigationStateRequest.class.getSimpleName();

    public String writeXml() {
        XmlSerializer newSerializer = Xml.newSerializer();
        StringWriter stringWriter = new StringWriter(80);
        try {
            newSerializer.setOutput(stringWriter);
            newSerializer.startTag("", "navigation-state-request ");
            newSerializer.endTag("", "navigation-state-request ");
            newSerializer.flush();
        } catch (IOException e) {
            MbLog.e(this.logTag, "error writeXml(): " + e);
        }
        return stringWriter.toString();
    }
}
