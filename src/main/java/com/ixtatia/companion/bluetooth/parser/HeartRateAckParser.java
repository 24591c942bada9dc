/*
 * Parses a heart-rate acknowledgement into a HeartRateAck through a SAX handler created anew on
 * each parse call, so one parser object can be reused. The handler builds the ack on the
 * fah-heart-rate-ack start tag, and parse returns the handler's field after the document ends, or
 * null when that tag is absent. Every other element only logs an error, and parser exceptions go
 * to the caller.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.fitness.HeartRateAck;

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

public class HeartRateAckParser {

    public static final String HEART_RATE_ACK_XML_TAG = "fah-heart-rate-ack";

    public HeartRateAck parse(String xml) throws IOException, SAXException, ParserConfigurationException {
        SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
        SAXParser saxParser = saxParserFactory.newSAXParser();
        HeartRateAckHandler handler = new HeartRateAckHandler();
        saxParser.parse(new ByteArrayInputStream(xml.getBytes()),handler);
        return handler.heartRateAck;
    }

    private class HeartRateAckHandler extends DefaultHandler {

        HeartRateAck heartRateAck;

        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            // external entities are never loaded
            return new InputSource(new StringReader(""));
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            // The tag must match exactly, case included, and result counts as true only when it
            // equals "true" ignoring case.
            if (qName.equals(HEART_RATE_ACK_XML_TAG)) {
                boolean result = attributes.getValue("result").equalsIgnoreCase("true");

                heartRateAck = new HeartRateAck(result);
            } else {
                MbLog.e("HeartRateAckParser", "Not found: " + HEART_RATE_ACK_XML_TAG);
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) { }

    }

}
