/*
 * Writes an ActivationMessage as a single fah-activation element carrying the user id, plus the
 * device id when the telematics setting allows it. The element is returned as a string with no XML
 * declaration, because startDocument is never called.
 */
package com.ixtatia.companion.bluetooth.serializer.fitness;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.fitness.ActivationMessage;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class ActivationMessageSerializer {

    public String xml(ActivationMessage model, MbEnums.Telematics telematics) throws IOException {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);

        serializer.startTag("", "fah-activation");
        serializer.attribute("", "userId", model.getUserId());

        if (telematics.isDeviceIdSupportedInMessages()) {
            serializer.attribute("", "device-id", model.getDeviceId());
        }

        serializer.endTag("", "fah-activation");
        // Flushing pushes buffered output into the writer before its text is read.
        serializer.flush();

        return writer.toString();
    }
}
