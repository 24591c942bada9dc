package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

import java.io.Serializable;

/**
 * Describes the connected vehicle: head-unit identity, version, carline, line, body style, VIN and
 * a telematics entry that also carries the screen size. The screen size has no field of its own
 * and is read and written only through the telematics object. The getters substitute NOT_SUPPORTED
 * and ScreenSize.UNKNOWN when no telematics entry is set.
 */
public class VehicleModel implements Serializable {

	/**
	 * String fields start empty, so the no-argument constructor yields empty strings rather than
	 * nulls.
	 */
	private String huIdentifier = "";
	private String version = "";
	private String carline = "";
	private MbEnums.Telematics telematics;

	private String vline = "";
	private String bstyle = "";
	private String vin = "";

	public VehicleModel() {
	}

	public VehicleModel(String huIdentifier, String version, String carline, String telematics, int screenSize, String vline, String bstyle, String vin) {

		this.huIdentifier = huIdentifier;
		this.version = version;
		this.carline = carline;
		this.telematics = MbEnums.Telematics.getByCodeName(telematics);
		// The screenSize argument is stored on the looked-up telematics object.
		this.telematics.setScreenSize(screenSize);
		this.vline = vline;
		this.bstyle = bstyle;
		this.vin = vin;
	}

	public String getBstyle() {
		return bstyle;
	}

	public String getCarline() {
		return carline;
	}

	public String getHuIdentifier() {
		return huIdentifier;
	}

	public MbEnums.ScreenSize getScreenSize() {
		// getScreenSize returns the unknown size whenever telematics is unset.
		return telematics != null ? telematics.getScreenSize() : MbEnums.ScreenSize.UNKNOWN;
	}

	public MbEnums.Telematics getTelematics() {
		return telematics == null ? MbEnums.Telematics.NOT_SUPPORTED : telematics;
	}

	public String getVersion() {
		return version;
	}

	public String getVin() {
		return vin;
	}

	public String getVline() {
		return vline;
	}

	public void setBstyle(String dialogBstyle) {
		this.bstyle = dialogBstyle;
	}

	public void setCarline(String dialogCarline) {
		this.carline = dialogCarline;
	}

	public void setHuIdentifier(String dialogHuIdentifier) {
		this.huIdentifier = dialogHuIdentifier;
	}

	/**
	 * Does nothing while telematics is null; otherwise a parsable value such as "7" stores 7, and
	 * one that Integer.parseInt rejects, such as "abc" or null, stores 0.
	 */
	public void setScreenSize(String value) {
		if (telematics != null) {
			try {
				telematics.setScreenSize(Integer.parseInt(value));
			}
			catch (NumberFormatException ex) {
				telematics.setScreenSize(0);
			}
		}
	}

	/**
	 * Replacing the telematics entry drops the screen size held by the previous one.
	 */
	public void setTelematics(String codeName) {
		this.telematics = MbEnums.Telematics.getByCodeName(codeName);
	}

	public void setVersion(String dialogVersion) {
		this.version = dialogVersion;
	}

	public void setVin(String dialogVin) {
		this.vin = dialogVin;
	}

	public void setVline(String vline) {
		this.vline = vline;
	}

	@Override
	public String toString() {
		// Prints the telematics field as stored, so it shows null where getTelematics would return
		// NOT_SUPPORTED.
		return "VehicleModel{" +
			   "huIdentifier='" + huIdentifier + '\'' +
			   ", version='" + version + '\'' +
			   ", carline='" + carline + '\'' +
			   ", telematics=" + telematics +
			   ", vline='" + vline + '\'' +
			   ", bstyle='" + bstyle + '\'' +
			   ", vin='" + vin + '\'' +
			   '}';
	}
}
