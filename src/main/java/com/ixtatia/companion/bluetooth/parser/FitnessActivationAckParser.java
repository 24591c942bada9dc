/*
 * Turns an XML acknowledgement string into a FitnessActivationAck through a SAX parse that uses a
 * new handler on every call, so the parser object keeps no state and can be reused. The handler
 * builds the ack when it meets the fah-activation-ack start tag, and parse returns whatever the
 * handler holds once the document ends. That is null if the tag never appeared. Parser and I/O
 * exceptions pass to the caller.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.fitness.FitnessActivationAck;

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

public class FitnessActivationAckParser {

    public static final String FITNESS_ACTIVATION_ACK_XML_TAG = "fah-activation-ack";

    /**
     * The string is turned into bytes with the platform default charset before the SAX parser
     * reads it.
     */
    public FitnessActivationAck parse(String xml) throws IOException, SAXException, ParserConfigurationException {
        SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
        SAXParser saxParser = saxParserFactory.newSAXParser();
        FitnessActivationAckHandler handler = new FitnessActivationAckHandler();
        saxParser.parse(new ByteArrayInputStream(xml.getBytes()),handler);
        return handler.activationAck;
    }

    private class FitnessActivationAckHandler extends DefaultHandler {

        FitnessActivationAck activationAck;

        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            // external entities are never loaded
            return new InputSource(new StringReader(""));
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            if (qName.equals(FITNESS_ACTIVATION_ACK_XML_TAG)) {
                // Only a value equal to "true", in any letter case, yields true, so "yes" or "1"
                // give false.
                boolean result = attributes.getValue("result").equalsIgnoreCase("true");

                activationAck = new FitnessActivationAck(result);
            } else {
                MbLog.e("FitnessActivationAckParser", "Not found: " + FITNESS_ACTIVATION_ACK_XML_TAG);
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) { }

    }

}
