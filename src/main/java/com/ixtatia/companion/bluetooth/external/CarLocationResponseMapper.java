/*
 * Turns one raw location message into a CarLocationResponse. LocationMessageParser reads the
 * message once, the injected converter normalises speed to km/h, and ProcessingMessageThread
 * builds the JSON form of the location.
 */
package com.ixtatia.companion.bluetooth.external;

import com.ixtatia.companion.bluetooth.LatLng;
import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.framework.ProcessingMessageThread;
import com.ixtatia.companion.bluetooth.parser.LocationMessageParser;
import com.ixtatia.companion.bluetooth.util.GPXDSpeedConverter;

import org.json.JSONObject;

/**
 * Utility class to process a location message and transform it into the desired representation
 */
public class CarLocationResponseMapper {

    private GPXDSpeedConverter speedConverter;

    public CarLocationResponseMapper(GPXDSpeedConverter speedConverter) {
        this.speedConverter = speedConverter;
    }

    /**
     * Any failure, such as a null heading or a decimal like "12.5", is logged and yields 0 instead
     * of aborting the whole mapping.
     */
    private int parseHeading(LocationMessageParser messageParser) {
        int heading = 0;
        String carHeadingString = messageParser.getCarMotionHeading();
        try {
            heading = Integer.valueOf(carHeadingString);
        } catch (Throwable e) {
            MbLog.e(CarLocationResponseMapper.class.getSimpleName(), "Fail converting car heading to int. Returning default value 0. actual:" + carHeadingString);
        }

        return heading;
    }

    private double convertSpeed(LocationMessageParser messageParser) {
        // The converter receives both the raw speed value and the unit stated in the message, so
        // the result is km/h whatever unit arrived.
        return speedConverter.toKmPerHour(messageParser.getCarMotionSpeedValue(), messageParser.getCarMotionSpeedUnit());
    }

    /**
     * Parses a location message and transforms it into the desired representation
     *
     * @param message location message
     * @return object representation of the location message.
     */
    public CarLocationResponse map(String message) {
        LocationMessageParser messageParser = new LocationMessageParser(message);
        LatLng location = messageParser.getLocationLatLng();
        // A missing level becomes "0", so the response never holds a null floor level.
        String level = messageParser.getFloorLevel() != null ? messageParser.getFloorLevel() : "0";
        double speed = convertSpeed(messageParser);
        int heading = parseHeading(messageParser);
        // The JSON object is serialised to a string for the response; the LatLng above comes from
        // the same parser instance.
        JSONObject locationObject = ProcessingMessageThread.generateLocationJson(messageParser);
        return new CarLocationResponse(location, locationObject.toString(), speed, level, heading);
    }
}
