/*
 * Serializes a request with no fields as one empty XML element.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class EtaRequest {

    private final String TAG = EtaRequest.class.getSimpleName();

    public String writeXml() {
        StringWriter s;
        XmlSerializer serializer = Xml.newSerializer();
        s = new StringWriter(80);
        try {
            serializer.setOutput(s);
            serializer.startTag("", "eta-request ");
            serializer.endTag("", "eta-request ");
            serializer.flush();
        } catch (IOException e) {
            MbLog.e(TAG, "error writeXml(): " + e);
        }
        return s.toString();
    }

}
