/*
 * Parses an XML message with SAX into a POIResponse during construction, so the result can be read
 * from getResponse as soon as the constructor returns. Before the parser is built, the factory has
 * external general entities, external parameter entities and external DTD loading switched off
 * where the implementation allows it. The inner handler writes the outer response and currentTag
 * fields directly. It builds a POIResponse from the request, format and count attributes of a
 * poi-request element. Parse and configuration failures are printed and swallowed, which leaves
 * the response null.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.POIResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The Class POIResponseParser is used for POI results
 */
public class POIResponseParser {

    /**
     * The tag.
     */
    private final String TAG = POIResponseParser.class.getSimpleName();
    /**
     * The response.
     */
    private POIResponse response;
    /**
     * The current tag.
     */
    private String currentTag;

    /**
     * Parsing is synchronous and finishes before the constructor returns. A caught SAX,
     * configuration or IO error is only printed, so callers must check getResponse for null.
     */
    public POIResponseParser(String message){
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            disableExternalEntities(factory);
            SAXParser parser = factory.newSAXParser();
            // getBytes uses the platform default charset to turn the message into the bytes the
            // parser reads.
            parser.parse(new ByteArrayInputStream(message.getBytes()), new POIResponseHandler());
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null if no poi-request element was reached or if parsing failed.
     */
    public POIResponse getResponse(){

        return this.response;
    }

    /**
     * Each feature is set on its own, so a parser that does not recognise or support one still
     * gets the others applied. Only those two SAX exceptions are swallowed.
     */
    private static void disableExternalEntities(SAXParserFactory factory) throws ParserConfigurationException {
        String[] features = {
                "http://xml.org/sax/features/external-general-entities",
                "http://xml.org/sax/features/external-parameter-entities",
                "http://apache.org/xml/features/nonvalidating/load-external-dtd"
        };
        for (String feature : features) {
            try {
                factory.setFeature(feature, false);
            } catch (SAXNotRecognizedException | SAXNotSupportedException e) {
                // Feature not available on this parser implementation
            }
        }
    }

    /**
     * The Class POIResponseHandler is used for POI results.
     */
    private class POIResponseHandler extends DefaultHandler {

        /*
         * (non-Javadoc)
         *
         * @see
         * org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String,
         * java.lang.String, java.lang.String)
         */
        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            currentTag = "";

        }

        /*
         * (non-Javadoc)
         *
         * @see
         * org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String,
         * java.lang.String, java.lang.String, org.xml.sax.Attributes)
         */
        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {

            //Reset the values
            MbEnums.POIRequestType requestType = null;
            // Missing or blank attributes leave these defaults, so the response can carry a null
            // request type, a null format or a count of 0.
            MbEnums.FormatType formatType = null;
            int count = 0;

            currentTag = qName;

            // Any other element, nested ones included, only logs an error. A second poi-request
            // element replaces the earlier response.
            if (currentTag.equals("poi-request")) {

                MbLog.d(TAG, "Parsing POIResponse");

                if (attributes.getValue("request") != null
                        && attributes.getValue("request").trim().length() > 0) {
                    // The untrimmed value is looked up by exact, case-sensitive enum constant
                    // name.
                    requestType = MbEnums.POIRequestType.valueOf(attributes.getValue("request"));
                }

                if (attributes.getValue("format") != null
                        && attributes.getValue("format").trim().length() > 0) {
                    formatType = MbEnums.FormatType.valueOf(attributes.getValue("format"));
                }

                if (attributes.getValue("count") != null
                        && attributes.getValue("count").trim().length() > 0) {
                    // Unlike the enum lookups, count is trimmed before parsing, so " 5 " gives 5.
                    count = Integer.parseInt(attributes.getValue("count").trim());
                }

                response = new POIResponse(requestType, formatType, count);

            } else {
                MbLog.e(TAG, "Not found: poi-request");
            }

        }

    }
}
