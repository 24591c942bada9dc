/*
 * Parses an image transfer acknowledgement into an ImageTransferAck during construction. The inner
 * handler writes the outer imageTransferAck field, and getImageTransferAck returns it afterwards.
 * The field stays null when no image-transfer-ack element is found or the parse fails, because the
 * constructor prints and swallows checked parser exceptions. Every element other than
 * image-transfer-ack, nested ones included, is logged as an error.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.ImageTransferAck;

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

public class ImageTransferAckParser {

    private final String logTag = ImageTransferAckParser.class.getSimpleName();


    /**
     * Qualified name of the element being started; each end tag resets it to an empty string.
     */
    private String currentElement;
    private ImageTransferAck imageTransferAck;


    public ImageTransferAckParser(String xmlString) {
        try {
            SAXParserFactory parserFactor = SAXParserFactory.newInstance();
            SAXParser parser = parserFactor.newSAXParser();
            ImageTransferAckHandler handler = new ImageTransferAckHandler();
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

    public ImageTransferAck getImageTransferAck() {
        return imageTransferAck;
    }

    class ImageTransferAckHandler extends DefaultHandler {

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

            if (currentElement.equals("image-transfer-ack")) {
                // A missing result attribute and any value other than "true" in any case both give
                // false, so the ack is built even without a result.
                boolean result = false;
                String resultSrt = attributes.getValue("result");
                if (resultSrt != null && resultSrt.equalsIgnoreCase("true")) {
                    result = true;
                }
                // The identifier is passed on as read, so it is null when the attribute is absent.
                String imageIdentifier = attributes.getValue("imageIdentifier");
                imageTransferAck = new ImageTransferAck(result, imageIdentifier);
            } else {
                MbLog.e(logTag, "Not found: image-transfer-ack");
            }
        }
    }
}
