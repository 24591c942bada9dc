/*
 * Turns a fah-connected-device-response-ack XML string into a FitnessDeviceResponse. Each call to
 * parse builds a new SAX parser and a fresh handler, so the parser object keeps no state between
 * calls and can be reused. The handler stores its result in its own response field, which parse
 * returns. Parse exceptions reach the caller, while a document without the expected element
 * returns null.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.fitness.FitnessDeviceResponse;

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

public class ConnectedFitnessDeviceResponseParser {

    public ConnectedFitnessDeviceResponseParser() {
    }

    //    <fah-connected-device-response-ack connected="true" role="STREAM_OUT" device_name="BTEnergizeDevice1" device-id="222" ec-role="PRIMARY"/>
    public FitnessDeviceResponse parse(String xml) throws IOException, SAXException, ParserConfigurationException {
        SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
        FitnessDeviceResponseHandler handler = new FitnessDeviceResponseHandler();
        parser.parse(new ByteArrayInputStream(xml.getBytes()), handler);

        // Null when no matching element was seen; when several match, the last one is returned.
        return handler.response;
    }

    private class FitnessDeviceResponseHandler extends DefaultHandler {

        FitnessDeviceResponse response;

        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            // external entities are never loaded
            return new InputSource(new StringReader(""));
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            if (qName.equals("fah-connected-device-response-ack")) {
                // Only the text true, in any letter case, counts as connected; "yes" or "1" give
                // false.
                boolean connected = attributes.getValue("connected").equalsIgnoreCase("true");
                MbEnums.PhoneRole phoneRole = MbEnums.PhoneRole.safeValueOf(attributes.getValue("role"), MbEnums.PhoneRole.UNKNOWN);
                // Attribute names mix underscore and hyphen (device_name but device-id); a
                // misspelt name yields null rather than an error.
                String deviceName = attributes.getValue("device_name");
                String deviceId = attributes.getValue("device-id");
                // A missing or unmatched ec-role becomes PRIMARY, because this enum has no
                // UNKNOWN. Matching is case-sensitive, so "secondary" also becomes PRIMARY.
                FitnessDeviceResponse.EnergizingCoachRole energizingCoachRole = FitnessDeviceResponse.EnergizingCoachRole.safeValueOf(attributes.getValue("ec-role"), FitnessDeviceResponse.EnergizingCoachRole.PRIMARY);
                // The sample element above has no userId attribute, so for it userId would be
                // null.
                String userId = attributes.getValue("userId");
                response = new FitnessDeviceResponse(connected, phoneRole, deviceName, deviceId, energizingCoachRole, userId);
            } else {
                MbLog.e(ConnectedFitnessDeviceResponseParser.class.getSimpleName(), "Not found: " + "fah-connected-device-response-ack");
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) {
        }
    }

}
