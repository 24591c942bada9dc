/*
 * Reads a navigation state response into a NavigationStateResponse during construction. The inner
 * handler sets the outer response field on a navigation-state-response start tag, and getResponse
 * returns it. The response stays null when that element is missing, when its state attribute is
 * absent or blank, or when parsing fails with a checked exception, which the constructor prints
 * and swallows. Every other element is logged as an error.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.NavigationStateResponse;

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

public class NavigationStateResponseParser {

    private final String logTag = NavigationStateResponseParser.class.getSimpleName();

    /**
     * Qualified name of the most recently started element; each end tag resets it to empty.
     */
    private String currentElement;
    private NavigationStateResponse response;

    public NavigationStateResponseParser(String xmlString) {
        try {
            SAXParserFactory parserFactor = SAXParserFactory.newInstance();
            SAXParser parser = parserFactor.newSAXParser();
            NavigationStateResponseHandler handler = new NavigationStateResponseHandler();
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

    public NavigationStateResponse getResponse() {
        return response;
    }

    class NavigationStateResponseHandler extends DefaultHandler {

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

            if (currentElement.equals("navigation-state-response")) {
                MbLog.d(logTag, "Parsing NavigationStateResponse");

                // The trim only serves to reject blank values. The untrimmed text goes to valueOf,
                // which needs the exact name of an UpdateState constant and throws
                // IllegalArgumentException for anything else, such as a different case or
                // surrounding spaces.
                if (attributes.getValue("state") != null && attributes.getValue("state").trim().length() > 0) {
                    MbEnums.UpdateState state = MbEnums.UpdateState.valueOf(attributes.getValue("state"));
                    response = new NavigationStateResponse(state);
                }
            } else {
                MbLog.e(logTag, "Not found: poi-request");
            }
        }
    }
}
