/*
 * Serializes an acknowledgement for one vehicle data type as a single empty vehicle-data-ack XML
 * element. The type, when present, goes into the request attribute. Serialization errors are
 * logged rather than thrown.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class VehicleDataAck {
	private static final String logTag = AuthResponse.class.getSimpleName();

	private MbEnums.VehicleDataType vehicleDataType;

	public VehicleDataAck(MbEnums.VehicleDataType vehicleDataType) {
		this.vehicleDataType = vehicleDataType;
	}

	public MbEnums.VehicleDataType getVehicleDataType() {
		return vehicleDataType;
	}

	public void setVehicleDataType(MbEnums.VehicleDataType vehicleDataType) {
		this.vehicleDataType = vehicleDataType;
	}

	public String writeXml() {
		// setOutput must be called before any tag is written, and flush must come before reading
		// the writer, or the text may be incomplete.
		XmlSerializer xmlSerializer = Xml.newSerializer();
		StringWriter writer = new StringWriter(80);

		try {
			xmlSerializer.setOutput(writer);
			xmlSerializer.startTag("", "vehicle-data-ack");

			// Leaves the attribute out for a null type or one whose text is blank, so the element
			// can be written with no attributes at all.
			if (vehicleDataType != null && vehicleDataType.toString().trim().length() > 0)
				xmlSerializer.attribute("", "request", vehicleDataType.toString());

			xmlSerializer.endTag("", "vehicle-data-ack");

			xmlSerializer.flush();

			return writer.toString();

		} catch (IllegalArgumentException e) {
			// After any of these failures the method falls through and returns whatever text
			// reached the writer, which may be empty or partial XML.
			MbLog.e(logTag, "error while writing xml", e);
		} catch (IllegalStateException e) {
			MbLog.e(logTag, "error while writing xml", e);
		} catch (IOException e) {
			MbLog.e(logTag, "error while writing xml", e);
		}
		return writer.toString();
	}
}
