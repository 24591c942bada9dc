/*
 * Pairs a vehicle data type with the response string received for it, both replaceable through
 * setters.
 */
package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

public class VehicleDataResponse {

	private String response;
	private MbEnums.VehicleDataType type;

	public VehicleDataResponse(MbEnums.VehicleDataType type, String response) {
		this.type = type;
		this.response = response;
	}

	public String getResponse() {
		return response;
	}

	public MbEnums.VehicleDataType getType() {
		return type;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public void setType(MbEnums.VehicleDataType type) {
		this.type = type;
	}

}
