/*
 * Describes a generic popup request and serializes it as one request-generic-pop-up XML element
 * whose data sits entirely in attributes. The constructor sets the id, the button count and
 * commands, the image identifier and the timeout. Header, body and footer are added afterwards
 * through their setters, each of which takes text, alignment and format together. writeXml reads
 * all fields when called, skips anything unset, and emits attributes in a fixed order: id,
 * buttons, numbered button commands, image, timeout, then the header, body and footer groups.
 */
package com.ixtatia.companion.bluetooth.models;

import android.text.TextUtils;
import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

import org.xmlpull.v1.XmlSerializer;

public class RequestGenericPopUp {
	private ArrayList<String> buttonCmds;
	private MbEnums.Align bodyAlign;
	private String bodyText;
	private String bodyTextFormat;
	private MbEnums.Align footerAlign;
	private String footerText;
	private String footerTextFormat;
	private MbEnums.Align headerAlign;
	private String headerText;
	private String headerTextFormat;
	private String imgId;
	private final String logTag = RequestGenericPopUp.class.getSimpleName();
	private int numberOfButtons;
	private String popUpId;
	private int timeOut;

	/**
	 * Goes through the public setters, so the fields get no extra checks; the button count is
	 * taken as given and not derived from buttonCmds.
	 */
	public RequestGenericPopUp(String popUpId, int numberOfButtons, ArrayList<String> buttonCmds, String imgId, int timeOut) {
		setTimeOut(timeOut);
		setPopUpId(popUpId);
		setNumberOfButtons(numberOfButtons);
		setImgId(imgId);
		setButtonCmds(buttonCmds);
	}

	public MbEnums.Align getBodyAlign() {
		return this.bodyAlign;
	}

	public String getBodyText() {
		return this.bodyText;
	}

	public String getBodyTextFormat() {
		return this.bodyTextFormat;
	}

	public ArrayList<String> getButtonCmds() {
		return this.buttonCmds;
	}

	public MbEnums.Align getFooterAlign() {
		return this.footerAlign;
	}

	public String getFooterText() {
		return this.footerText;
	}

	public String getFooterTextFormat() {
		return this.footerTextFormat;
	}

	public MbEnums.Align getHeaderAlign() {
		return this.headerAlign;
	}

	public String getHeaderText() {
		return this.headerText;
	}

	public String getHeaderTextFormat() {
		return this.headerTextFormat;
	}

	public String getImgId() {
		return this.imgId;
	}

	public int getNumberOfButtons() {
		return this.numberOfButtons;
	}

	public String getPopUpId() {
		return this.popUpId;
	}

	public int getTimeOut() {
		return this.timeOut;
	}

	/**
	 * Replaces all three body values together; null or empty text makes writeXml leave out the
	 * whole body group.
	 */
	public void setBody(String bodyText, MbEnums.Align bodyAlign, String textFormat) {
		this.bodyText = bodyText;
		this.bodyAlign = bodyAlign;
		this.bodyTextFormat = textFormat;
	}

	public void setButtonCmds(ArrayList<String> buttonCmds) {
		this.buttonCmds = buttonCmds;
	}

	public void setFooter(String footerText, MbEnums.Align footerAlign, String footerTextFormat) {
		this.footerText = footerText;
		this.footerAlign = footerAlign;
		this.footerTextFormat = footerTextFormat;
	}

	public void setHeader(String headerText, MbEnums.Align headerAlign, String headerTextFormat) {
		this.headerText = headerText;
		this.headerAlign = headerAlign;
		this.headerTextFormat = headerTextFormat;
	}

	public void setImgId(String imgId) {
		this.imgId = imgId;
	}

	public void setNumberOfButtons(int numberOfButtons) {
		this.numberOfButtons = numberOfButtons;
	}

	public void setPopUpId(String popUpId) {
		this.popUpId = popUpId;
	}

	public void setTimeOut(int timeOut) {
		this.timeOut = timeOut;
	}

	public String writeXml() {
		XmlSerializer s = Xml.newSerializer();
		// The capacity of 300 is only the starting buffer size.
		StringWriter writer = new StringWriter(300);
		try {
			s.setOutput(writer);
			s.startTag("", "request-generic-pop-up");

			if (!(this.popUpId == null || this.popUpId.length() <= 0 || this.popUpId == null || this.popUpId.length() <= 0)) {
				s.attribute("", "id", this.popUpId);
			}

			// The buttons attribute reflects numberOfButtons, not the list size, and is skipped
			// when that count is zero or negative.
			if (this.numberOfButtons > 0) {
				s.attribute("", "buttons", this.numberOfButtons + "");
			}

			if (!(this.buttonCmds == null || this.buttonCmds.size() <= 0 || this.buttonCmds == null || this.buttonCmds.size() <= 0)) {
				// Commands get names numbered from 1 in list order, so ["OK", "CANCEL"] yields
				// button1="OK" and button2="CANCEL".
				for (int i = 0; i < this.buttonCmds.size(); i++) {
					s.attribute("", "button" + (i + 1), this.buttonCmds.get(i));
				}
			}

			if (!(this.imgId == null || this.imgId.length() <= 0 || this.imgId == null || this.imgId.length() <= 0)) {
				s.attribute("", "imageIdentifier", this.imgId);
			}

			// A timeout of zero or less is left out rather than written.
			if (this.timeOut > 0) {
				s.attribute("", "timeout", this.timeOut + "");
			}

			// The header group is emitted only when the header text is non-empty, so a header with
			// only an alignment or a format set produces nothing.
			if (!(this.headerText == null || TextUtils.isEmpty(this.headerText) || this.headerText == null || TextUtils.isEmpty(this.headerText))) {
				s.attribute("", "header", this.headerText);
				// A missing alignment falls back to CENTER, and name() writes the constant's
				// declared name whatever its toString returns.
				MbEnums.Align align = this.headerAlign != null ? this.headerAlign : MbEnums.Align.CENTER;
				s.attribute("", "header_align", align.name());
				// A null format is left out, but an empty string is still written as an empty
				// attribute.
				if (this.headerTextFormat != null) {
					s.attribute("", "header_textformat", this.headerTextFormat);
				}
			}

			// Same rules as the header: the text is required, alignment defaults to CENTER, and
			// a null format is left out.
			if (!(this.bodyText == null || TextUtils.isEmpty(this.bodyText) || this.bodyText == null || TextUtils.isEmpty(this.bodyText))) {
				s.attribute("", "body", this.bodyText);
				MbEnums.Align align = this.bodyAlign != null ? this.bodyAlign : MbEnums.Align.CENTER;
				s.attribute("", "body_align", align.name());
				if (this.bodyTextFormat != null) {
					s.attribute("", "body_textformat", this.bodyTextFormat);
				}
			}

			// The footer is the last group; it needs non-empty text, falls back to CENTER
			// alignment and drops a null format.
			if (!(this.footerText == null || TextUtils.isEmpty(this.footerText) || this.footerText == null || TextUtils.isEmpty(this.footerText))) {
				s.attribute("", "footer", this.footerText);
				MbEnums.Align align = this.footerAlign != null ? this.footerAlign : MbEnums.Align.CENTER;
				s.attribute("", "footer_align", align.name());
				if (this.footerTextFormat != null) {
					s.attribute("", "footer_textformat", this.footerTextFormat);
				}
			}
			s.endTag("", "request-generic-pop-up");
			// flush writes any pending output to the StringWriter before toString reads it.
			s.flush();
		} catch (IllegalArgumentException e) {
			// Each of these three serializer errors is logged with its exception, and the method
			// returns whatever was already written, which may be a partial element.
			MbLog.e(this.logTag, "error while writing xml", e);
		} catch (IllegalStateException e) {
			MbLog.e(this.logTag, "error while writing xml", e);
		} catch (IOException e) {
			MbLog.e(this.logTag, "error while writing xml", e);
		}
		return writer.toString();
	}
}
