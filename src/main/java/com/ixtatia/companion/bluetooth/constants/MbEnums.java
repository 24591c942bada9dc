/*
 * Gathers the enums shared by the Bluetooth companion code: call state lookups, authentication
 * phases and states, POI request types, vehicle data and ignition types, text and font codes, and
 * HU descriptions. The string-backed enums (CallStatus, CallType, CallResult, Telematics) resolve
 * text case-insensitively and fall back to a catch-all constant instead of throwing, while
 * Transport and PhoneRole return a caller-supplied default. Telematics answers capability
 * questions with switch tables and maps its model to ScreenResolution and PoiResolution values.
 * For the NTG6 models that answer depends on a diagonal stored on the constant by setScreenSize,
 * so that call must come first, and the stored value is seen by every user of that constant.
 */
package com.ixtatia.companion.bluetooth.constants;

import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.util.Locale;

/**
 * Collection of all the enums.
 *
 */
public class MbEnums {

    /**
     * Call Status
     */
    public enum CallStatus {
        IDLE("IDLE"),
        RINGING("RINGING"),
        ACTIVE("ACTIVE"),
        DIALING("DIALING"),
        ALERTING("ALERTING"),
        ON_HOLD("ON_HOLD"),
        WAITING("WAITING"),
        RESPONSE_AND_HOLD("RESPONSE_AND_HOLD"),
        UNKNOWN("UNKNOWN");

        /**
         * Text matched by getCallStatus; each constant's text equals its own name, so the lookup
         * behaves like a case-insensitive valueOf.
         */
        private String status;

        CallStatus(String status) {
            this.status = status;
        }

        /**
         * Scans all constants in declaration order and compares case-insensitively. A null or
         * unmatched text yields UNKNOWN rather than an exception, because equalsIgnoreCase returns
         * false for null. Example: "ringing" returns RINGING, while "HELD" returns UNKNOWN.
         */
        public static CallStatus getCallStatus(String txt) {
            for (CallStatus cs : CallStatus.values()) {
                if (cs.status.equalsIgnoreCase(txt)) {
                    return cs;
                }
            }
            return UNKNOWN;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Call Type
     */
    public enum CallType {
        SINGLE_CALL("SINGLE_CALL"),
        CONFERENCE("CONFERENCE"),
        UNKNOWN("UNKNOWN");

        private String status;

        CallType(String status) {
            this.status = status;
        }

        /**
         * Same case-insensitive scan as getCallStatus; text that matches no constant, or null,
         * gives UNKNOWN, so callers never have to handle an exception here.
         */
        public static CallType getCallType(String txt) {
            for (CallType cs : CallType.values()) {
                if (cs.status.equalsIgnoreCase(txt)) {
                    return cs;
                }
            }
            return UNKNOWN;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Call Result
     */
    public enum CallResult {
        CONNECTED("CONNECTED"),
        MISSED("MISSED"),
        REJECTED("REJECTED"),
        BUSY("BUSY"),
        NO_SERVICE("NO_SERVICE"),
        TELEPHONE_ERROR("TELEPHONE_ERROR"),
        ILLEGAL_NUMBER("ILLEGAL_NUMBER"),
        INVALID_MEMORY_LOCATION("INVALID_MEMORY_LOCATION"),
        NO_PIN("NO_PIN"),
        NONE("NONE");

        private String result;

        CallResult(String result) {
            this.result = result;
        }

        /**
         * Unlike the other lookups, the fallback here is NONE, not UNKNOWN. Example: "Busy"
         * returns BUSY, and "DROPPED" or null returns NONE.
         */
        public static CallResult getCallResult(String txt) {
            for (CallResult cs : CallResult.values()) {
                if (cs.result.equalsIgnoreCase(txt)) {
                    return cs;
                }
            }
            return NONE;
        }

        public String getResult() {
            return result;
        }
    }

    /**
     * SupportedMarket value
     */

    public enum SupportedMarket {

        COMPANION_USA("COMPANION_USA"), MMA_USA("MMA_USA"), GLOBAL("GLOBAL"), UNKNOWN("UNKNOWN");

        SupportedMarket(String mb_usa) {
        }
    }


    public enum SupportedHu {

        /**
         * MB_BLUETOOTH stores text that differs from its constant name, so name() and
         * getBluetoothName() are not interchangeable when comparing against a device name.
         */
        MB_BLUETOOTH("MB Bluetooth"), MBUX("MBUX");

        private String bluetoothName;

        SupportedHu(String btName) {
            bluetoothName = btName;
        }

        public String getBluetoothName() {
            return bluetoothName;
        }

    }


    /**
     * The list of languages supported by HU
     */
    public enum HuLangInfoStar1255 {
        /**
         * No stored text and no lookup method, so conversion can only use name() or ordinal();
         * renaming or reordering these constants changes what those calls return.
         */
        GERMAN,
        ENGLISH_IMP,
        FRENCH,
        ITALIAN,
        SPANISH,
        JAPANESE,
        ENGLISH_MET,
        DUTCH,
        DANISH,
        SWEDISH,
        TURKISH,
        PORTUGUESE,
        RUSSIAN,
        ARABIC,
        CHINESE,
        ENGLISH_AM,
        TRAD_CHINESE,
        KOREAN,
        FINNISH,
        POLISH,
        CZECH
    }

    /**
     * The list of languages supported by HU
     */
    public enum HuLangInfo6 {
        /**
         * A separate, larger language list with its own order; a constant such as GERMAN has a
         * different ordinal here than in HuLangInfoStar1255, so the two enums cannot be mapped by
         * position.
         */
        ARABIC,
        BULGARIAN,
        CROATIAN,
        CZECH,
        DANISH,
        DUTCH,
        ENGLISH_UK,
        ENGLISH_US,
        FINNISH,
        FRENCH,
        GERMAN,
        HEBREW,
        HUNGARIAN,
        INDONESIAN,
        ITALIAN,
        JAPANESE,
        KOREAN,
        MALAY,
        NORWEGIAN,
        POLISH,
        PORTUGUESE_BR,
        PORTUGUESE_PT,
        RUSSIAN,
        SERBIAN,
        SIMP_CHINESE,
        SLOVAKIAN,
        SPANISH,
        SWEDISH,
        THAI,
        TRAD_CHINESE_HK,
        TRAD_CHINESE_TW,
        TURKISH,
        UKRAINIAN,
        VIETNAMESE,
        ROMANIAN
    }

    /**
     * Authentication phase
     */

    public enum AuthPhaseType {
        /**
         * Phases only, ending in FINISHED_SUCCESSFULLY or UNKNOWN; the failure outcomes are kept
         * separately in AuthState.
         */
        NEGOTIATE_PARAMS, VERIFY_KEY, VERIFY_PIN, ENTER_PIN, DISPLAY_PIN, FINISHED_SUCCESSFULLY, UNKNOWN
    }

    /**
     * Telematics Type
     */
    public enum Telematics {

        /**
         * Every code name equals its constant name except NOT_SUPPORTED, whose code name contains
         * a space.
         */
        NTG5_1("NTG5_1"),

        NTG5("NTG5"),

        NTG5_2E("NTG5_2E"),

        NTG5_5E("NTG5_5E"),

        NTG5_5H("NTG5_5H"),

        NTG6E("NTG6E"),

        NTG6M("NTG6M"),

        NTG6H("NTG6H"),

        NTG7E("NTG7E"),

        NTG7M("NTG7M"),

        NTG7H("NTG7H"),

        NTG7P("NTG7P"),

        NTG7PP("NTG7PP"),

        NOT_SUPPORTED("NOT SUPPORTED");

        private String codeName;

        /**
         * Whole-inch diagonal written by setScreenSize. It starts at 0, which getScreenSize maps
         * to UNKNOWN. Because each enum constant is a single shared instance, a value set through
         * one reference is seen by every caller of that constant until it is set again.
         */
        private int screenDiagonal;

        Telematics(String codeName) {
            this.codeName = codeName;
        }

        /**
         * Returns the Telematics enum based on the code name as string
         *
         * @param code String containing the code name. Such as Telematics.NTG5.toString()
         * @return Telematics enum. Or NOT_SUPPORTED if code is not predefined.
         */
        public static Telematics getByCodeName(String code) {
            // Case-insensitive scan; "ntg6h" returns NTG6H. Null or an unknown code falls through
            // to NOT_SUPPORTED. The text "NOT_SUPPORTED" with an underscore matches no code name,
            // yet it still ends in NOT_SUPPORTED through the fallback.
            for (Telematics tm : Telematics.values()) {
                if (tm.codeName.equalsIgnoreCase(code)) {
                    return tm;
                }
            }

            return NOT_SUPPORTED;
        }

        public String getCodeName() {
            return codeName;
        }

        /**
         * Returns the corresponding POI resolution based on the telematica type.
         *
         * @return The PoiResolution value
         */
        public PoiResolution getPoiResolution() {
            PoiResolution res;
            // Only the NTG6 models need the screen size here; every other model maps to a fixed
            // POI resolution.
            switch (this) {
                case NTG5:
                    res = PoiResolution.WH960540;
                    break;

                case NTG5_1:
                case NTG5_2E:
                    res = PoiResolution.WH800480;
                    break;

                case NTG5_5E:
                case NTG5_5H:
                    res = PoiResolution.WH1120508;
                    break;

                // The result depends on the diagonal stored by setScreenSize. Example: NTG6M after
                // setScreenSize(10) gives SS1025 and then WH1240480 (1240x480); after
                // setScreenSize(7) it gives WH960480; with no diagonal set it gives NOT_SUPPORTED.
                case NTG6E:
                case NTG6M:
                case NTG6H:
                    ScreenSize scSize = this.getScreenSize();
                    switch (scSize) {
                        case SS7:
                            res = PoiResolution.WH960480;
                            break;
                        case SS1025:
                        case SS123:
                            res = PoiResolution.WH1240480;
                            break;
                        default:
                            res = PoiResolution.NOT_SUPPORTED;
                            break;
                    }
                    break;

                case NTG7E:
                case NTG7M:
                case NTG7H:
                case NTG7P:
                case NTG7PP:
                    res = PoiResolution.WH1240480;
                    break;

                // Every other constant has its own case above, so this shared branch is reached
                // only by NOT_SUPPORTED.
                default:
                case NOT_SUPPORTED:
                    res = PoiResolution.NOT_SUPPORTED;
                    break;
            }
            return res;
        }


        /**
         * True for the NTG5 and NTG6 families and false for NTG7 and NOT_SUPPORTED. It does not
         * look at screen size, so it can return true for an NTG6 model whose getPoiResolution is
         * still NOT_SUPPORTED because no diagonal was set.
         */
        public boolean isPOIWithImageSupported() {
            switch (this) {
                case NTG5:
                case NTG5_1:
                case NTG5_2E:
                case NTG5_5E:
                case NTG5_5H:
                case NTG6E:
                case NTG6M:
                case NTG6H:
                    return true;
                default:
                    return false;
            }
        }


        /**
         * Is POI with category supported
         * @return true if POI with category is supported
         */
        public boolean supportsPoiCategory() {
            // The default branch also covers NOT_SUPPORTED, so an unrecognised unit reports
            // category support as true.
            switch (this) {
                case NTG7E:
                case NTG7M:
                case NTG7H:
                case NTG7P:
                case NTG7PP:
                    return false;
                default:
                    return true;
            }

        }

        /**
         * <p>Returns true if the HU is supporting fitness activate screen message.</p>
         *
         * @return True if fitness is supported.
         */
        public boolean isFitnessSupported() {
            // Only the NTG5 family returns false; NOT_SUPPORTED falls into the default and returns
            // true.
            switch (this) {
                case NTG5:
                case NTG5_1:
                case NTG5_2E:
                case NTG5_5E:
                case NTG5_5H:
                    return false;
                default:
                    return true;
            }
        }

        /**
         * Complementary to requiresPrimaryEnergizingCoachRoleForSendHeartRate
         *
         * @return true if phone role should be PRIMARY
         */
        public boolean requiresPrimaryRoleForFitnessActivation() {
            // True only for the NTG6 family, which never overlaps the models checked by
            // requiresPrimaryEnergizingCoachRoleForSendHeartRate.
            switch (this) {
                case NTG6E:
                case NTG6M:
                case NTG6H:
                    return true;
                default:
                    return false;
            }
        }

        public boolean requiresPrimaryEnergizingCoachRoleForSendHeartRate() {
            // Only NTG7H, NTG7P and NTG7PP qualify; NTG7E and NTG7M return false like every older
            // model.
            switch (this) {
                case NTG7H:
                case NTG7P:
                case NTG7PP:
                    return true;
                default:
                    return false;
            }
        }

        public boolean isDeviceIdSupportedInMessages() {
            // False for the NTG5 and NTG6 families; NTG7 models and NOT_SUPPORTED return true
            // through the default.
            switch (this) {
                case NTG5:
                case NTG5_1:
                case NTG5_2E:
                case NTG5_5E:
                case NTG5_5H:
                case NTG6E:
                case NTG6M:
                case NTG6H:
                    return false;
                default:
                    return true;
            }
        }

        /**
         * Returns the supposed size of the screen. See ScreenSize enum for more info.
         * <p/>
         *
         * @return The supposed screen size
         */
        public ScreenSize getScreenSize() {
            // Keys are whole inches: 10 stands for the 10.25 inch panel and 12 for the 12.3 inch
            // panel, as ScreenSize's info text states. Any other value, such as 11 or the unset 0,
            // gives UNKNOWN.
            switch (screenDiagonal) {
                case 7:
                    return ScreenSize.SS7;
                case 10:
                    return ScreenSize.SS1025;
                case 12:
                    return ScreenSize.SS123;
                default:
                    return ScreenSize.UNKNOWN;
            }
        }

        /**
         * Returns the screen resolution.
         *
         * @return The resolution as enum
         */
        public ScreenResolution getScreenResolution() {
            ScreenResolution res;

            // Only the NTG6 branch consults the stored diagonal. Example: NTG6H with
            // setScreenSize(12) gives WH1920720, with setScreenSize(7) gives WH960540, and without
            // a diagonal gives NOT_SUPPORTED.
            switch (this) {
                case NTG5_1:
                case NTG5_2E:
                    res = ScreenResolution.WH800480;
                    break;

                case NTG6E:
                case NTG6M:
                case NTG6H:
                    ScreenSize scSize = this.getScreenSize();
                    switch (scSize) {
                        case SS1025:
                        case SS123:
                            res = ScreenResolution.WH1920720;
                            break;
                        case SS7:
                            res = ScreenResolution.WH960540;
                            break;
                        default:
                            res = ScreenResolution.NOT_SUPPORTED;
                            break;
                    }
                    break;

                case NTG5_5E:
                case NTG5_5H:
                case NTG7E:
                case NTG7M:
                case NTG7H:
                case NTG7P:
                case NTG7PP:
                    res = ScreenResolution.WH1920720;
                    break;

                // NTG5 alone maps to 960x540 here; for NTG5 getPoiResolution also returns a
                // 960x540 value, though from the separate PoiResolution enum.
                case NTG5:
                    res = ScreenResolution.WH960540;
                    break;

                default:
                case NOT_SUPPORTED:
                    res = ScreenResolution.NOT_SUPPORTED;
                    break;
            }

            return res;
        }

        /**
         * Set the value for the screen diagonal.
         *
         * @param inchValue The screen diagonal
         */
        public void setScreenSize(int inchValue) {
            // Stored without any range check; a value the switches do not list simply leads
            // getScreenSize to return UNKNOWN.
            screenDiagonal = inchValue;
        }

        public boolean isSupportingVehicleData() {
            boolean ret;

            // Vehicle data is refused only for NOT_SUPPORTED, NTG5_1 and NTG6E, so NTG6M and NTG6H
            // answer true while NTG6E answers false.
            if ((this == NOT_SUPPORTED) || (this == NTG5_1) || (this == NTG6E)) {
                ret = false;
            } else {
                ret = true;
            }

            return ret;
        }
    }




    /**
     * EtaResultType
     */
    public enum EtaResultType {
        /**
         * The trailing comma after the last constant is legal Java and adds no constant.
         */
        TRUE,
        NO_ROUTE_ACTIVE,
        NOT_AVAILABLE,
    }

    /**
     * UpdateState
     */
    public enum UpdateState {
        IDLE,
        ACTIVE,
        CANCELLED,
        STOPOVER,
        DESTINATION_REACHED,
        RESTARTED
    }

    /**
     * Screen Resolution for {@link Telematics}
     *
     */
    public enum ScreenResolution {

        /**
         * Each constant passes only its width; the constructor derives the height and the info
         * text from that width.
         */
        WH800480(800),
        WH960540(960),
        WH1920720(1920),

        NOT_SUPPORTED(0);

        private int width;
        private int height;
        private String info;

        ScreenResolution(int width) {
            // The default label shares the case 0 branch, so any width not listed becomes 0x0 with
            // the info "NOT SUPPORTED".
            switch (width) {
                case 800:
                    this.width = 800;
                    this.height = 480;
                    info = "800x480";
                    break;

                case 960:
                    this.width = 960;
                    this.height = 540;
                    info = "960x540";
                    break;

                case 1920:
                    this.width = 1920;
                    this.height = 720;
                    info = "1920x720";
                    break;

                default:
                case 0:
                    this.width = 0;
                    this.height = 0;
                    info = "NOT SUPPORTED";
                    break;
            }
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public String getInfo() {
            return info;
        }
    }

    /**
     * Screen Size for {@link ScreenResolution}
     *
     */
    public enum ScreenSize {
        SS7(7),
        SS1025(10),
        SS123(12),
        UNKNOWN(0);

        private int diagonalSize;
        private String info;

        /**
         * Maps the whole-inch key to a stored diagonal and a descriptive text; the stored size
         * stays the whole number (10 or 12), while the info text keeps the fractional size and
         * aspect ratio.
         */
        ScreenSize(int value) {
            switch (value) {
                case 7:
                    this.diagonalSize = value;
                    info = "7 inch, 16:9";
                    break;

                case 10:
                    this.diagonalSize = value;
                    info = "10.25 inch, 8:3";
                    break;

                case 12:
                    this.diagonalSize = value;
                    info = "12.3 inch, 8:3";
                    break;

                case 0:
                default:
                    this.diagonalSize = 0;
                    info = "UNKNOWN";
                    break;

            }
        }

        public int getDiagonalSize() {
            return diagonalSize;
        }

        public String getInfo() {
            return info;
        }
    }

    /**
     * Size of POI picture. Width x height <br />
     * Supported resolution from HU depends on the HU and the screen size.
     */
    public enum PoiResolution {

        /**
         * The constructor argument is a lookup key, not always the width: 960480 and 960540 tell
         * apart the two resolutions that are both 960 wide, and getWidth returns 960 for each of
         * them.
         */
        WH800480(800),
        WH960480(960480),
        WH960540(960540),
        WH1120508(1120),
        WH1240480(1240),
        NOT_SUPPORTED(0);

        private int width;
        private int height;
        private String info;

        PoiResolution(int width) {
            // Keys not listed here fall into the shared default and become 0x0 with the info "NOT
            // SUPPORTED", the same as NOT_SUPPORTED itself.
            switch (width) {
                case 1120:
                    this.width = 1120;
                    this.height = 508;
                    info = "1120x508";
                    break;

                case 1240:
                    this.width = 1240;
                    this.height = 480;
                    info = "1240x480";
                    break;

                case 800:
                    this.width = 800;
                    this.height = 480;
                    info = "800x480";
                    break;

                case 960480:
                    this.width = 960;
                    this.height = 480;
                    info = "960x480";
                    break;

                case 960540:
                    this.width = 960;
                    this.height = 540;
                    info = "960x540";
                    break;

                default:
                case 0:
                    this.width = 0;
                    this.height = 0;
                    info = "NOT SUPPORTED";
                    break;
            }
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public String getInfo() {
            return info;
        }

    }


    /**
     * Possible POI events
     */
    public enum POIRequestType {

        /**
         * Request of the current destination
         */
        GET_CURRENT_DESTINATION,

        /**
         * Request of waypoints / multiple destination
         */
        GET_WAYPOINTS,

        /**
         * Request of current position
         */
        GET_CURRENT_POSITION,

        /**
         * Destination should be set
         */
        SET_DESTINATION,

        /**
         * Route should be calculated
         */
        SET_ROUTE
    }


    /**
     * Result of a POI request
     */
    public enum POIAckResult {
        /**
         * Call was successful
         */
        TRUE,
        /**
         * Failed to call with unknown reason
         */
        UNKNOWN
    }

    /**
     * Action type of the POI request
     */
    public enum ActionType {
        /**
         * Activate action
         */
        ACTIVATE,

        /**
         * Store action
         */
        STORE
    }

    /**
     * Format in which the poi data request was formated.
     */
    public enum FormatType {

        /**
         * Data in GPXD format
         */
        GPXD,

        /**
         * No destination data were specified
         */
        NO_DESTINATION,

        /**
         * No waypoints were included into the request
         */
        NO_WAYPOINTS,

        /**
         * No GPS data were send in the request
         */
        NO_GPS;
    }
    /**
     * Value of the trigger value to request the location points
     */
    public enum RequestType {
        /**
         * Call should set destination
         */
        SET_DESTINATION,

        /**
         * Request of the current destination
         */
        GET_CURRENT_DESTINATION,

        /**
         * Request of the waypoints
         */
        GET_WAYPOINTS,

        /**
         * Request of the current position
         */
        GET_CURRENT_POSITION
    }

    /**
     * Authentication State
     */
    public enum AuthState {

        /**
         * Unlike AuthPhaseType, this enum also carries terminal failure states such as invalid key
         * or PIN, too many connections and decline by the user.
         */
        AUTH_NOT_AUTHENTICATED,

        AUTH_NEG_PARAMS,

        AUTH_VERIFY_KEY,

        AUTH_DISPLAY_PIN,

        AUTH_VERIFY_PIN,

        AUTH_ENTER_PIN,

        AUTH_SUCC_FINISHED,

        AUTH_TOO_MANY_CONNECTIONS,

        AUTH_INVALID_KEY,

        AUTH_INVALID_PIN,

        AUTH_APP_NOT_SUPPORTED,

        AUTH_DECLINED_BY_USER,

        AUTH_VERIFY_FAILED

    }


    public enum Transport {
        BLUETOOTH,
        USB,
        WIFI;

        public static Transport safeValueOf(String transport, Transport defaultValue) {
            try {
                return Transport.valueOf(transport.toUpperCase(Locale.ROOT));
            } catch (Throwable e) {
                MbLog.e("Transport", "Not able to convert string to transport " + transport + ". Returning default value." + defaultValue);
                return defaultValue;
            }
        }
    }

    public enum PhoneRole {
        PRIMARY,
        SECONDARY,
        UNKNOWN;

        /**
         * Same conversion and fallback as Transport.safeValueOf: "secondary" gives SECONDARY,
         * while null or "tertiary" logs an error and returns defaultValue. Unlike the Transport
         * log line, this one leaves out the rejected input.
         */
        public static PhoneRole safeValueOf(String phoneRole, PhoneRole defaultValue) {
            try {
                return PhoneRole.valueOf(phoneRole.toUpperCase(Locale.ROOT));
            } catch (Throwable e) {
                MbLog.e("PhoneRole", "Failed to convert string to PhoneRole, returning default value." + defaultValue);
                return defaultValue;
            }
        }

    }

    public enum VehicleDataType {
        FUEL_TANK_INFO,
        TIRE_PRESSURE_INFO,
        RANGE_INFO,
        ODOMETER_INFO,
        VIN_INFO,
        MAINTENANCE_INFO,
        TEMP_SPEED_INFO,
        HU_LANG_INFO,
        COUNTRY_INFO,
        HYBRID_INFO,
        TRIP_COMP_INFO
    }

    /**
     * Ignition state
     */
    public enum EventIgnitionState {
        OFF,
        IGN_LOCK,
        IGN_OFF,
        IGN_ACC,
        IGN_ON
    }


    /**
     * <p>States how an element is aligned with the edge.</p>
     */
    public enum Align {
        LEFT,
        RIGHT,
        CENTER
    }

    public enum TextFormat {
        /**
         * NOT_SET is declared first, so it has ordinal 0; the same holds for the two FontColor
         * enums.
         */
        NOT_SET,
        DAI01,
        DAI03,
        DAI06,
        DAI07,
        DAI09,
        DAI15,
        DAI16,
        DAI20,
        DAI25,
        DAI26,
        DAI27,
        DAI28,
        DAI29,
        DAI30,
        DAI35,
        DAI37;
    }

    public enum FontStyle {
        NOT_SET,
        /**
         * Constant names are case-sensitive for valueOf, so text must match these exact spellings,
         * such as F01_1.
         */
        F01,
        F01_1,
        F01_2,
        F02,
        F02_1,
        F02_2,
        F02_3,
        F02_4,
        F02_5,
        F02_6,
        F02_7,
        F02_8,
        F02_9,
        F03,
        F03_1,
        F04,
        F04_1,
        F05,
        F05_1,
        F05_2,
        F06,
        F06_1,
        F07,
        F08,
        F09,
        F10,
        F11,
        F11_1,
        F12,
        F12_1,
        F12_2,
        F13,
        F13_1,
        F13_2,
        F14,
        F15,
        F16,
        F17,
        F18,
        F19,
        F19_1,
        F20,
        F21,
        F22,
        F22_1,
        F23,
        F24,
        F25,
        F26,
        F27,
        F28,
        F28_1,
        F29,
        F29_1,
        F29_2,
        F30,
        F31,
        F32,
        F33,
        F34,
        F35,
        F36,
        F37,
        F37_1,
        F38,
        F39,
        F40,
        F41,
        F41_1,
        F42,
        F42_1,
        F43,
        F43_1,
        F44,
        F45,
        F46,
        F46_1,
        F46_2,
        F47,
        F48,
        F49,
        F49_1,
        F49_2,
        F50,
        F51,
        F52,
        F53,
        F54,
        F55,
        F56,
        F57,
        F58,
        F59,
        F60,
        F61,
        F64,
        F65
    }

    /**
     * A palette of its own, separate from FontColor6; both enums contain constants such as C11,
     * but those are different constants with different ordinals.
     */
    public enum FontColor55 {
        NOT_SET,
        C01,
        C02,
        C03,
        C04,
        C05,
        C07,
        C08,
        C09,
        C11,
        C12,
        C13,
        C14,
        C15,
        C16,
        C17,
        C18,
        C19,
        C20
    }

    public enum FontColor6 {
        NOT_SET,
        /**
         * Mixed-case names such as C01a must be matched exactly by Enum.valueOf; "C01A" would
         * throw IllegalArgumentException.
         */
        C01a,
        C01p,
        C02a,
        C03a,
        C06a,
        C07a,
        C08a,
        C11,
        C13,
        C20,
        C21,
        C22,
        C23,
        C24,
        C25,
        C26,
        C27,
        C27b,
        C27c,
        C27d,
        C27e,
        C27f
    }
}
