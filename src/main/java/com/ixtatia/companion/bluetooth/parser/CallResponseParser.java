/*
 * Turns a call-response XML string into a CallResponse by running a SAX parse inside the
 * constructor; getCallResponse then returns the result. The inner handler writes into the outer
 * callResponse and currentElement fields, so one parser instance serves one document. Only the
 * call-response element produces a result, and any other element is logged as an error. If parsing
 * fails or no such element appears, getCallResponse returns null.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.CallResponse;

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

public class CallResponseParser {

    private final String logTag = CallResponseParser.class.getSimpleName();

    private CallResponse callResponse;

    private String currentElement;

    public CallResponseParser(String callResponseXML) {
        // Parse errors of the three checked kinds are printed and swallowed, so construction does
        // not fail on them and callers must check the getter for null. getBytes uses the platform
        // default charset.
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser saxParser = null;
        try {
            saxParser = factory.newSAXParser();
            CallResponseHandler callResponseHandler = new CallResponseHandler();
            saxParser.parse(
                    new ByteArrayInputStream(callResponseXML.getBytes()),
                    callResponseHandler);

        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public CallResponse getCallResponse() {
        return callResponse;
    }

    private class CallResponseHandler extends DefaultHandler {

        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            // external entities are never loaded
            return new InputSource(new StringReader(""));
        }

        @Override
        public void startElement(String uri, String localName,
                                 String qName, Attributes attributes)
                throws SAXException {
            // Records the name of the element being processed; endElement clears it again.
            currentElement = qName;
            if (currentElement.equals("call-response")) {
                MbEnums.CallResult callResult = MbEnums.CallResult.NONE;
                int requestID = 0;
                // A missing or blank result attribute leaves NONE; otherwise the text must match a
                // CallResult constant name exactly, with the same case.
                if (attributes.getValue("result") != null && attributes.getValue("result").trim().length() > 0) {
                    callResult = MbEnums.CallResult.valueOf(attributes.getValue("result"));
                }
                String requestStr = attributes.getValue("request");
                try {
                    // Drops the first character when a plus sign is present, so "+42" becomes "42"
                    // and requestID becomes 42.
                    if (requestStr.contains("+"))
                        requestStr = requestStr.substring(1);
                    requestID = Integer.valueOf(requestStr);
                } catch (NumberFormatException e) {
                    // An unparsable request such as "abc" is logged here and requestID stays 0.
                    MbLog.e(logTag, "Error parsing " + requestStr);
                }

                // Each call-response element replaces any earlier result, so when there are
                // several the last one wins.
                callResponse = new CallResponse(requestID, callResult);
            } else {
                MbLog.e(logTag, "Not found: call-response");
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            currentElement = "";
        }
    }
}
