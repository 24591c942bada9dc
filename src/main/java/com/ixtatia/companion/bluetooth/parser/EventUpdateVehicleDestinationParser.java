/*
 * Parses an event-update-vehicle-destination XML string during construction and keeps the
 * resulting EventUpdateVehicleDestination for getEventUpdateVehicleDestination. The private
 * handler writes into the outer destination and currentElement fields, so each instance covers one
 * document. Only the format attribute is read, as plain text. Other elements are logged as errors.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.EventUpdateVehicleDestination;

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

public class EventUpdateVehicleDestinationParser {

    private final String logTag = EventUpdateVehicleDestinationParser.class.getSimpleName();

    private EventUpdateVehicleDestination destination;

    private String currentElement;

    public EventUpdateVehicleDestinationParser(String xml) {
        // Checked parse exceptions are printed and swallowed, so callers can detect a failure only
        // by a null result.
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser saxParser = null;
        try {
            saxParser = factory.newSAXParser();
            EventUpdateVehicleDestinationHandler handler = new EventUpdateVehicleDestinationHandler();
            saxParser.parse(new ByteArrayInputStream(xml.getBytes()), handler);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public EventUpdateVehicleDestination getEventUpdateVehicleDestination() {
        return destination;
    }

    private class EventUpdateVehicleDestinationHandler extends DefaultHandler {

        @Override
        public InputSource resolveEntity(String publicId, String systemId)
                throws IOException, SAXException {
            // Every external entity resolves to an empty stream, so nothing outside the given
            // string is read.
            return new InputSource(new StringReader(""));
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes)
                throws SAXException {
            currentElement = qName;
            if (currentElement.equals("event-update-vehicle-destination")) {
                String format = attributes.getValue("format");
                // A missing or blank format creates nothing, so even a matching element can leave
                // the getter returning null; for example, format="  " gives null.
                if (format != null && format.trim().length() > 0) {
                    destination = new EventUpdateVehicleDestination(format);
                }
            } else {
                // Any element that does not match, root or nested, only produces this log line.
                MbLog.e(logTag, "Not found: event-update-vehicle-destination");
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            currentElement = "";
        }
    }
}
