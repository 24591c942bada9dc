/*
 * Extracts location details from a GPX-style message into plain fields. The constructor parses at
 * once with a namespace-aware SAX parser, and the inner handler fills the outer fields, so the
 * getters hold the results once construction returns. Waypoint, address, distance, car motion and
 * floor level are read from attributes in startElement, while name and ETA are gathered as text in
 * characters. Each element is recognised either by its prefixed qualified name or by its bare
 * local name, so another prefix still matches. Fields never seen stay null, and any exception is
 * printed and swallowed.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.LatLng;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Text;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LocationMessageParser {

    private final String logTag = LocationMessageParser.class.getSimpleName();

    private String locationName;
    private LatLng locationLatLng;

    private String city;
    private String country;
    private String houseNo;
    private String state;
    private String street;
    private String zip;
    private String iso;

    /**
     * Qualified name of the element just started, with its prefix as written; every end tag resets
     * it to an empty string.
     */
    private String currentElement;
    /**
     * Bare local name of the element just started, which the namespace-aware parser supplies. It
     * is reset to empty with currentElement at every end tag.
     */
    private String currentNamespace;

    private String time;
    private String unit;
    private String value;

    private String carMotionSpeedUnit;
    private String carMotionSpeedValue;
    private String carMotionHeading;

    private String floorLevel; //"Gpxd:FloorLevel"

    /**
     * Every exception is caught here, runtime ones included, so a malformed message leaves only
     * the fields filled before the error.
     */
    public LocationMessageParser(String message) {
        try {
            SAXParserFactory parserFactor = SAXParserFactory.newInstance();
            // Namespace awareness makes the parser pass the bare local name, which the handler
            // uses as a second way to recognise elements.
            parserFactor.setNamespaceAware(true);

            SAXParser parser = parserFactor.newSAXParser();
            LocationMessageHandler handler = new LocationMessageHandler();

            InputStream stream = new ByteArrayInputStream(message.getBytes());

            parser.parse(stream, handler);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Escapes text for XML by writing it as a DOM text node through an identity transformer. For
     * example, "a < b & c" becomes "a &lt; b &amp; c".
     */
    public static String escapeXml(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document doc = builder.newDocument();

        Text text = doc.createTextNode(xml);

        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        DOMSource source = new DOMSource(text);
        StringWriter writer = new StringWriter();
        StreamResult result = new StreamResult(writer);
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        transformer.transform(source, result);

        return writer.toString();
    }

    public String getCarMotionHeading() {
        return carMotionHeading;
    }

    public String getCarMotionSpeedUnit() {
        return carMotionSpeedUnit;
    }

    public String getCarMotionSpeedValue() {
        return carMotionSpeedValue;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getFloorLevel() {
        return floorLevel;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public String getIso() {
        return iso;
    }

    public LatLng getLocationLatLng() {
        return locationLatLng;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public String getTime() {
        return time;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public String getZip() {
        return zip;
    }

    private class LocationMessageHandler extends DefaultHandler {

        /**
         * False right after each start tag and true once that element's first text chunk is
         * stored, so later chunks of the same element are appended rather than replacing it.
         */
        private boolean appendText;

        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            // external entities are never loaded
            return new InputSource(new StringReader(""));
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            super.characters(ch, start, length);

            // Take chunks "Ber" and "lin": the first replaces the old name because appendText is
            // false, and the second is appended, giving "Berlin". A later name element replaces
            // the earlier one, since startElement clears the flag.
            if (currentElement.equalsIgnoreCase("Gpx:name") || currentNamespace.equals("name")) {
                locationName = appendText ? locationName + new String(ch, start, length) : new String(ch, start, length);
                appendText = true;
                MbLog.d(logTag, "CHECK: "+ new String(ch, start, length) + " " +locationName);
            } else if (currentElement.equalsIgnoreCase("Gpxd:ETA") || currentNamespace.equals("ETA")) {
                time = appendText ? time + new String(ch, start, length) : new String(ch, start, length);
                appendText = true;
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            currentElement = "";
            currentNamespace = "";
        }

        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {
            currentElement = qName;
            currentNamespace = localName;
            appendText = false;
            try {
                // The waypoint check ignores case on the qualified name but needs an exact bare
                // "wpt"; the other checks compare case exactly.
                if (currentElement.equalsIgnoreCase("Gpx:wpt") || currentElement.equals("wpt")) {
                    String lat = attributes.getValue("lat");
                    String lon = attributes.getValue("lon");

                    // A missing lat or lon throws before this test and lands in the catch at the
                    // end of the method. A non-numeric value is logged instead. In both cases
                    // locationLatLng keeps its earlier value.
                    if (lat.length() > 0 && lon.length() > 0) {
                        try {
                            locationLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
                        } catch (NumberFormatException ex) {
                            MbLog.e(logTag, ex.toString());
                        }
                    }
                } else if (currentElement.equals("Gpxd:Address") || currentNamespace.equals("Address")) {
                    city = attributes.getValue("City");
                    country = attributes.getValue("Country");
                    houseNo = attributes.getValue("HouseNo");
                    state = attributes.getValue("State");
                    street = attributes.getValue("Street");
                    zip = attributes.getValue("ZIP");
                    iso = attributes.getValue("ISO");
                } else if (currentElement.equals("Gpxd:Distance") || currentNamespace.equals("Distance")) {
                    // Distance and CarMotion share the Unit and Value attribute names, so only the
                    // matched element decides which fields they fill.
                    unit = attributes.getValue("Unit");
                    value = attributes.getValue("Value");
                } else if (currentElement.equals("Gpxd:CarMotion") || currentNamespace.equals("CarMotion")) {
                    carMotionSpeedUnit = attributes.getValue("Unit");
                    carMotionSpeedValue = attributes.getValue("Value");
                    carMotionHeading = attributes.getValue("Heading");
                } else if (currentElement.equals("Gpxd:FloorLevel") || currentNamespace.equals("FloorLevel")) {
                    // An exception from these reads is printed here and the parse goes on with the
                    // next element.
                    floorLevel = attributes.getValue("Value");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
