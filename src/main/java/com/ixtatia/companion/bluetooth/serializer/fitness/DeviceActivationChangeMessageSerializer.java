/*
 * Writes a DeviceActivationChangeMessage as one fah-fitness-device-connection element whose
 * connected attribute is true or false. It adds device-id only when the telematics setting
 * supports device ids, and returns the text without an XML declaration.
 */
package com.ixtatia.companion.bluetooth.serializer.fitness;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.fitness.DeviceActivationChangeMessage;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class DeviceActivationChangeMessageSerializer {

    public String xml(DeviceActivationChangeMessage model, MbEnums.Telematics telematics) throws IOException {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);

        serializer.startTag("", "fah-fitness-device-connection");
        serializer.attribute("", "connected", String.valueOf(model.isConnected()));

        // All attributes must be written before endTag closes the element.
        if (telematics.isDeviceIdSupportedInMessages()) {
            serializer.attribute("", "device-id", model.getDeviceId());
        }

        serializer.endTag("", "fah-fitness-device-connection");
        // Flush so the writer holds the full element before toString.
        serializer.flush();

        return writer.toString();
    }
}
