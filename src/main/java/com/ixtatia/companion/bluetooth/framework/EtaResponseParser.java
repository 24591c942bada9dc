/*
 * Parsing runs once, synchronously, inside the constructor. The SAX handler, an inner class,
 * writes straight into the outer etaResponse field, so the getter returns only what that single
 * pass left there.
 */
package com.ixtatia.companion.bluetooth.framework;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.EtaResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses an eta-response message in the constructor: its result, time and duration attributes.
 * getEtaResponse is null when the element is missing or the message does not parse; a result that
 * names no EtaResultType reads as NOT_AVAILABLE.
 */
class EtaResponseParser {

    private final String logTag = EtaResponseParser.class.getSimpleName();

    private EtaResponse etaResponse;

    EtaResponseParser(String message) {
        try {
            // The message is turned into bytes in the platform default charset. A parse failure is
            // only logged and leaves etaResponse null.
            SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(message.getBytes()), new EtaResponseHandler());
        } catch (ParserConfigurationException | SAXException | IOException e) {
            MbLog.e(logTag, "Failed to parse eta-response " + message, e);
        }
    }

    EtaResponse getEtaResponse() {
        return etaResponse;
    }

    private class EtaResponseHandler extends DefaultHandler {

        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            // external entities are never loaded
            return new InputSource(new StringReader(""));
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            // Called for every element, so any other element logs the not-found line, and a second
            // eta-response element would replace the first.
            if (qName.equals("eta-response")) {
                MbEnums.EtaResultType result;
                try {
                    // A missing attribute becomes the text "null", which can be no enum constant,
                    // so it falls to NOT_AVAILABLE like any unknown name. Surrounding spaces are
                    // trimmed first.
                    result = MbEnums.EtaResultType.valueOf(String.valueOf(attributes.getValue("result")).trim());
                } catch (IllegalArgumentException e) {
                    result = MbEnums.EtaResultType.NOT_AVAILABLE;
                }
                // Time and duration are kept as the raw attribute text, null when absent.
                etaResponse = new EtaResponse(result, attributes.getValue("time"), attributes.getValue("duration"));
            } else {
                MbLog.e(logTag, "Not found: eta-response");
            }
        }
    }
}
