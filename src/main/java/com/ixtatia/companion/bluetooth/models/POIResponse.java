/*
 * Holds the result of a point-of-interest request, made up of the request kind, a format and a
 * count. writeXml renders it as a poi-response DOM element and turns that into a string through
 * LibUtils.docToString. The constructor sets the fields once and nothing changes them afterwards.
 * equals compares all three fields, while hashCode uses only request and format, which still gives
 * equal objects equal hashes.
 */
package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.LibUtils;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class POIResponse {

	private int count;
	private MbEnums.FormatType format;
	private MbEnums.POIRequestType request;

	public POIResponse(MbEnums.POIRequestType request, MbEnums.FormatType format, int count) {
		this.request = request == null ? null : request;
		this.format = format == null ? null : format;
		this.count = count == 0 ? 0 : count;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (POIResponse.class != obj.getClass()) {
			return false;
		}
		POIResponse other = (POIResponse) obj;
		if (this.request == null) {
			if (other.request != null) {
				return false;
			}
		} else if (!this.request.equals(other.request)) {
			return false;
		}
		if (this.format == null) {
			if (other.format != null) {
				return false;
			}
		} else if (!this.format.equals(other.format)) {
			return false;
		}
		// count is a primitive, so the zero branch and the general branch both come down to a
		// plain equality test.
		if (this.count == 0) {
			if (other.count != 0) {
				return false;
			}
		} else if (this.count != other.count) {
			return false;
		}
		return true;
	}

	public int getCount() {
		return this.count;
	}

	public MbEnums.FormatType getFormat() {
		return this.format;
	}

	public MbEnums.POIRequestType getRequest() {
		return this.request;
	}

	@Override
	public int hashCode() {
		int formatHash = 0;
		// count is left out of the hash. With request and format both null the result is (0+31)*31
		// = 961.
		int hashCode = ((this.request == null ? 0 : this.request.hashCode()) + 31) * 31;
		if (this.format != null) {
			formatHash = this.format.hashCode();
		}
		return hashCode + formatHash;
	}

	public String writeXml() {
		String data = "";
		try {
			Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element rootElement = xml.createElement("poi-response");
			xml.appendChild(rootElement);
			if (this.request != null && this.request.toString().trim().length() > 0) {
				Attr attr_request = xml.createAttribute("request");
				attr_request.setValue(this.request.toString());
				rootElement.setAttributeNode(attr_request);
			}
			if (this.format != null && this.format.toString().trim().length() > 0) {
				Attr attr_format = xml.createAttribute("format");
				attr_format.setValue(this.format.toString());
				rootElement.setAttributeNode(attr_format);
			}
			// count is always written, even when it is zero, while request and format are skipped
			// when they are null or blank.
			Attr attr_count = xml.createAttribute("count");
			attr_count.setValue(this.count + "");
			rootElement.setAttributeNode(attr_count);
			data = LibUtils.docToString(xml);
			return data;
		} catch (ParserConfigurationException e) {
			// If no DocumentBuilder can be created, the stack trace is printed and the empty
			// string is returned.
			e.printStackTrace();
			return data;
		}
	}
}
