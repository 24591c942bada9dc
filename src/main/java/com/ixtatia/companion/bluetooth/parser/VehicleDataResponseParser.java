/*
 * Parses a vehicle data XML message with SAX during construction. The first attribute of a
 * vehicle-data-response element becomes both a VehicleDataAck and a VehicleDataResponse. The
 * attribute's name selects the VehicleDataType, and its value is the data carried by the response.
 * External entity and DTD loading are switched off on the factory where supported. Parse failures
 * are printed and swallowed, which leaves both results null.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.VehicleDataAck;
import com.ixtatia.companion.bluetooth.models.VehicleDataResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.helpers.DefaultHandler;

public class VehicleDataResponseParser {

    private final String TAG = VehicleDataResponseParser.class.getSimpleName();
    /**
     * The handler assigns ack and response together, from the same attribute.
     */
    private VehicleDataAck ack;
    private VehicleDataResponse response;
    private String currentTag;

    /**
     * Parsing completes inside the constructor. Caught errors are only printed, so both getters
     * may return null.
     */
    public VehicleDataResponseParser(String message){
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            disableExternalEntities(factory);
            SAXParser parser = factory.newSAXParser();
            parser.parse(new ByteArrayInputStream(message.getBytes()),new VehicleDataHandler());
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public VehicleDataAck getVehicleDataAck() {
        return ack;
    }

    public VehicleDataResponse getVehicleDataResponse(){
        return response;
    }

    /**
     * Each feature is set separately, so an unsupported one does not stop the others.
     */
    private static void disableExternalEntities(SAXParserFactory factory) throws ParserConfigurationException {
        String[] features = {
                "http://xml.org/sax/features/external-general-entities",
                "http://xml.org/sax/features/external-parameter-entities",
                "http://apache.org/xml/features/nonvalidating/load-external-dtd"
        };
        for (String feature : features) {
            try {
                factory.setFeature(feature, false);
            } catch (SAXNotRecognizedException | SAXNotSupportedException e) {
                // Feature not available on this parser implementation
            }
        }
    }

    class VehicleDataHandler extends DefaultHandler {


        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            currentTag = "";
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            currentTag = qName;

            // With no attributes, getQName(0) is null and nothing is built. A first attribute
            // named N with value V gives type VehicleDataType.valueOf(N), matched by exact name,
            // and data V. Any further attributes are ignored.
            if (currentTag.equals("vehicle-data-response")) {
                // The first attribute's name is the data type, its value the data
                if (attributes.getQName(0) != null
                        && attributes.getQName(0).trim().length() > 0) {
                    ack = new VehicleDataAck(MbEnums.VehicleDataType.valueOf(attributes.getQName(0)));
                    response = new VehicleDataResponse(MbEnums.VehicleDataType.valueOf(attributes.getQName(0)),attributes.getValue(attributes.getQName(0)));
                }
            } else {
                // Any other element only logs an error. A later vehicle-data-response replaces the
                // earlier results.
                MbLog.e(TAG, "Not found: vehicle-data-response");
            }
        }
    }

}
