/*
 * Builds a CallStatusResponse from a call-status-response XML string by running a SAX parse in the
 * constructor and keeping the result for getCallStatusResponse. The inner handler reads the status
 * and call_type attributes and writes into the outer callStatusResponse field, so each instance
 * parses one document. Any other element is logged as an error. A failed parse, or a document
 * without the element, leaves the getter returning null.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.CallStatusResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CallStatusResponseParser {

    private final String logTag = CallStatusResponseParser.class.getSimpleName();
    private CallStatusResponse callStatusResponse;
    private String currentElement;

    public CallStatusResponseParser(String callStatusResponseXML) {
        // ParserConfiguration, SAX and IO exceptions are printed and not rethrown, so callers
        // learn of a failure only through a null result.
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser saxParser = null;
        try {
            saxParser = factory.newSAXParser();
            CallStatusResponseHandler callStatusResponseHandler = new CallStatusResponseHandler();
            saxParser.parse(
                    new ByteArrayInputStream(callStatusResponseXML.getBytes()),
                    callStatusResponseHandler);

        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public CallStatusResponse getCallStatusResponse() {
        return callStatusResponse;
    }


    private class CallStatusResponseHandler extends DefaultHandler {

        @Override
        public void startElement(String uri, String localName,
                                 String qName, Attributes attributes)
                throws SAXException {
            currentElement = qName;
            if (currentElement.equals("call-status-response")) {
                // Both values start at UNKNOWN and keep it when their attribute is missing or only
                // whitespace.
                MbEnums.CallStatus callStatus = MbEnums.CallStatus.UNKNOWN;
                MbEnums.CallType callType = MbEnums.CallType.UNKNOWN;

                if (attributes.getValue("status") != null && attributes.getValue("status").trim().length() > 0) {
                    // A present status must match a CallStatus constant name exactly, with the
                    // same case.
                    callStatus = MbEnums.CallStatus.valueOf(attributes.getValue("status"));
                }
                if (attributes.getValue("call_type") != null && attributes.getValue("call_type").trim().length() > 0) {
                    // A present call_type must likewise match a CallType constant name exactly.
                    callType = MbEnums.CallType.valueOf(attributes.getValue("call_type"));
                }

                // A later matching element would replace this result.
                callStatusResponse = new CallStatusResponse(callStatus, callType);
            } else {
                MbLog.e(logTag, "Not found: call-status-response");
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            currentElement = "";
        }
    }

}
