package com.ixtatia.companion.bluetooth.framework;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.RangeInfo;
import com.ixtatia.companion.bluetooth.models.TirePressure;
import com.ixtatia.companion.bluetooth.models.VehicleModel;

/**
 * The {@link VehicleDataManager} provides a method for quick access to the selected connected vehicle's information
 * such as name, car line, telematics, VIN, HU ID, and maintenance service code or distance values.
 */
public class VehicleDataManager {

	protected enum VehicleLine {
		/**
		 * NOT_AVAILABLE and UNDEFINED correspond to the codes "-2" and "-1" in convertVehicleLine,
		 * and OTHER corresponds to "63".
		 */
		NOT_AVAILABLE, UNDEFINED, BR231, BR212, BR222, BR205, BR166, BR207, BR217, BR232, BR213, BR238, BR173, BR190, BR257, BR218, BR447, BR253, BR292, OTHER;
	}

	static final String TAG = "VehicleDataManager";
	/**
	 * processOdometerValue returns this value for any missing, sentinel or unparsable odometer.
	 */
	public static final String ERROR_STRING = "-1";

	/**
	 * A reference to the connected vehicle database.
	 */
	static VehicleDatabaseHelper vehicleDatabase = null;

	/**
	 * The shared instance of the manager.
	 */
	private static VehicleDataManager instance;

	/**
	 * Head unit identifier used to retrieve particular vehicle information, such as name, car line, VIN,
	 * telematics, and maintenance data values.
	 */
	String huId;

	/**
	 * Instances are obtained only through withHuId().
	 */
	private VehicleDataManager() {

	}

	/**
	 * Any vehicle database that was opened will be closed and set to null. 
	 */
	public static void close() {
		// This only drops the static reference. Instance getters then throw NullPointerException
		// until withHuId() runs again.
		vehicleDatabase = null;
	}

	/**
	 * Processes vehicle body style.
	 * 
	 * @param bstyle	vehicle body style
	 * @return			if given body style is known and is supported by the method, returns vehicle body style 
	 * 					string for the specific attribute value; otherwise, returns <code>null</code>
	 */
	public static String processVehicleBodyStyle(String bstyle) {
		String result = null;
		final StringBuilder bld = new StringBuilder();
		if (bstyle != null) {
			String style = bstyle;
			if (style.equalsIgnoreCase("CAN_BodyStyle_FW")
					|| style.equalsIgnoreCase("CAN_BodyStyle_FV")) {
				bld.append("Sedan");
			} else if (style.equalsIgnoreCase("CAN_BodyStyle_FC")) {
				bld.append("Coupe");
			} else if (style.equalsIgnoreCase("CAN_BodyStyle_FS")) {
				bld.append("Wagon");
			} else if (style.equalsIgnoreCase("CAN_BodyStyle_FA")) {
				bld.append("Convertible");
			} else if (style.equalsIgnoreCase("CAN_BodyStyle_FR")) {
				bld.append("Roadster");
			} else if (style.equalsIgnoreCase("CAN_BodyStyle_FT")) {
				bld.append("Van");
			} else {
				bld.append("");
			}
		} else {
			MbLog.e(TAG, "Body style is not available");
		}
		// Unknown styles append nothing, so an empty builder means null. "CAN_BodyStyle_FW" and
		// "CAN_BodyStyle_FV" both give "Sedan".
		result = bld.length() > 0 ? bld.toString() : null;
		return result;
	}

	/**
	 * Processes vehicle car line.
	 * 
	 * @param carline	vehicle car line
	 * 
	 * @return			if given car line is known and is supported by the method, returns
	 * 					vehicle car line string for the specific attribute value; otherwise, 
	 * 					returns <code>null</code>
	 */
	public static String processVehicleCarLine(String carline) {
		String result = null;
		final StringBuilder bld = new StringBuilder();
		if (carline != null) {
			String line = carline;
			// Car line matching here is case-insensitive. The list and the names differ from the
			// instance method processVehicleCarLine(), so the two can return different names for
			// the same code.
			if (line.equalsIgnoreCase("S205") || line.equalsIgnoreCase("A205")
					|| line.equalsIgnoreCase("C205")
					|| line.equalsIgnoreCase("V205")
					|| line.equalsIgnoreCase("W205")) {
				bld.append("C Class");
			} else if (line.equalsIgnoreCase("W221")
					|| line.equalsIgnoreCase("W222")
					|| line.equalsIgnoreCase("V222")
					|| line.equalsIgnoreCase("C217")
					|| line.equalsIgnoreCase("VV222")
					|| line.equalsIgnoreCase("S217")
					|| line.equalsIgnoreCase("X222")) {
				bld.append("S Class");
			} else if (line.equalsIgnoreCase("W447")) {
				bld.append("V Class");
			} else if (line.equalsIgnoreCase("X204")) {
				bld.append("GLK Class");
			} else if (line.equalsIgnoreCase("X253")
					|| line.equalsIgnoreCase("C253")
					|| line.equalsIgnoreCase("W253")) {
				bld.append("GLC Class");
			} else if (line.equalsIgnoreCase("C190")
					|| line.equalsIgnoreCase("R190")) {
				bld.append("AMG GT");
			} else {
				bld.append("");
			}
		} else {
			MbLog.e(TAG, "Car line is not available");
		}
		result = bld.length() > 0 ? bld.toString() : null;
		return result;
	}

	/*
	 * Retrieves an instance of Vehicle Data Manager based on the 
	 * given HuID value.
	 */
	public static VehicleDataManager withHuId(String hu_id) {
		// The manager is a single shared instance. Each call overwrites huId, which changes the
		// target vehicle for every caller holding the instance.
		if (instance == null) {
			instance = new VehicleDataManager();
		}

		// The database reference is fetched only when it is null. After close() clears it, the
		// next call to this method fetches it again.
		if (vehicleDatabase == null) {
			DataStore.getInstance();
			vehicleDatabase = VehicleDatabaseHelper
					.getInstance(DataStore.getAppContext());
		}
		instance.huId = hu_id;
		return instance;
	}

	/**
	 * Converts maintenance service ID and distance information to service code.
	 * 
	 * @param serviceId	head unit's maintenance service id
	 * @param distInfo	head unit's maintenance distance info
	 * @param telematics head unit's telematics version
	 * 
	 * @return			if given maintenance data is available and is supported by the method, returns the 
	 * 					head unit's maintenance service code; otherwise, returns <code>null</code>
	 */
	String buildServiceCode(String serviceId, String distInfo,
			String telematics) {
		String result = null;

		try {
			// Telematics is matched against the enum code names case-insensitively. A null
			// telematics throws inside the try, so the method returns null. An unmatched value
			// leaves the result null.
			if (telematics.equalsIgnoreCase(MbEnums.Telematics.NTG5_1.getCodeName())) {
				// NTG5_1 combines a letter code with an alphanumeric code. For example, serviceId
				// "3" and distInfo "12" give "C" + "B" = "CB".
				result = joinCodes(toLetterCode(serviceId), toAlphanumeric(distInfo));
			} else if (telematics.equalsIgnoreCase(MbEnums.Telematics.NTG5_2E.getCodeName())) {
				// NTG5_2E uses only the service ID, and distInfo is ignored.
				result = toAlphanumeric(serviceId);
			} else if (telematics.equalsIgnoreCase(MbEnums.Telematics.NTG5.getCodeName())) {
				result = joinCodes(toAlphanumeric(serviceId), toAlphanumeric(distInfo));
			} else if (telematics.equalsIgnoreCase(MbEnums.Telematics.NTG5_5H.getCodeName())
					|| telematics.equalsIgnoreCase(MbEnums.Telematics.NTG5_5E.getCodeName())
					|| telematics.equalsIgnoreCase(MbEnums.Telematics.NTG6H.getCodeName())) {
				result = joinCodes(toAlphanumeric(serviceId), toAlphanumeric(distInfo));
			}

			MbLog.d(TAG, "Service code parsing result: " + result + " " + telematics);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return result;
	}

	/**
	 * Joins two code parts, or returns <code>null</code> if either part is <code>null</code>.
	 */
	private String joinCodes(String first, String second) {
		return first == null || second == null ? null : first + second;
	}

	/**
	 * Converts a numeric value (1 to 36) to an alphanumeric character (0-9, A-Z).
	 * 
	 * @param num the numeric value to convert
	 * @return	  the corresponding alphanumeric value; an empty string for values out of range,
	 * 			  or <code>null</code> if the value can't be parsed
	 */
	String toAlphanumeric(String num) {
		String result = "";
		try {
			// The mapping is shifted by one, so 1 gives "0", 10 gives "9", 11 gives "A" and 36
			// gives "Z". Values outside 1 to 36 leave the empty string. Leading and trailing
			// spaces are allowed because the input is trimmed.
			switch (Integer.parseInt(num.trim())) {
			case 1:
				result = "0";
				break;
			case 2:
				result = "1";
				break;
			case 3:
				result = "2";
				break;
			case 4:
				result = "3";
				break;
			case 5:
				result = "4";
				break;
			case 6:
				result = "5";
				break;
			case 7:
				result = "6";
				break;
			case 8:
				result = "7";
				break;
			case 9:
				result = "8";
				break;
			case 10:
				result = "9";
				break;
			case 11:
				result = "A";
				break;
			case 12:
				result = "B";
				break;
			case 13:
				result = "C";
				break;
			case 14:
				result = "D";
				break;
			case 15:
				result = "E";
				break;
			case 16:
				result = "F";
				break;
			case 17:
				result = "G";
				break;
			case 18:
				result = "H";
				break;
			case 19:
				result = "I";
				break;
			case 20:
				result = "J";
				break;
			case 21:
				result = "K";
				break;
			case 22:
				result = "L";
				break;
			case 23:
				result = "M";
				break;
			case 24:
				result = "N";
				break;
			case 25:
				result = "O";
				break;
			case 26:
				result = "P";
				break;
			case 27:
				result = "Q";
				break;
			case 28:
				result = "R";
				break;
			case 29:
				result = "S";
				break;
			case 30:
				result = "T";
				break;
			case 31:
				result = "U";
				break;
			case 32:
				result = "V";
				break;
			case 33:
				result = "W";
				break;
			case 34:
				result = "X";
				break;
			case 35:
				result = "Y";
				break;
			case 36:
				result = "Z";
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return result;
	}

	/**
	 * Converts a numeric value (1 to 8) to a letter code (A-H).
	 * 
	 * @param num the value to convert
	 * @return	  the corresponding letter code; an empty string for values out of range,
	 * 			  or <code>null</code> if the value can't be parsed
	 */
	String toLetterCode(String num) {
		String result = "";
		try {
			// 1 gives "A" and 8 gives "H". Any other integer leaves the empty string.
			switch (Integer.parseInt(num.trim())) {
			case 1:
				result = "A";
				break;
			case 2:
				result = "B";
				break;
			case 3:
				result = "C";
				break;
			case 4:
				result = "D";
				break;
			case 5:
				result = "E";
				break;
			case 6:
				result = "F";
				break;
			case 7:
				result = "G";
				break;
			case 8:
				result = "H";
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return result;
	}

	/**
	 * Converts a vehicle line string to corresponding Vehicle line type.
	 * 
	 * @param vline	vehicle line string
	 * @return		vehicle line string converted to VehicleLine type, or <code>null</code> if unknown
	 */
	protected VehicleLine convertVehicleLine(String vline) {
		// A switch on a null String throws NullPointerException, so vline must not be null. Codes
		// are not contiguous: "3", "5" or "7", for example, return null.
		switch (vline) {
		case "-2":
			return VehicleLine.NOT_AVAILABLE;
		case "-1":
			return VehicleLine.UNDEFINED;
		case "1":
			return VehicleLine.BR231;
		case "2":
			return VehicleLine.BR212;
		case "4":
			return VehicleLine.BR222;
		case "6":
			return VehicleLine.BR205;
		case "8":
			return VehicleLine.BR166;
		case "9":
			return VehicleLine.BR207;
		case "11":
			return VehicleLine.BR217;
		case "12":
			return VehicleLine.BR232;
		case "13":
			return VehicleLine.BR213;
		case "14":
			return VehicleLine.BR238;
		case "18":
			return VehicleLine.BR173;
		case "21":
			return VehicleLine.BR190;
		case "23":
			return VehicleLine.BR257;
		case "32":
			return VehicleLine.BR218;
		case "38":
			return VehicleLine.BR447;
		case "39":
			return VehicleLine.BR253;
		case "40":
			return VehicleLine.BR292;
		case "63":
			return VehicleLine.OTHER;
		default:
			return null;
		}
	}

    /**
     * Gets a minimum set of basic information about the vehicle, including HU ID, VIN, car line, v line, 
     * telematics, body style, and screen size. 
     * 
     * @return		information about the vehicle:
     * 				<ul>
     * 				<li>hu_id</li>
     * 				<li>vline</li>
     * 				<li>carline</li>
     * 				<li>telematics</li>
     * 				<li>screen_size</li>
     * 				<li>Vin</li>
     * 				<li>bstyle</li>
     * 				</ul>
     * 				If no HU ID was specified, returns <code>null</code>.
     */
	public VehicleModel getBasicInfoConnectedVehicle() {

		// With a huId set but no database, the getters below throw NullPointerException rather
		// than return a partial model.
		if (huId == null)
			return null;

		VehicleModel connectedVehicle = new VehicleModel();
		connectedVehicle.setHuIdentifier(huId);

		connectedVehicle.setCarline(getVehicleCarLine());
		connectedVehicle.setTelematics(getVehicleTelematics());
		// An unknown screen size is stored as the string "0", not as null.
		connectedVehicle.setScreenSize(String.valueOf(getVehicleScreenSize()));
		connectedVehicle.setVline(getVehicleVLine());
		connectedVehicle.setBstyle(getVehicleBodyStyle());
		connectedVehicle.setVin(getVehicleVin());

		return connectedVehicle;
	}

	/**
	 * Gets the service distance value from the head unit's maintenance data.
	 * 
	 * @param huid
	 *            vehicle's head unit identifier
	 * @return 			if given maintenance information is available and contains 8 values separated by 
	 * 					comma, returns the distance value derived from the first value; otherwise, returns 0.
	 */
	public int getServiceDistanceValue(String huid) {
		int result = 0;
		String[] raw = null;

		if (huid != null && vehicleDatabase != null) {
			if (huid.trim().length() > 0) {
				String maintenanceInfo = vehicleDatabase
						.getMaintenanceInfo(huid);

				if (maintenanceInfo != null) {
					// Whitespace is stripped before splitting, so " 1, 2 " yields "1" and "2". The
					// record must have exactly 8 comma-separated fields, or the method returns 0.
					// Field 0 is read as distance, 1 as time, 2 as priority residual, 3 as the
					// miles flag, 5 as service ID and 6 as distance info.
					raw = maintenanceInfo.replaceAll("\\s+", "").split(",");
					if (raw.length != 8)
						return 0;

					String distance = raw[0];

					try {
						// A raw 16777215 is a sentinel and maps to -100000. That is the same
						// result as an unparsable field, so a caller cannot tell the two apart.
						if (Integer.parseInt(distance) == 16777215) {
							result = -100000;
						} else {
							// The first maintenance field carries an offset of 99999. A raw
							// "100099" gives 100, and a raw "99999" gives 0.
							result = Integer.parseInt(distance) - 99999;
						}
					} catch (NumberFormatException e) {
						result = -100000;
					}

					// A computed 162144, which comes from a raw first field of 262143, is reported
					// as 0. That matches the result for missing data.
					if (result == 162144)
						result = 0;
				} else {
					result = 0;
				}
			} else {
				result = 0;
			}
		} else {
			MbLog.e(TAG, "Head unit identifier is invalid, check huid "
					+ (huid == null) + " check db " + (vehicleDatabase == null));
			result = 0;
		}

		return result;
	}

	/**
	 * Gets the service time value from the head unit's maintenance data.
	 * 
	 * @param huid	vehicle's head unit identifier
	 * @return	if given maintenance information is available and contains 8 values separated by 
	 * 			comma, returns the time value derived from the second value; otherwise, returns 0
	 */
	public int getServiceTimeValue(String huid) {
		int result = 0;
		String[] raw = null;
		if (huid != null && vehicleDatabase != null) {
			if (huid.trim().length() > 0) {
				String maintenanceInfo = vehicleDatabase
						.getMaintenanceInfo(huid);

				if (maintenanceInfo != null) {

					raw = maintenanceInfo.replaceAll("\\s+", "").split(",");

					if (raw.length != 8)
						return 0;

					String time = raw[1];

					try {
						time.trim();
						if (Integer.parseInt(time) == 2047) {
							result = -1000;
						} else {
							// The second maintenance field carries an offset of 999. A raw "1000"
							// gives 1. The sentinel 2047 is checked first and maps to -1000.
							result = Integer.parseInt(time) - 999;
						}
					} catch (NumberFormatException ex) {
						ex.printStackTrace();
					}
				} else {
					result = 0;
				}
			} else {
				result = 0;
			}
		} else {
			MbLog.e(TAG, "Head unit identifier is invalid");
			result = 0;
		}

		return result;
	}

	/**
	 * Gets the vehicle's body style.
	 * 
	 * @return			if no HU ID was specified, returns <code>null</code>; otherwise, 
	 * 					returns body style type for the vehicle, based on HU ID
	 */
	public String getVehicleBodyStyle() {
		String result = null;
		if (huId == null) {
			return null;
		}

		// Every instance getter follows this order. A null huId returns null before the database
		// is checked, and a null database throws instead of returning a value.
		if (vehicleDatabase == null) {
			throw new NullPointerException(
					"Call withHuId() to open an access to Vehicle database");
		}

		result = vehicleDatabase.getBstyle(huId);

		return result;
	}

	/**
	 * Gets value of the vehicle's car line.
	 * 
	 * @return			if no HU ID was specified, returns <code>null</code>; otherwise, 
	 * 					returns car line value for the vehicle, based on HU ID
	 */
	public String getVehicleCarLine() {
		String result = null;
		if (huId == null) {
			return null;
		}

		if (vehicleDatabase == null) {
			throw new NullPointerException(
					"Call withHuId() to open an access to Vehicle database");
		}

		result = vehicleDatabase.getCarline(huId);

		return result;
	}

	/**
	 * Gets information about the vehicle's country settings.
	 * 
	 * @return			if no HU ID was specified, returns <code>null</code>; otherwise, 
	 * 					returns the vehicle's country information value, based on HU ID
	 */
	public String getVehicleCountryInfo() {
		String result = null;
		if (huId == null) {
			return null;
		}

		if (vehicleDatabase == null) {
			throw new NullPointerException(
					"Call withHuId() to open an access to Vehicle database");
		}

		result = vehicleDatabase.getCountryInfo(huId);

		return result;
	}

	/**
	 * Gets the vehicle's enabled status.
	 * 
	 * @return	if no HU ID was specified, returns <code>null</code>; otherwise, 
	 * 			returns the vehicle's enabled status, based on HU ID
	 */
	public String getVehicleEnabledStatus() {
		String result = null;
		if (huId == null) {
			return null;
		}

		if (vehicleDatabase == null) {
			throw new NullPointerException(
					"Call withHuId() to open an access to Vehicle database");
		}

		result = vehicleDatabase.getEnabled(huId);

		return result;
	}

	/**
	 * Gets the value of the vehicle's fuel level.
	 * 
	 * @return	if no HU ID was specified, returns <code>null</code>; otherwise, 
	 * 			returns the value of the vehicle's fuel level, based on HU ID
	 */
	public String getVehicleFuelLevel() {
		String result = null;
		if (huId == null) {
			return null;
		}

		if (vehicleDatabase == null) {
			throw new NullPointerException(
					"Call withHuId() to open an access to Vehicle database");
		}

		result = vehicleDatabase.getFuelLevel(huId);

		return result;
	}
	
	/**
	 * Gets the value of the vehicle's fuel level with timestamp.
	 * 
	 * @return	if no HU ID was specified, returns <code>null</code>; otherwise, 
	 * 			returns the value of the vehicle's fuel level, based on HU ID
	 */
	public String[] getVehicleFuelLevelWithTimeStamp() {
		String result[] = null;
		if (huId == null) {
			return null;
		}

		if (vehicleDatabase == null) {
			throw new NullPointerException(
					"Call withHuId() to open an access to Vehicle database");
		}

		result = vehicleDatabase.getFuelLevelWithTimestamp(huId);

		return result;
	}

	/**
	 * Gets the vehicle's head unit language type.
	 * 
	 * @return	if no HU ID was specified, returns <code>null</code>; otherwise, 
	 * 			the vehicle's head unit language information value for the vehicle, based on HU ID
	 */
	public String getVehicleHuLangInfo() {
		String result = null;
		if (huId == null) {
			return null;
		}

		if (vehicleDatabase == null) {
			throw new NullPointerException(
					"Call withHuId() to open an access to Vehicle database");
		}

		result = vehicleDatabase.getHuLangInfo(huId);

		return result;
	}

	/**
	 * Gets the vehicle's hybrid information.
	 * 
	 * @return	if no HU ID was specified, returns <code>null</code>; otherwise, 	
	 * 			the vehicle's hybrid information value, based on HU ID
	 */
	public String getVehicleHybridInfo() {
		String result = null;
		if (huId == null) {
			return null;
		}

		if (vehicleDatabase == null) {
			throw new NullPointerException(
					"Call withHuId() to open an access to Vehicle database");
		}

		result = vehicleDatabase.getHybridInfo(huId);

		return result;
	}
	
	/**
	 * Gets the vehicle's hybrid information with timestamp.
	 * 
	 * @return	if no HU ID was specified, returns <code>null</code>; otherwise, 	
	 * 			the vehicle's hybrid information value, based on HU ID
	 */
	public String[] getVehicleHybridInfoWithTimeStamp() {
		String result[] = null;
		if (huId == null) {
			return null;
		}

		if (vehicleDatabase == null) {
			throw new NullPointerException(
					"Call withHuId() to open an access to Vehicle database");
		}

		result = vehicleDatabase.getHybridInfoWithTimestamp(huId);

		return result;
	}

	/**
	 * Gets the vehicle's maintenance data.
	 * 
	 * @return	if no HU ID was specified, returns <code>null</code>; otherwise,  
	 * 			the vehicle's maintenance data value, based on HU ID
	 */
	public String getVehicleMaintenanceInfo() {
		String result = null;
		if (huId == null) {
			return null;
		}

		if (vehicleDatabase == null) {
			throw new NullPointerException(
					"Call withHuId() to open an access to Vehicle database");
		}

		result = vehicleDatabase.getMaintenanceInfo(huId);

		return result;
	}

	/**
	 * Gets the vehicle's name.
	 * 
	 * @return	if no HU ID was specified, returns <code>null</code>; otherwise, 
	 * 			returns the vehicle's name derived from its car line
	 */
	public String getVehicleName() {
		if (huId == null) {
			return null;
		}
		// This delegates to the instance processVehicleCarLine(), not the static overload, so the
		// more specific names apply.
		return processVehicleCarLine();
	}

	/**
	 * Gets the value of the vehicle's odometer.
	 * 
	 * @return	if no HU ID was specified, returns <code>null</code>; otherwise, 
	 * 			returns the value of the vehicle's odometer, based on HU ID
	 */
	public String getVehicleOdometer() {
		String result = null;
		if (huId == null) {
			return null;
		}

		if (vehicleDatabase == null) {
			throw new NullPointerException(
					"Call withHuId() to open an access to Vehicle database");
		}

		result = vehicleDatabase.getOdometer(huId);

		return result;
	}

	/**
	 * Gets the information about the vehicle's range.
	 * 
	 * @param detailed enables detailed range info
	 * @return		 if no HU ID was specified, returns <code>null</code>; otherwise, 	
	 * 				 returns the vehicle's range information, based on HU ID:
	 * 				 <ul>
	 * 				 	<li>If <code>true</code>, returns detailed information if available, 
	 * 				 	falling back to simple information otherwise</li>
	 * 				 	<li>If <code>false</code>, returns simple information</li>
	 * 				 </ul>
	 */
	public RangeInfo getVehicleRangeInfo(boolean detailed) {
		String rangeInfo = null;
		if (huId == null) {
			return null;
		}

		if (vehicleDatabase == null) {
			throw new NullPointerException(
					"Call withHuId() to open an access to Vehicle database");
		}

		if (detailed) {
			rangeInfo = vehicleDatabase.getTripCompInfo(huId);
			// An empty detailed string counts as unavailable. The simple range info is used then,
			// even if it is null.
			if (rangeInfo != null && rangeInfo.length() > 0) {
				return new RangeInfo(rangeInfo);
			}
			MbLog.d(TAG, "Can't get detailed range info, trying to get simple range...");
		}

		rangeInfo = vehicleDatabase.getRangeInfo(huId);

	return new RangeInfo(rangeInfo);
	}

	/**
	 * Gets information of the vehicle's range.
	 * 
	 * @return	if no HU ID was specified, returns <code>null</code>; otherwise, 
	 * 			returns the raw range information, based on HU ID
	 */
	public String getVehicleRangeInfoRaw() {
		String result = null;
		if (huId == null) {
			return null;
		}

		if (vehicleDatabase == null) {
			throw new NullPointerException(
					"Call withHuId() to open an access to Vehicle database");
		}

		result = vehicleDatabase.getRangeInfo(huId);

		return result;
	}

	/**
	 * Gets the vehicle's screen size.
	 * 
	 * @return	if no HU ID was specified or the value can't be parsed, returns 0; otherwise, 
	 * 			returns the vehicle's screen size, based on HU ID
	 */
	public int getVehicleScreenSize() {
		String screenSizeStr = null;
		if (huId == null) {
			return 0;
		}

		if (vehicleDatabase == null) {
			throw new NullPointerException(
					"Call withHuId() to open an access to Vehicle database");
		}

		screenSizeStr = vehicleDatabase.getScreenSize2(huId);

		try {
			// Integer.parseInt throws NumberFormatException for a null or non-numeric value, so a
			// missing screen size is reported as 0.
			return Integer.parseInt(screenSizeStr);
		} catch (NumberFormatException nfe) {
			return 0;
		}
	}

	/**
	 * Gets the service code for the vehicle's head unit maintenance system.
	 * 
	 * @return	if no HU ID was specified return <code>null</code>; if no head unit maintenance data is available, returns <code>null</code>; 
	 * 			otherwise, returns the service code for the vehicle's head unit maintenance system
	 */
	public String getVehicleServiceCode(String huid) {
		String result = null;
		String telematics = null;
		String[] raw = null;

		if (huid != null && vehicleDatabase != null) {
			if (huid.trim().length() > 0) {
				String maintenanceInfo = vehicleDatabase
						.getMaintenanceInfo(huid);
				// Telematics is read even when no maintenance record exists. A null telematics
				// still yields null, through buildServiceCode.
				telematics = vehicleDatabase.getTelematics(huid);

				if (maintenanceInfo != null) {
					raw = maintenanceInfo.replaceAll("\\s+", "").split(",");

					// A record without exactly 8 fields gives no service code, instead of the
					// partial codes buildServiceCode could produce.
					if (raw.length != 8)
						return null;

					// Field 5 becomes the service ID, and field 6 is passed as the distance info
					// for buildServiceCode.
					String serviceId = raw[5];
					String time = raw[6];

					result = buildServiceCode(serviceId.trim(), time.trim(),
							telematics);
				}
			}
		} else {
			MbLog.e(TAG, "Head unit identifier is invalid");
		}

		return result;
	}

	/**
	 * Gets the value of the vehicle's head unit telematics.
	 * 
	 * @return	if no HU ID was specified, returns <code>null</code>; otherwise, 
	 * 			returns the value of the vehicle's head unit telematics, based on HU ID
	 */
	public String getVehicleTelematics() {
		String result = null;
		if (huId == null) {
			return null;
		}

		if (vehicleDatabase == null) {
			throw new NullPointerException(
					"Call withHuId() to open an access to Vehicle database");
		}

		result = vehicleDatabase.getTelematics(huId);

		return result;
	}

	/**
	 * Gets information about the vehicle temperature and speed.
	 * 
	 * @return	if no HU ID was specified, returns <code>null</code>; otherwise, 
	 * 			returns the vehicle's temperature and speed information value, based on HU ID
	 */
	public String getVehicleTempSpeedInfo() {
		String result = null;
		if (huId == null) {
			return null;
		}

		if (vehicleDatabase == null) {
			throw new NullPointerException(
					"Call withHuId() to open an access to Vehicle database");
		}

		result = vehicleDatabase.getTempSpeedInfo(huId);

		return result;
	}

	/**
	 * Gets the vehicle tire pressure information.
	 * 
	 * @return	if no HU ID was specified, returns <code>null</code>; if no values are currently available, 
	 * 			returns <code>null</code>; otherwise, 
	 * 			returns tire pressure information value for the vehicle, based on HU ID
	 */
	public TirePressure getVehicleTirePressure() {
		TirePressure result = null;
		if (huId == null) {
			return null;
		}

		if (vehicleDatabase == null) {
			throw new NullPointerException(
					"Call withHuId() to open an access to Vehicle database");
		}

		try {
			// The database signals missing tire data with IllegalStateException, and this method
			// turns that into null.
			result = vehicleDatabase.getTirePressureInfo(huId);
		} catch (IllegalStateException e) {
			return null;
		}
		return result;
	}

	/**
	 * Gets the raw tire pressure data.
	 * 
	 * @return	if no HU ID was specified, or if no values are currently available, returns <code>null</code>; otherwise, 
	 * 			returns the raw tire pressure data, based on HU ID
	 */
	public String getVehicleTirePressureRaw() {
		String result = null;
		if (huId == null) {
			return null;
		}

		if (vehicleDatabase == null) {
			throw new NullPointerException(
					"Call withHuId() to open an access to Vehicle database");
		}

		try {
			result = vehicleDatabase.getTirePressure(huId);
		} catch (IllegalStateException e) {
			return null;
		}
		return result;
	}
	
	/**
	 * Gets the raw tire pressure data with timestamp.
	 * 
	 * @return	if no HU ID was specified, or if no values are currently available, returns <code>null</code>; otherwise, 
	 * 			returns the raw tire pressure data, based on HU ID
	 */
	public String[] getVehicleTirePressureRawWithTimeStamp() {
		String result[] = null;
		if (huId == null) {
			return null;
		}

		if (vehicleDatabase == null) {
			throw new NullPointerException(
					"Call withHuId() to open an access to Vehicle database");
		}

		// Unlike the two tire pressure getters above, this one does not catch
		// IllegalStateException, so it propagates to the caller.
		result = vehicleDatabase.getTirePressureWithTimestamp(huId);
		return result;
	}

	/**
	 * Gets the raw detailed range information.
	 * 
	 * @return	if no HU ID was specified, or if no values are currently available, returns <code>null</code>; otherwise,  
	 * 			returns the raw detailed range information, based on HU ID
	 */
	public String getVehicleTripCompInfoRaw() {
		String result = null;
		if (huId == null) {
			return null;
		}

		if (vehicleDatabase == null) {
			throw new NullPointerException(
					"Call withHuId() to open an access to Vehicle database");
		}

		result = vehicleDatabase.getTripCompInfo(huId);

		return result;
	}

	/**
	 * Gets the value of the vehicles v line.
	 * 
	 * @return	if no HU ID was specified, or no the vehicle v line value is currently available, 
	 * 			returns <code>null</code>; otherwise, 
	 * 			returns the value of the vehicles v line, based on HU ID
	 */
	public String getVehicleVLine() {
		String result = null;
		if (huId == null) {
			return null;
		}

		if (vehicleDatabase == null) {
			throw new NullPointerException(
					"Call withHuId() to open an access to Vehicle database");
		}

		result = vehicleDatabase.getVline(huId);

		return result;
	}

	/**
	 * Gets the vehicle's VIN.
	 * 
	 * @return	if no HU ID was specified, or no the vehicle VIN is currently available, 
	 * 			returns <code>null</code>; otherwise, 
	 * 			returns the value of the vehicles vin, based on HU ID
	 */
	public String getVehicleVin() {
		String result = null;
		if (huId == null) {
			return null;
		}

		if (vehicleDatabase == null) {
			throw new NullPointerException(
					"Call withHuId() to open an access to Vehicle database");
		}

		result = vehicleDatabase.getVin(huId);

		return result;
	}

	/**
	 * Gets the vehicle odometer value.
	 * 
	 * @param huid vehicle's head unit identifier
	 * @return the processed odometer value if the head unit identifier is valid and the odometer 
	 * value is available; otherwise, returns {@link #ERROR_STRING}. 
	 */
	public String processOdometerValue(String huid) {
		try {
			if (huid != null && huid.trim().length() > 0
					&& vehicleDatabase != null) {

				String telematics = vehicleDatabase.getTelematics(huid);
				String odometer = vehicleDatabase.getOdometer(huid);

				if (odometer != null && odometer.trim().length() > 0) {
					odometer = odometer.replaceAll("\\s+", "");

					// The sentinel is checked before telematics, so it returns ERROR_STRING for
					// every head unit type.
					if (Integer.parseInt(odometer) == 16777215) {
						return ERROR_STRING;
					}

					if (telematics.equalsIgnoreCase("NTG5_1") 
							|| telematics.equalsIgnoreCase("NTG5_2E")) {
						// This value is mapped to "0" only for NTG5_1 and NTG5_2E. Other head
						// units divide it by 10 instead.
						if (Integer.parseInt(odometer) == 1677721) {
							return "0";
						}

						return Integer.toString(Integer.parseInt(odometer));
					}

					// Telematics values other than NTG5_1 and NTG5_2E have the stored odometer
					// divided by 10, with integer division dropping the remainder: "12345" becomes
					// "1234". NTG5_1 and NTG5_2E values are returned unscaled.
					return Integer
							.toString(Integer.parseInt(String.valueOf(Integer
									.parseInt(odometer) / 10)));
				} else {
					return ERROR_STRING;
				}
			} else {
				return ERROR_STRING;
			}

		} catch (Exception e) {
		}

		// Any exception ends here with ERROR_STRING. This includes an unparsable odometer and a
		// null telematics value.
		return ERROR_STRING;
	}

	/**
	 * Determines whether the service distance value is to be displayed in miles.
	 * 
	 * @param huid	vehicle's head unit identifier
	 * @return		if head unit identifier is valid and the fourth maintenance value is not 0, returns <code>true</code>; otherwise, 
	 * 				returns <code>false</code>
	 */
	public boolean shouldDisplayDistanceValueInMile(String huid) {
		boolean result = false;
		String odometer = null;
		String[] data = null;

		if (huid == null || huid.trim().length() <= 0
				|| vehicleDatabase == null) {
			MbLog.e(TAG, "Head unit identifier is invalid");
			return result;
		}

		String maintenaceInfo = vehicleDatabase.getMaintenanceInfo(huid);
		// An empty record returns false before splitting.
		if (maintenaceInfo == null || maintenaceInfo.length() <= 0) {
			return result;
		}

		data = maintenaceInfo.replace("\\s+", "").split(",");
		if (data.length != 8)
			return result;

		odometer = data[3];
		int odo = 0;
		try {
			odo = Integer.parseInt(odometer.trim());
			// Any non-zero integer in field 3, including a negative one, means miles.
			result = odo != 0;
		} catch (NumberFormatException ex) {
			MbLog.e(TAG, "Parsing odometer value error: " + ex.toString());
		}

		return result;
	}

	/**
	 * Checks priority residual value.
	 * 
	 * @param huid	vehicle's head unit identifier
	 * @return		if head unit identifier is valid and priority residual value is not 0 or can't be parsed, 
	 * 				returns <code>true</code>; otherwise, returns <code>false</code>
	 */
	public boolean shouldDisplayPriorityResidualInTime(String huid) {
		boolean result = false;
		String odometer = null;
		String[] data = null;

		if (huid == null || huid.trim().length() <= 0
				|| vehicleDatabase == null) {
			MbLog.e(TAG, "Head unit identifier is invalid");
			return result;
		}

		String maintenanceInfo = vehicleDatabase.getMaintenanceInfo(huid);
		if (maintenanceInfo == null || maintenanceInfo.length() <= 0) {
			return result;
		}

		data = maintenanceInfo.replaceAll("\\s+", "").split(",");
		if (data.length != 8)
			return result;

		odometer = data[2];

		int odo = 0;
		try {
			odo = Integer.parseInt(odometer.trim());
			result = odo != 0;
		} catch (NumberFormatException ex) {
			MbLog.e(TAG, "Parsing odometer value error: " + ex.toString());
			// An unparsable residual field counts as true. The miles check treats a parse failure
			// as false.
			result = true;
		}

		return result;
	}

	/**
	 * Processes vehicle body style.
	 * 
	 * @return	if the vehicle's body style is known and is supported by the parser, returns vehicle body style 
	 * 			string for the specific attribute value; otherwise, or if no HU ID was specified, 
	 * 			returns <code>null</code>.
	 */
	public String processVehicleBodyStyle() {
		String result = null;
		final StringBuilder bld;

		if (huId == null)
			return result;

		bld = new StringBuilder();
		String bstyle = getVehicleBodyStyle();

		if (bstyle != null) {
			String style = bstyle;
			if (style.equalsIgnoreCase("CAN_BodyStyle_FW")
					|| style.equalsIgnoreCase("CAN_BodyStyle_FV")) {
				bld.append("Sedan");
			} else if (style.equalsIgnoreCase("CAN_BodyStyle_FC")) {
				bld.append("Coupe");
			} else if (style.equalsIgnoreCase("CAN_BodyStyle_FS")) {
				bld.append("Wagon");
			} else if (style.equalsIgnoreCase("CAN_BodyStyle_FA")) {
				bld.append("Convertible");
			} else if (style.equalsIgnoreCase("CAN_BodyStyle_FR")) {
				bld.append("Roadster");
			} else if (style.equalsIgnoreCase("CAN_BodyStyle_FT")) {
				bld.append("Van");
			} else {
				bld.append("");
			}
		} else {
			MbLog.e(TAG, "Body style is not available");
		}
		// The same mapping as the static overload. This one reads the style for the current huId,
		// and an unknown or missing style gives null.
		result = bld.length() > 0 ? bld.toString() : null;
		return result;
	}

	/**
	 * Processes the vehicle name from the vehicle's car line. For a car line 
	 * containing "xxx", the vehicle line is used as well.
	 * 
	 * @return	vehicle name for a list of supported car lines; if given car line 
	 * 			isn't supported, returns <code>null</code>.
	 */
	@SuppressWarnings("incomplete-switch")
	public String processVehicleCarLine() {
		String result = null;
		final StringBuilder bld;

		if (huId == null)
			return result;

		bld = new StringBuilder();

		String carline = getVehicleCarLine();

		if (carline != null) {
			// Matching here is exact and case-sensitive, and the names are more specific than in
			// the static overload. "W205" gives "C Sedan" here but "C Class" there.
			switch (carline) {
			case "W176":
				bld.append("A Class");
				break;
			case "W246":
				bld.append("B Class");
				break;
			case "W242":
				bld.append("B Electric");
				break;
			case "W205":
				bld.append("C Sedan");
				break;
			case "S205":
				bld.append("C Wagon");
				break;
			case "C205":
			case "X205":
				bld.append("C Coupe");
				break;
			case "A205":
				bld.append("C Cabriolet");
				break;
			case "BR253":
			case "X253":
			case "W253":
				bld.append("GLC SUV");
				break;
			case "C253":
				bld.append("GLC Coupe");
				break;
			case "W212":
				bld.append("E Sedan");
				break;
			case "S212":
				bld.append("E Wagon");
				break;
			case "C207":
				bld.append("E Coupe");
				break;
			case "A207":
				bld.append("E Cabriolet");
				break;
			case "V212":
				bld.append("E Class");
				break;
			case "W222":
				bld.append("S Sedan");
				break;
			case "S222":
				bld.append("S Sedan");
				break;
			case "C222":
				bld.append("S Coupe");
				break;
			case "A217":
				bld.append("S Cabriolet");
				break;
			case "X222":
				bld.append("S Maybach");
				break;
			case "C117":
				bld.append("CLA Coupe");
				break;
			case "X117":
				bld.append("CLA Wagon");
				break;
			case "C218":
				bld.append("CLS Coupe");
				break;
			case "X218":
				bld.append("CLS Wagon");
				break;
			case "C217":
				bld.append("S Coupe");
				break;
			case "S217":
				bld.append("S Coupe");
				break;
			case "X156":
				bld.append("GLA SUV");
				break;
			case "C292":
				bld.append("GLE Coupe");
				break;
			case "S292":
				bld.append("GLE SUV");
				break;
			case "X292":
				bld.append("GLE SUV");
				break;
			case "X190":
			case "C190":
				bld.append("AMG GT");
				break;
			case "R172":
				bld.append("SLC Roadster");
				break;
			case "W166":
				bld.append("GLE SUV");
				break;
			case "X166":
				bld.append("GLS SUV");
				break;
			case "C166":
				bld.append("GLE Coupe");
				break;
			}

			// A car line containing "xxx" cannot equal any case label above, so the builder is
			// still empty here. The name then comes only from the vehicle line. Only BR253 and
			// BR190 produce a name; every other vehicle line leaves the result null.
			if (carline.contains("xxx")) {
				String vline = getVehicleVLine();

				MbLog.d(TAG, "Car Line " + carline + " Vehicle Line " + vline);

				// convertVehicleLine returns null for codes it does not list, so a missing or
				// unlisted vline leaves the builder empty.
				VehicleLine vehicleLine = vline == null ? null : convertVehicleLine(vline);
				if (vehicleLine != null)
				switch (vehicleLine) {
				case BR253:
					bld.append("GLC SUV");
					break;
				case BR190:
					bld.append("AMG GT");
					break;
				}
			}
		} else {
			MbLog.e(TAG, "Car line is not available");
		}

		result = bld.length() > 0 ? bld.toString() : null;
		return result;

	}

}
