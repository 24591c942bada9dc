/*
 * Parses a POI request message into a POIRequest during construction. The inner handler sets the
 * outer poiRequest field on a poi-request start tag, and getRequest returns it. Checked parser
 * exceptions are printed and swallowed, so poiRequest stays null when the parse fails or no
 * poi-request element appears. If the element appears more than once, the last one wins. Every
 * other element is logged as an error.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.POIRequest;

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

public class POIRequestParser {

    private final String logTag = POIRequestParser.class.getSimpleName();

    /**
     * Qualified name of the element just started; each end tag clears it to empty.
     */
    private String currentElement;
    private POIRequest poiRequest;

    public POIRequestParser(String xmlString) {
        try {
            SAXParserFactory parserFactor = SAXParserFactory.newInstance();
            SAXParser parser = parserFactor.newSAXParser();
            POIRequestHandler handler = new POIRequestHandler();
            InputStream stream = new ByteArrayInputStream(xmlString.getBytes());
            parser.parse(stream, handler);
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public POIRequest getRequest() {
        return poiRequest;
    }

    private class POIRequestHandler extends DefaultHandler {

        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            // external entities are never loaded
            return new InputSource(new StringReader(""));
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            currentElement = "";
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            currentElement = qName;

            if (currentElement.equals("poi-request")) {
                MbLog.d(logTag, "Parsing POIRequest");

                // Each of the three attributes is optional, and a missing or blank one becomes
                // null. For example, request="" with action set gives a null request type but a
                // parsed action type.
                MbEnums.RequestType requestType = null;
                if (attributes.getValue("request") != null && attributes.getValue("request").trim().length() > 0)
                    requestType = MbEnums.RequestType.valueOf(attributes.getValue("request"));
                // Like the request type, the action lookup gets the untrimmed attribute, so
                // valueOf needs the exact constant name and throws IllegalArgumentException
                // otherwise.
                MbEnums.ActionType actionType = null;
                if (attributes.getValue("action") != null && attributes.getValue("action").trim().length() > 0)
                    actionType = MbEnums.ActionType.valueOf(attributes.getValue("action"));
                String imageIdentifier = null;
                // Unlike the enum values, the identifier is stored as read, with any surrounding
                // spaces kept.
                if (attributes.getValue("imageIdentifier") != null && attributes.getValue("imageIdentifier").trim().length() > 0)
                    imageIdentifier = attributes.getValue("imageIdentifier");
                poiRequest = new POIRequest(requestType, actionType, imageIdentifier);
            } else {
                MbLog.e(logTag, "Not found: poi-request");
            }
        }
    }
}
