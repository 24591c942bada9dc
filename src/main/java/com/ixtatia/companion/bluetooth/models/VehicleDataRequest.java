/*
 * Builds a vehicle-data-request XML element naming one vehicle data type and serves as a value
 * object keyed on that type. equals and hashCode both depend only on the type, so requests for the
 * same type match in hash-based collections.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class VehicleDataRequest {

	private final String logTag = VehicleDataRequest.class.getSimpleName();

	private MbEnums.VehicleDataType vehicleDataType;

	public VehicleDataRequest(MbEnums.VehicleDataType vehicleDataType) {
		this.vehicleDataType = vehicleDataType;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact class, so a subclass instance never equals a VehicleDataRequest.
		if (VehicleDataRequest.class != obj.getClass())
			return false;
		VehicleDataRequest other = (VehicleDataRequest) obj;
		if (vehicleDataType == null) {
			if (other.vehicleDataType != null)
				return false;
		}
		else if (vehicleDataType != other.vehicleDataType)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With a null type the hash is 31; otherwise it is 31 plus the type's hash, so equal
		// requests always hash alike.
		result = prime * result + ((vehicleDataType == null) ? 0 : vehicleDataType.hashCode());
		return result;
	}

	public String writeXml() {
		XmlSerializer xmlSerializer = Xml.newSerializer();
		StringWriter writer = new StringWriter(80);

		try {
			xmlSerializer.setOutput(writer);
			xmlSerializer.startTag("", "vehicle-data-request");

			// The attribute is omitted when the type is null or its text is blank.
			if (vehicleDataType != null && vehicleDataType.toString().trim().length() > 0)
				xmlSerializer.attribute("", "request", vehicleDataType.toString());

			xmlSerializer.endTag("", "vehicle-data-request");

			xmlSerializer.flush();

		}
		catch (IOException e) {
			MbLog.e(logTag, "error writeXml(): " + e);
		}

		return writer.toString();
	}

}
