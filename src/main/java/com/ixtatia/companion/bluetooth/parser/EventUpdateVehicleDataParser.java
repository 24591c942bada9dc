/*
 * Reads an event-update-vehicle-data XML string in its constructor and builds an
 * EventUpdateVehicleData from eleven upper-case attributes of that element, available afterwards
 * through getEventUpdateVehicleData. The package-visible handler stores into the outer vehicleData
 * and currentElement fields, so an instance handles one document. Every attribute value is passed
 * on as text without checks, and a missing one becomes null. Parse failures are printed rather
 * than thrown and leave the getter returning null, as it also does when the element never appears.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.EventUpdateVehicleData;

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

public class EventUpdateVehicleDataParser {

    private final String logTag = EventUpdateVehicleDataParser.class.getSimpleName();

    private EventUpdateVehicleData vehicleData;

    private String currentElement;

    public EventUpdateVehicleDataParser(String xml) {
        // Checked parse exceptions end here: they are printed, not rethrown, so construction does
        // not fail on them.
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser saxParser = null;
        try {
            saxParser = factory.newSAXParser();
            EventUpdateVehicleDataHandler handler = new EventUpdateVehicleDataHandler();
            saxParser.parse(new ByteArrayInputStream(xml.getBytes()), handler);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public EventUpdateVehicleData getEventUpdateVehicleData() {
        return this.vehicleData;

    }

    class EventUpdateVehicleDataHandler extends DefaultHandler {

        @Override
        public InputSource resolveEntity(String publicId, String systemId)
                throws IOException, SAXException {
            // Every external entity reference resolves to an empty stream, so parsing reads
            // nothing beyond the given string.
            return new InputSource(new StringReader(""));
        }

        @Override
        public void startElement(String uri, String localName,
                                 String qName, Attributes attributes) throws SAXException {
            currentElement = qName;
            if (currentElement.equals("event-update-vehicle-data")) {
                // Attribute names are matched exactly and with case, so a lower-case
                // fuel_tank_info attribute would yield null.
                String fuel_tank_info = attributes.getValue("FUEL_TANK_INFO");
                String tire_pressure_info = attributes.getValue("TIRE_PRESSURE_INFO");
                String range_info = attributes.getValue("RANGE_INFO");
                String odometer_info = attributes.getValue("ODOMETER_INFO");
                String vin_info = attributes.getValue("VIN_INFO");
                String maintenance_info = attributes.getValue("MAINTENANCE_INFO");
                String temp_speed_info = attributes.getValue("TEMP_SPEED_INFO");
                String hu_lang_info = attributes.getValue("HU_LANG_INFO");
                String country_info = attributes.getValue("COUNTRY_INFO");
                String hybrid_info = attributes.getValue("HYBRID_INFO");
                String trip_comp_info = attributes.getValue("TRIP_COMP_INFO");

                // Arguments follow the constructor's fixed order; swapping two of these strings
                // would still compile but mislabel the data.
                vehicleData = new EventUpdateVehicleData(fuel_tank_info,
                        tire_pressure_info,
                        range_info,
                        odometer_info,
                        vin_info,
                        maintenance_info,
                        temp_speed_info,
                        hu_lang_info,
                        country_info,
                        hybrid_info,
                        trip_comp_info
                        );
            } else {
                // Reached for any element other than the expected one, including its nested
                // children.
                MbLog.e(logTag, "Not found: event-update-vehicle-data");
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            currentElement = "";
        }
    }
}
