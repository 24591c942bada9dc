/*
 * Parses an XML message with SAX into a GenericPopUpResponse during construction, for later
 * reading through getResponse. The factory first has external entities and external DTD loading
 * disabled where supported. The inner handler then records the id, status and result attributes of
 * a response-generic-pop-up or return-generic-pop-up element into the outer response field.
 * Configuration, parse and IO errors are printed and swallowed, so the response stays null.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.GenericPopUpResponse;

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
 * The Class ResponseGenericPopUpParser is used for generic pop-up responses.
 */

public class ResponseGenericPopUpParser {

    /**
     * The response.
     */
    private GenericPopUpResponse response;
    private final String TAG = ResponseGenericPopUpParser.class.getSimpleName();
    /**
     * The current tag.
     */
    private String currentTag;

    /**
     * Runs the whole parse before returning. On any caught failure the object is still built but
     * holds no response.
     */
    public ResponseGenericPopUpParser(String message) {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            disableExternalEntities(factory);
            SAXParser parser = factory.newSAXParser();
            // The bytes come from the platform default charset.
            parser.parse(new ByteArrayInputStream(message.getBytes()), new GenericPopUpHandler());
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the response.
     *
     * @return the response
     */
    public GenericPopUpResponse getResponse() {

        // Null when no matching element was seen or parsing failed.
        return response;
    }

    /**
     * Features are set one at a time, so an unrecognised or unsupported one is skipped without
     * stopping the rest.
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
     * The Class GenericPopUpHandler is used for generic pop-up responses.
     */
    private class GenericPopUpHandler extends DefaultHandler {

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
            // currentTag holds the name of the element opened last and is blanked at every close
            // tag.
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

            // Each element starts from null values, so an attribute that is absent or only
            // whitespace reaches the response as null.
            String statusPop = null;
            String id = null;
            String resultPop = null;

            currentTag = qName;

            // Either element name yields the same kind of response. If several elements match, the
            // last one parsed replaces the earlier ones.
            if (currentTag.equals("response-generic-pop-up") ||
                    currentTag.equals("return-generic-pop-up")) {

                if (attributes.getValue("id") != null
                        && attributes.getValue("id").trim().length() > 0) {
                    // Values are stored untrimmed: an id of " 7 " keeps its spaces, while "   " is
                    // skipped.
                    id = attributes.getValue("id");
                }

                if (attributes.getValue("status") != null
                        && attributes.getValue("status").trim().length() > 0) {
                    statusPop = attributes.getValue("status");
                }

                // Both spellings of the result attribute are accepted.
                if (attributes.getValue("Result") != null
                        && attributes.getValue("Result").trim().length() > 0) {
                    resultPop = attributes.getValue("Result");
                }

                // This check runs after the one for Result, so when both are non-blank the
                // lowercase one wins: Result="A" with result="B" gives B.
                if (attributes.getValue("result") != null
                        && attributes.getValue("result").trim().length() > 0) {
                    resultPop = attributes.getValue("result");
                }

                MbLog.d(TAG,
                        "Parsing GenericPopUpResponse " + id + " " + statusPop
                                + " " + resultPop);

                response = new GenericPopUpResponse(id, statusPop, resultPop);

            } else {
                // Every other element, including any children, logs an error and leaves the
                // response as it was.
                MbLog.e(TAG, "Not found: poi-request");
            }

        }

    }

}
