/*
 * Parses an event-update-vehicle-position XML string in the constructor into an
 * EventUpdateVehiclePosition, which getEventUpdateVehiclePosition returns afterwards. The private
 * handler writes into the outer update and currentElement fields, so one instance covers one
 * document. Only the format attribute is used; any other element is logged as an error and
 * skipped.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.EventUpdateVehiclePosition;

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

public class EventUpdateVehiclePositionParser {

    private final String logTag = EventUpdateVehiclePositionParser.class.getSimpleName();
    /**
     * Protected, so subclasses may read it; it stays null until a matching element with a
     * non-blank format is parsed.
     */
    protected EventUpdateVehiclePosition update;
    protected String currentElement;

    public EventUpdateVehiclePositionParser(String xml) {
        // The three checked parse exceptions are printed, not rethrown, so a failed parse shows
        // only as a null result.
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser saxParser = null;
        try {
            saxParser = factory.newSAXParser();
            EventUpdateVehiclePositionHandler handler = new EventUpdateVehiclePositionHandler();

            saxParser.parse(new ByteArrayInputStream(xml.getBytes()), handler);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public EventUpdateVehiclePosition getEventUpdateVehiclePosition() {
        return update;
    }

    private class EventUpdateVehiclePositionHandler extends DefaultHandler {

        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            // external entities are never loaded
            return new InputSource(new StringReader(""));
        }

        @Override
        public void startElement(String uri, String localName,
                                 String qName, Attributes attributes) throws SAXException {
            currentElement = qName;
            if (currentElement.equals("event-update-vehicle-position")) {
                String format = attributes.getValue("format");
                // A blank or missing format leaves update unset, so format="" yields null from the
                // getter even though the element matched.
                if (format != null && format.trim().length() > 0) {
                    update = new EventUpdateVehiclePosition(format);
                }
            } else {
                // Logged for every other element, including children of the expected one.
                MbLog.e(logTag, "Not found: event-update-vehicle-position");
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            currentElement = "";
        }
    }
}
