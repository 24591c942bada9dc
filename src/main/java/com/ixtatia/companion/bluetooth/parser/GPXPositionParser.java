/*
 * Reads one GPX waypoint message into a GpxWpt tree. The constructor runs the SAX parse at once,
 * and the inner handler writes into the outer fields as elements arrive, so the getters hold
 * results as soon as construction returns. Each element name is compared with its prefix as
 * written, ignoring case. The handler depends on document order: gpx:name, gpx:link and
 * gpxd:WptExtension use the waypoint created by Gpx:wpt, and the extension's children use the
 * extension. Checked parse exceptions are printed and swallowed, which leaves whatever was filled
 * before the failure.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.framework.GpxWpt;
import com.ixtatia.companion.bluetooth.models.GpxdActivity;
import com.ixtatia.companion.bluetooth.models.GpxdAddress;
import com.ixtatia.companion.bluetooth.models.WptExtension;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class GPXPositionParser {


    /**
     * Qualified name of the most recent start tag. endElement resets it to an empty string, so
     * text after a closing tag is not credited to that element.
     */
    private String currentElement;

    private GpxWpt gpxWayPoint;
    private WptExtension wptExtension;
    private GpxdActivity gpxdActivity;
    private GpxdAddress gpxdAddress;


    public GPXPositionParser(String xmlString) {
        try {
            SAXParserFactory parserFactor = SAXParserFactory.newInstance();
            SAXParser parser = parserFactor.newSAXParser();
            SAXHandler handler = new SAXHandler();
            InputStream stream = new ByteArrayInputStream(xmlString.getBytes());
            parser.parse(stream, handler);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    public GpxWpt getGpxWayPoint() {
        return gpxWayPoint;
    }

    /**
     * The activity, address and extension getters all read through the parsed waypoint's
     * extension, so they rely on both a Gpx:wpt and a gpxd:WptExtension element having been
     * parsed.
     */
    public GpxdActivity getGpxdActivity() {
        return gpxWayPoint.getWptExtension().getActivity();

    }

    public GpxdAddress getGpxdAddress() {
         return gpxWayPoint.getWptExtension().getAddress();
    }

    public WptExtension getWptExtension() {
        return gpxWayPoint.getWptExtension();
    }

    private class SAXHandler extends DefaultHandler {

        /**
         * Gathers the text of the current gpx:name element across several characters callbacks;
         * endElement clears it so the next name starts empty.
         */
        private final StringBuilder nameText = new StringBuilder();

        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            // external entities are never loaded
            return new InputSource(new StringReader(""));
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {

            // SAX may split one element's text into several chunks, so each chunk is appended and
            // the full text so far is stored. For example, chunks "Main " and "St" set the name
            // first to "Main " and then to "Main St".
            if (currentElement.equalsIgnoreCase("gpx:name")) {
                nameText.append(ch, start, length);
                gpxWayPoint.setDestinationName(nameText.toString());
            }

            super.characters(ch, start, length);
        }

        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            currentElement = "";
            nameText.setLength(0);
        }

        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {
            currentElement = qName;

            // The factory is not namespace-aware, so qName keeps the prefix exactly as the
            // document writes it. A document that binds the same namespace to another prefix would
            // match none of these names.
            if (currentElement.equalsIgnoreCase("Gpx:wpt")) {
                String lat = attributes.getValue("lat");
                String lon = attributes.getValue("lon");
                gpxWayPoint = new GpxWpt();
                gpxWayPoint.setLat(lat);
                gpxWayPoint.setLng(lon);
            } else if (currentElement.equalsIgnoreCase("gpx:link")) {
                gpxWayPoint.setLink(attributes.getValue("href"));
            } else if (currentElement.equalsIgnoreCase("gpxd:WptExtension")) {
                wptExtension = new WptExtension();
                gpxWayPoint.setWptExtension(wptExtension);
            } else if (currentElement.equalsIgnoreCase("gpxd:WptIconId")) {
                wptExtension.setIconId(attributes.getValue("IconId"));
            } else if (currentElement.equalsIgnoreCase("gpxd:POICategory")) {
                wptExtension.setCategory( attributes.getValue("Cat"));
            } else if (currentElement.equalsIgnoreCase("gpxd:Activity")) {
                gpxdActivity = new GpxdActivity();
                wptExtension.setActivity(gpxdActivity);
                gpxdActivity.setActive(attributes.getValue("Active"));
                gpxdActivity.setLevel(attributes.getValue("Level"));
                gpxdActivity.setUnit(attributes.getValue("Unit"));
                gpxdActivity.setValue(attributes.getValue("Value"));
            } else if (currentElement.equalsIgnoreCase("gpxd:Presentation")) {
                // Boolean.parseBoolean gives true only for "true" in any case, and false when
                // ShowOnMap is missing.
                wptExtension.setPresentation(Boolean.parseBoolean(attributes.getValue("ShowOnMap")));
            } else if (currentElement.equalsIgnoreCase("gpxd:Address")) {
                gpxdAddress = new GpxdAddress();
                wptExtension.setAddress(gpxdAddress);
                gpxdAddress.setIso(attributes.getValue("ISO"));
                gpxdAddress.setCountry( attributes.getValue("Country"));
                gpxdAddress.setState( attributes.getValue("State"));
                gpxdAddress.setCity(attributes.getValue("City"));
                gpxdAddress.setCityCenter(attributes.getValue("CityCenter"));
                gpxdAddress.setStreet(attributes.getValue("Street"));
                gpxdAddress.setStreet2(attributes.getValue("Street2"));
                gpxdAddress.setHouseNo(attributes.getValue("HouseNo"));
                gpxdAddress.setZip(attributes.getValue("ZIP"));
            } else if (currentElement.equalsIgnoreCase("gpxd:Phone")) {
                wptExtension.setPhone(attributes.getValue("Default"));
            }
        }
    }

}
