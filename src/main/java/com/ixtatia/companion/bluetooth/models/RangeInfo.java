package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.util.VehicleDataHelper;

/**
 * Built from either a comma-separated list of nine values or a single overall range. A value of -1
 * means the field was never set.
 */
public class RangeInfo {

    private static final String logTag = RangeInfo.class.getSimpleName();
    private FuelType fuelType = FuelType.NOT_AVAILABLE;
    private int gasRange = -1, liquidConsumption = -1, liquidRange = -1, electricConsumption = -1, electricRange = -1;
    protected int overallRange = -1;
    private boolean gasReached50Percent = false, liquidReached50Percent = false, electricReached50Percent = false;

    public enum FuelType {
        /**
         * The codes are not stored. parseRangeList picks the constant by ordinal, which matches
         * codes 0 to 3 for GAS to COMBINED. A raw value of 4 gives UNKNOWN, 5 gives NOT_AVAILABLE,
         * and 6 or more throws.
         */
        GAS(0), LIQUID(1), ELECTRIC(2), COMBINED(3), UNKNOWN(-1), NOT_AVAILABLE(-2);
        FuelType(int code) {
        }
    }

    public enum ConsumptionUnit {
        CAN, L_PER_100KM, US_MPG
    }

    public enum RangeUnit {
        KM, MI
    }

    /***
     * This constructor needs a raw data string, expected formats:
     * - a comma separated list
     * - a single overall range value
     * @param rawInfoData
     */
    public RangeInfo(String rawInfoData) {
        // Only logs, so every field keeps its default: -1, false, and NOT_AVAILABLE.
        if (rawInfoData == null || rawInfoData.length() == 0) {
            MbLog.e(logTag, "Can't create RangeInfo: raw data is not valid.");
        } else if (rawInfoData.contains(",")) {     // in this case we have a comma separated list to parse
            parseRangeList(rawInfoData);
        } else {
            parseOverallRange(rawInfoData);
        }
    }


    private void parseOverallRange(final String rawInfoData) {
        overallRange = VehicleDataHelper.convertRAWtoCAN(rawInfoData);
        if (overallRange == 0xFFFF) { // 0xFFFF marks the value as not available
            // Using -1 rather than 0xFFFF keeps getRange from returning it, because COMBINED uses
            // overallRange only when it is above 0.
            overallRange = -1;
        }
    }

    /***
     * Parsing the comma separated list which provides all information about range, fuel types and consumption
     * @param rangeInfoList
     */
    private void parseRangeList(final String rangeInfoList) {
        try {
            String rangeInfoArr[] = rangeInfoList.split(",");
            // Exactly nine values are required. "1,2" only logs. split drops trailing empty
            // strings, so "1,2,3,4,5,6,7,8,9," still has nine.
            if (rangeInfoArr.length == 9) {
                // This is the first assignment, so an out-of-range fuel type code throws before
                // any field changes.
                fuelType = FuelType.values()[VehicleDataHelper.convertRAWtoCAN(rangeInfoArr[0])];
                gasRange = VehicleDataHelper.convertRAWtoCAN(rangeInfoArr[1]);
                // Any positive raw value counts as the flag being set.
                gasReached50Percent = VehicleDataHelper.convertRAWtoCAN(rangeInfoArr[2]) > 0;
                liquidConsumption = VehicleDataHelper.convertRAWtoCAN(rangeInfoArr[3]);
                liquidRange = VehicleDataHelper.convertRAWtoCAN(rangeInfoArr[4]);
                liquidReached50Percent = VehicleDataHelper.convertRAWtoCAN(rangeInfoArr[5]) > 0;
                electricConsumption = VehicleDataHelper.convertRAWtoCAN(rangeInfoArr[6]);
                electricRange = VehicleDataHelper.convertRAWtoCAN(rangeInfoArr[7]);
                electricReached50Percent = VehicleDataHelper.convertRAWtoCAN(rangeInfoArr[8]) > 0;
            } else {
                MbLog.e(logTag, "Can't initialize RangeInfo: not enough data.");
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /***
     * Returning the current set fuel type.
     *
     * @return the enum value of {@link FuelType}
     */
    public FuelType getFuelType() {
        return fuelType;
    }

    /***
     * @param fuelType   {@link FuelType}
     * @param returnUnit {@link RangeUnit}
     * @return the range in the desired unit specified in {@link RangeUnit}
     */
    public float getRange(final FuelType fuelType, final RangeUnit returnUnit) {
        // UNKNOWN and NOT_AVAILABLE keep -1 here and end up returning -1.
        float range = -1;
        switch (fuelType) {
            case GAS:
                range = gasRange;
                break;
            case LIQUID:
                range = liquidRange;
                break;
            case ELECTRIC:
                range = electricRange;
                break;
            case COMBINED:
                // if the raw data string has no fuel information, but the overall range information we just return it
                if (overallRange > 0) {
                    return overallRange;
                }

                // 0x7FF marks a single range as not available
                range = 0;
                if (gasRange != 0x7FF) {
                    range += gasRange;
                }

                if (liquidRange != 0x7FF) {
                    range += liquidRange;
                }

                if (electricRange != 0x7FF) {
                    range += electricRange;
                }
                break;
        }

        // Negative values are mapped to -1 before conversion, so convertKMtoMI never sees a
        // negative range.
        if (range < 0) {
            return -1;
        }

        // convert to other units if necessary
        switch (returnUnit) {
            case MI: {
                return VehicleDataHelper.convertKMtoMI(range);
            }

            default:
                return range;
        }
    }

    /***
     * @param fuelType   {@link FuelType}
     * @param returnUnit {@link ConsumptionUnit}
     * @return the consumption in the desired unit specified in {@link ConsumptionUnit}
     */
    public int getConsumption(final FuelType fuelType, final ConsumptionUnit returnUnit) {
        // Only LIQUID and ELECTRIC have a consumption, and only the CAN unit returns it; every
        // other case gives -1. An unparsed value is already -1.
        int consumption = -1;
        switch (fuelType) {
            case GAS:
                return -1;
            case LIQUID:
                consumption = liquidConsumption;
                break;
            case ELECTRIC:
                consumption = electricConsumption;
                break;
            default:
                return -1;
        }
        if (consumption == 0x7FF) {
            return -1;
        }

        switch (returnUnit) {
            case L_PER_100KM: {
                // we currently don't support this unit convert
                MbLog.d(logTag, "Consumption conversion formula is missing for L/100KM.");
                return -1;
            }

            case US_MPG: {
                // we currently don't support this unit convert
                MbLog.d(logTag, "Consumption conversion formula is missing for MPG.");
                return -1;
            }
            case CAN:
                break;
            default:
                return -1;
        }

        return consumption;
    }

    /***
     * Tells whether the given fuel type has reached 50 percent.
     *
     * @param fuelType the fuel type ({@link FuelType#GAS}, {@link FuelType#LIQUID}, {@link FuelType#ELECTRIC} or {@link FuelType#COMBINED})
     * @return the flag of the fuel type; for {@link FuelType#COMBINED} true only if all three flags are set
     */
    public boolean hasFuelTypeReached50Percent(final FuelType fuelType) {
        switch (fuelType) {
            case GAS:
                return gasReached50Percent;
            case LIQUID:
                return liquidReached50Percent;
            case ELECTRIC:
                return electricReached50Percent;
            case COMBINED:
                return gasReached50Percent && liquidReached50Percent && electricReached50Percent;
            default:
                return false;
        }
    }
}
