/*
 * Parses an event-update-navigation XML string into an EventUpdateNavigation during construction,
 * then exposes it through getEventUpdateNavigation. The package-visible inner handler writes into
 * the outer update and currentElement fields, so each parser instance covers one document. The
 * state attribute becomes an UpdateState, and eta is passed through as raw text. Other elements
 * are only logged.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.EventUpdateNavigation;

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

public class EventUpdateNavigationParser {

    private final String logTag = EventUpdateNavigationParser.class.getSimpleName();
    /**
     * Stays null if parsing fails or no event-update-navigation element appears; being protected,
     * it is readable by subclasses.
     */
    protected EventUpdateNavigation update;
    private String currentElement;

    public EventUpdateNavigationParser(String xml) {
        // The three checked parse exceptions are printed and swallowed, so a caller sees a failure
        // only as a null from the getter.
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser saxParser = null;
        try {
            saxParser = factory.newSAXParser();
            EventUpdateNavigationHandler handler = new EventUpdateNavigationHandler();
            saxParser.parse(new ByteArrayInputStream(xml.getBytes()), handler);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public EventUpdateNavigation getEventUpdateNavigation() {
        return update;
    }

    class EventUpdateNavigationHandler extends DefaultHandler {

        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            // external entities are never loaded
            return new InputSource(new StringReader(""));
        }

        @Override
        public void startElement(String uri, String localName,
                                 String qName, Attributes attributes) throws SAXException {
            currentElement = qName;
            if (currentElement.equals("event-update-navigation")) {
                // IDLE is the fallback when state is missing or blank.
                MbEnums.UpdateState us = MbEnums.UpdateState.IDLE;

                String state = attributes.getValue("state");
                if (state != null && state.trim().length() > 0) {
                    // Requires an exact UpdateState constant name, with the same case.
                    us = MbEnums.UpdateState.valueOf(state);
                }
                // Not validated or converted; a missing eta arrives as null.
                String eta = attributes.getValue("eta");
                update = new EventUpdateNavigation(us, eta);
            } else {
                MbLog.e(logTag, "Not found: event-update-navigation");
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            currentElement = "";
        }
    }
}
