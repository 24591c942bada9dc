/*
 * Converts an event-bluetooth-status-change XML string into a BluetoothStatus. parse creates a new
 * SAX parser and handler on every call, so instances hold no state between calls. The handler
 * saves the built status in its status field, which parse returns. Checked parse exceptions reach
 * the caller; a document lacking the element returns null, and each other element seen is logged
 * as an error.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.fitness.BluetoothStatus;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EventBluetoothStatusChangeParser {
    /**
     * Used both for the element match and in the error message, so the two always name the same
     * tag.
     */
    public static final String EVENT_BLUETOOTH_STATUS_CHANGE_XML_TAG = "event-bluetooth-status-change";

    //  <event-bluetooth-status-change connected="true" role="STREAM_OUT" device_name="NCU6443" device-id="12345" ec-role="PRIMARY"/>
    public BluetoothStatus parse(String xml) throws IOException, SAXException, ParserConfigurationException {
        SAXParser parser = SAXParserFactory.newInstance().newSAXParser();

        BluetoothStatusChangeHandler heartRateHandler = new BluetoothStatusChangeHandler();
        parser.parse(new ByteArrayInputStream(xml.getBytes()), heartRateHandler);

        // Null unless some element matched the tag; when several match, the last one wins.
        return heartRateHandler.status;
    }

    private class BluetoothStatusChangeHandler extends DefaultHandler {

        BluetoothStatus status;

        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            // external entities are never loaded
            return new InputSource(new StringReader(""));
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            if (qName.equals(EVENT_BLUETOOTH_STATUS_CHANGE_XML_TAG)) {
                // Case-insensitive, so "TRUE" counts as connected and any other text gives false.
                boolean connected = attributes.getValue("connected").equalsIgnoreCase("true");
                MbEnums.PhoneRole phoneRole = MbEnums.PhoneRole.safeValueOf(attributes.getValue("role"), MbEnums.PhoneRole.UNKNOWN);
                String deviceName = attributes.getValue("device_name");
                String deviceId = attributes.getValue("device-id");
                // Unlike FitnessDeviceResponse, this enum has UNKNOWN and matches without regard
                // to case. So "secondary" gives SECONDARY, and a missing ec-role gives UNKNOWN.
                BluetoothStatus.EnergizingCoachRole energizingCoachRole = BluetoothStatus.EnergizingCoachRole.safeValueOf(attributes.getValue("ec-role"), BluetoothStatus.EnergizingCoachRole.UNKNOWN);
                // Device ID comes before device name here, the reverse of the order in which the
                // attributes are read above.
                status = new BluetoothStatus(connected, phoneRole, deviceId, deviceName, energizingCoachRole);
            } else {
                MbLog.e(EventBluetoothStatusChangeParser.class.getSimpleName(), "Not found: " + EVENT_BLUETOOTH_STATUS_CHANGE_XML_TAG);
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) {
        }
    }

}
