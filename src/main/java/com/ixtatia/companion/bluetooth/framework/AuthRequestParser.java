/*
 * Parses an auth-request XML message with SAX during construction. Non-empty attributes are copied
 * into the DataStore singleton, and an AuthRequest is built from the raw attribute values. Loading
 * of external entities and external DTDs is switched off wherever the factory supports it. Parser,
 * configuration and I/O errors are printed and swallowed, so getAuthRequest returns whatever was
 * set before a failure, or null.
 */
package com.ixtatia.companion.bluetooth.framework;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.AuthRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AuthRequestParser {
    private final String logTag = AuthRequestParser.class.getSimpleName();

    private AuthRequest authRequest;
    /**
     * Name of the element being parsed; every end tag clears it.
     */
    private String currentElement;

    public AuthRequestParser(String message) {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        setFeatureIfSupported(factory, "http://xml.org/sax/features/external-general-entities", false);
        setFeatureIfSupported(factory, "http://xml.org/sax/features/external-parameter-entities", false);
        setFeatureIfSupported(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        try {
            SAXParser parser = factory.newSAXParser();
            // getBytes uses the platform default charset.
            InputStream stream = new ByteArrayInputStream(message.getBytes());
            parser.parse(stream, new AuthXmlHandler());
        } catch (ParserConfigurationException | SAXException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null unless an auth-request start tag was reached.
     */
    AuthRequest getAuthRequest() {
        return authRequest;
    }

    /**
     * A feature the factory rejects is logged and skipped, so parsing still goes ahead with the
     * parser's defaults.
     */
    private void setFeatureIfSupported(SAXParserFactory factory, String feature, boolean value) {
        try {
            factory.setFeature(feature, value);
        } catch (ParserConfigurationException | SAXException e) {
            MbLog.d(logTag, "Parser feature not supported: " + feature);
        }
    }

    private class AuthXmlHandler extends DefaultHandler {
        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            currentElement = "";
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            currentElement = qName;
            // Any other element only logs an error and is otherwise ignored.
            if (currentElement.equals("auth-request")) {
                String rcaId = attributes.getValue("rca-id");
                String version = attributes.getValue("version");
                String telematics = attributes.getValue("telematics");
                String screenSize = attributes.getValue("screen-size");
                String phaseValue = attributes.getValue("phase");
                // The phase must match an enum constant name exactly; a missing or unmatched
                // attribute leaves the phase null.
                MbEnums.AuthPhaseType phase = null;
                if (phaseValue != null) {
                    try {
                        phase = MbEnums.AuthPhaseType.valueOf(phaseValue);
                    } catch (IllegalArgumentException e) {
                        MbLog.e(logTag, "Unknown auth phase: " + phaseValue);
                    }
                }
                String challenge = attributes.getValue("challenge");
                String carLine = attributes.getValue("car-line");
                String vLine = attributes.getValue("vline");
                String bstyle = attributes.getValue("bstyle");
                String huIdentifier = attributes.getValue("huIdentifier");
                String phoneRole = attributes.getValue("phone-role");
                String transport = attributes.getValue("transport");
                String vin = attributes.getValue("vehicle-id");

                // Missing or empty attributes leave the stored DataStore values untouched, while
                // the AuthRequest below still receives the raw, possibly null, values.
                if (version != null && version.length() > 0) {
                    DataStore.getInstance().setVersion(version);
                }

                if (rcaId != null && rcaId.length() > 0) {
                    DataStore.getInstance().setRcaId(rcaId);
                }

                if (challenge != null && challenge.length() > 0) {
                    DataStore.getInstance().setChallenge(challenge);
                }

                if (carLine != null && carLine.length() > 0) {
                    DataStore.getInstance().setCarLine(carLine);
                }

                if (telematics != null && telematics.length() > 0) {
                    // The code name is mapped through getByCodeName; the AuthRequest receives the
                    // raw string.
                    DataStore.getInstance().setTelematics(MbEnums.Telematics.getByCodeName(telematics));
                }

                // The size is applied to the telematics value DataStore holds now, so it must
                // follow the telematics update above. A non-numeric size becomes 0, and if no
                // telematics value is held, the size is dropped.
                if (screenSize != null && screenSize.length() > 0) {
                    int size = 0;
                    try {
                        size = Integer.parseInt(screenSize);
                    } catch (NumberFormatException e) {
                        // ignore
                    }
                    MbEnums.Telematics value = DataStore.getInstance().getTelematics();
                    if (value != null) {
                        value.setScreenSize(size);
                        DataStore.getInstance().setTelematics(value);
                    }
                }

                if (vLine != null && vLine.length() > 0) {
                    DataStore.getInstance().setVLine(vLine);
                }

                if (bstyle != null && bstyle.length() > 0) {
                    DataStore.getInstance().setBstyle(bstyle);
                }

                if (huIdentifier != null && huIdentifier.length() > 0) {
                    DataStore.getInstance().setHuIdentifier("" + huIdentifier);
                }

                if (phase != null) {
                    DataStore.getInstance().setPhase(phase);
                }

                // Unlike the other fields, phone role is always written: an unmatched or missing
                // value sets UNKNOWN and replaces any earlier role.
                if (phoneRole != null) {
                    MbEnums.PhoneRole role = MbEnums.PhoneRole.safeValueOf(phoneRole, MbEnums.PhoneRole.UNKNOWN);
                    MbLog.d(logTag, "Update phone role, parsed from auth request message. " + role);
                    DataStore.getInstance().setPhoneRole(role);
                } else {
                    DataStore.getInstance().setPhoneRole(MbEnums.PhoneRole.UNKNOWN);
                }

                if (transport != null && transport.length() > 0) {
                    MbLog.d(logTag, "Transport parsed during authentication: " + transport);
                    // An unmatched transport name falls back to BLUETOOTH.
                    MbEnums.Transport aTransport = MbEnums.Transport.safeValueOf(transport, MbEnums.Transport.BLUETOOTH); // default
                    DataStore.getInstance().setTransport(aTransport);
                }

                if (vin != null && vin.length() > 0) {
                    MbLog.d(logTag, "VIN parsed during authentication: " + vin);
                    DataStore.getInstance().setLastReceivedData(vin);
                }

                // Built for each auth-request element, so a later auth-request in the same message
                // replaces the earlier result.
                authRequest = new AuthRequest(phase, version, rcaId, challenge, carLine, telematics, vLine, bstyle, huIdentifier, phoneRole, transport, vin);
            } else {
                MbLog.e(logTag, "Error, not found: auth-request");
            }

        }
    }
}
