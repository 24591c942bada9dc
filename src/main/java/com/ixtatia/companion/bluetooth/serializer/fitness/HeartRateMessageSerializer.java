/*
 * Writes a HeartRateMessage as one fah-heart-rate element holding the heart rate, an ISO 8601
 * timestamp from the injected formatter and, when telematics supports it, the device id. The text
 * is returned without an XML declaration.
 */
package com.ixtatia.companion.bluetooth.serializer.fitness;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.fitness.HeartRateMessage;
import com.ixtatia.companion.bluetooth.util.Iso8601DateTimeFormatter;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class HeartRateMessageSerializer {

    // Iso8601 date time formatter which uses ThreeTen's ISO_OFFSET_DATE_TIME.
    private Iso8601DateTimeFormatter dateTimeFormatter;

    /**
     * The formatter is kept for every later xml call and is not checked for null here.
     */
    public HeartRateMessageSerializer(Iso8601DateTimeFormatter dateTimeFormatter) {
        this.dateTimeFormatter = dateTimeFormatter;
    }

    public String xml(HeartRateMessage model, MbEnums.Telematics telematics) throws IOException {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);

        serializer.startTag("", "fah-heart-rate");
        serializer.attribute("", "heartRate", String.valueOf(model.getHeartRate()));
        // Serialize the date according to formatting rules that follow ISO 8601
        serializer.attribute("", "timeStamp", dateTimeFormatter.format(model.getDate()));

        if (telematics.isDeviceIdSupportedInMessages()) {
            // The attribute is spelled deviceID here, not the device-id used by the other fitness
            // serializers.
            serializer.attribute("", "deviceID", model.getDeviceId());
        }

        serializer.endTag("", "fah-heart-rate");
        // Flush before reading the writer so that no buffered output is lost.
        serializer.flush();

        return writer.toString();
    }
}
