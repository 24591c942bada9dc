/*
 * Writes an acknowledgement as an eta_ack XML element whose result attribute carries the enum's
 * text.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class EtaAck {

    /**
     * An instance field computed from the simple class name for each object; it labels log lines.
     */
    private final String TAG = EtaAck.class.getSimpleName();

    private MbEnums.EtaResultType result;

    public EtaAck(MbEnums.EtaResultType result) {
        this.result = result;
    }

    public MbEnums.EtaResultType getResult() {
        return this.result;
    }

    public void setResult(MbEnums.EtaResultType result) {
        this.result = result;
    }

    public String writeXml() {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter s = new StringWriter(80);
        try {
            serializer.setOutput(s);
            serializer.startTag("", "eta_ack");
            // The attribute is omitted when result is null or its text is blank, which leaves an
            // empty eta_ack element.
            if (this.result != null && this.result.toString().trim().length() > 0) {
                serializer.attribute("", "result", String.valueOf(this.result));
            }
            serializer.endTag("", "eta_ack");
            serializer.flush();
        } catch (IllegalArgumentException e) {
            MbLog.e(TAG, "error while writing xml", e);
        } catch (IllegalStateException e) {
            MbLog.e(TAG, "error while writing xml", e);
        } catch (IOException e) {
            MbLog.e(TAG, "error while writing xml", e);
        }
        // Any serializer error is logged, not thrown, and the partial text written so far is
        // returned.
        return s.toString();
    }

}
