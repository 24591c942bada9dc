/*
 * Turns a POI acknowledgement message into a POIAck during construction. The inner handler fills
 * the outer poiAck field on a poi-ack start tag, and getPOIAck returns it afterwards. Checked
 * parser exceptions are printed and swallowed, so poiAck stays null when parsing fails or no
 * poi-ack element appears. If the element appears more than once, the last one wins. Other
 * elements are logged as errors.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.AuthRequestParser;
import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.POIAck;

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

public class POIAckParser {

    private final String logTag = AuthRequestParser.class.getSimpleName();

    /**
     * Qualified name of the element just started; each end tag clears it to empty.
     */
    private String currentElement;
    private POIAck poiAck;

    public POIAckParser(String xmlString) {
        try {
            SAXParserFactory parserFactor = SAXParserFactory.newInstance();
            SAXParser parser = parserFactor.newSAXParser();
            POIAckHandler handler = new POIAckHandler();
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

    public POIAck getPOIAck() {
        return poiAck;
    }

    class POIAckHandler extends DefaultHandler {

        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            // external entities are never loaded
            return new InputSource(new StringReader(""));
        }

        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            currentElement = "";
        }

        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {
            currentElement = qName;

            if (currentElement.equals("poi-ack")) {
                String reqType = attributes.getValue("request");
                String result = attributes.getValue("result");
                // Both attributes are optional: a missing or blank value becomes null and the ack
                // is still built, so a bare poi-ack yields a POIAck with two null fields. A
                // present value goes to valueOf untrimmed and must equal a constant name exactly,
                // or valueOf throws IllegalArgumentException.
                MbEnums.POIRequestType requestType = reqType != null && reqType.trim().length() > 0 ? MbEnums.POIRequestType.valueOf(reqType) : null;
                MbEnums.POIAckResult  ackResult = result != null && result.trim().length() > 0 ? MbEnums.POIAckResult.valueOf(attributes.getValue("result")) : null;
                poiAck = new POIAck(requestType, ackResult);
            } else {
                MbLog.e(logTag, "Not found: poi-ack");
            }
        }
    }
}
