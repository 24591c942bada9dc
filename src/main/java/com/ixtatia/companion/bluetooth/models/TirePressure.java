/*
 * Holds one tire-pressure reading for the four wheels, built by parsing a comma-separated string
 * in the constructor. Each wheel keeps a raw pressure value (-1 when unset) and a status (UNKNOWN
 * when unset), filled only when the string splits into more than ten fields. getValue and
 * getStatus read those fields back per wheel, and getValue converts the stored value through
 * VehicleDataHelper into the requested unit. readTime is stored as given and may be null.
 */
package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.util.VehicleDataHelper;

public class TirePressure
{
    public enum TirePosition
    {
        FRONT_LEFT,
        FRONT_RIGHT,
        REAR_LEFT,
        REAR_RIGHT
    }

    public enum TirePressureStatus
    {
        NORMAL,
        LOW,
        UNKNOWN
    }

    public enum PressureUnit
    {
        CAN,
        BAR,
        PSI
    }

    private final static String logTag = TirePressure.class.getSimpleName();

    /**
     * Pressures are kept in the CAN unit; -1 means the reading was never parsed.
     */
    private int frontLeftValue = -1;
    private int frontRightValue = -1;
    private int rearLeftValue = -1;
    private int rearRightValue = -1;

    private TirePressureStatus frontLeftStatus = TirePressureStatus.UNKNOWN;
    private TirePressureStatus frontRightStatus = TirePressureStatus.UNKNOWN;
    private TirePressureStatus rearLeftStatus = TirePressureStatus.UNKNOWN;
    private TirePressureStatus rearRightStatus = TirePressureStatus.UNKNOWN;

    /**
     * Stays null when the one-argument constructor is used.
     */
    private Long readTime = null;

    public Long getReadTime()
    {
        return readTime;
    }

    public TirePressureStatus getStatus(TirePosition position)
    {
        switch (position)
        {
            case FRONT_LEFT:
                return frontLeftStatus;
            case FRONT_RIGHT:
                return frontRightStatus;
            case REAR_LEFT:
                return rearLeftStatus;
            case REAR_RIGHT:
                return rearRightStatus;
            default:
                return TirePressureStatus.UNKNOWN;
        }
    }

    /**
     * Returns -1 both when the wheel has no parsed value and when any conversion yields a negative
     * number.
     */
    public float getValue(TirePosition position, PressureUnit unit)
    {
        // Copies the stored int into a float so the converted results can be assigned back to the
        // same variable.
        float value = -1;
        switch (position)
        {
            case FRONT_LEFT:
                value = frontLeftValue;
                break;
            case FRONT_RIGHT:
                value = frontRightValue;
                break;
            case REAR_LEFT:
                value = rearLeftValue;
                break;
            case REAR_RIGHT:
                value = rearRightValue;
                break;
            default:
                return -1;
        }

        switch (unit)
        {
            case BAR:
                value = VehicleDataHelper.convertCANtoBAR((int) value);
                break;

            case PSI:
                // PSI has no direct conversion here, so the value goes CAN to BAR first and then
                // BAR to PSI.
                value = VehicleDataHelper.convertBARtoPSI(VehicleDataHelper.convertCANtoBAR((int) value));
                break;

            case CAN:
            default:
                // No further conversion required.
                break;
        }

        // Collapses every negative result to exactly -1, including the result of converting the
        // unset value -1, so callers test one sentinel.
        if (value < 0)
        {
            value = -1;
        }

        return value;
    }

    public TirePressure(String rawData, Long readTime)
    {
        this.readTime = readTime;

        // A string without a comma is rejected early, leaving every field at its -1 or UNKNOWN
        // default.
        if (rawData == null || rawData.length() == 0 || !rawData.contains(","))
        {
            MbLog.e(logTag, "Can't create TirePressure: raw data is not valid.");
        }
        else
        {
            // String.split drops trailing empty strings, so input ending in empty fields can fall
            // under the length check below.
            String[] values = rawData.split(",");
            // Index 10 is the highest one read, so at least eleven fields are needed: for example
            // "a,b,c,d,e,f,g,h,i,j,k" splits into 11 and passes.
            if (values.length > 10)
            {
                rearRightValue = VehicleDataHelper.convertRAWtoCAN(values[0]);
                rearLeftValue = VehicleDataHelper.convertRAWtoCAN(values[1]);
                frontLeftValue = VehicleDataHelper.convertRAWtoCAN(values[2]);
                frontRightValue = VehicleDataHelper.convertRAWtoCAN(values[3]);

                // Status fields start at index 7, so fields 4 to 6 are skipped; the wheel order
                // rear-right, rear-left, front-left, front-right matches the pressure fields.
                rearRightStatus = VehicleDataHelper.parseRawStatusData(values[4 + 3]);
                rearLeftStatus = VehicleDataHelper.parseRawStatusData(values[4 + 4]);
                frontLeftStatus = VehicleDataHelper.parseRawStatusData(values[4 + 5]);
                frontRightStatus = VehicleDataHelper.parseRawStatusData(values[4 + 6]);
            }
            else
            {
                MbLog.e(logTag, "Can't initialize TirePressure: not enough data.");
            }
        }
    }

    public TirePressure(String rawData)
    {
        this(rawData, null);
    }
}
