/*
 * Builds a GPX 1.1 document string for one waypoint held in a GpxWpt. writeXml opens the gpx root
 * with its schema attributes and an extension namespace that getNamespace picks from the
 * telematics value. It then writes the wpt element with name, comment, source and optional link,
 * plus the WptExtension block through writeExtensions, writeCategory, writeElement and
 * writeAttribute. All these helpers share one XmlSerializer and must run in document order, since
 * attributes are accepted only straight after their start tag. The name, cmt, src and link fields
 * are used only by equals, hashCode and the accessors; the XML comes from the GpxWpt.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.GpxWpt;
import com.ixtatia.companion.bluetooth.framework.LibUtils;
import com.ixtatia.companion.bluetooth.framework.MbConnectionManager;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class GPXDMessage {
    /**
     * Tag passed to MbLog for each error this class logs.
     */
    private final String logTag = GPXDMessage.class.getSimpleName();

    /**
     * Along with link, name and src, held only for equals, hashCode and the accessors; writeXml
     * takes the cmt text from the waypoint's app name instead.
     */
    private String cmt;
    /**
     * Source of everything writeXml emits; it must be non-null before writeXml runs, because lat
     * and lng are read from it with no check.
     */
    private GpxWpt gpxWpt;
    private String link;
    private String name;
    private String src;

    public GPXDMessage(GpxWpt gpxWpt) {
        this.gpxWpt = gpxWpt;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (GPXDMessage.class != obj.getClass()) {
            return false;
        }
        GPXDMessage gPXDMessage = (GPXDMessage) obj;
        if (this.name == null) {
            if (gPXDMessage.name != null) {
                return false;
            }
        } else if (!this.name.equals(gPXDMessage.name)) {
            return false;
        }
        if (this.cmt == null) {
            if (gPXDMessage.cmt != null) {
                return false;
            }
        } else if (!this.cmt.equals(gPXDMessage.cmt)) {
            return false;
        }
        if (this.src == null) {
            if (gPXDMessage.src != null) {
                return false;
            }
        } else if (!this.src.equals(gPXDMessage.src)) {
            return false;
        }
        if (this.link == null) {
            if (gPXDMessage.link != null) {
                return false;
            }
        } else if (!this.link.equals(gPXDMessage.link)) {
            return false;
        }
        if (this.gpxWpt == null) {
            if (gPXDMessage.gpxWpt != null) {
                return false;
            }
        } else if (!this.gpxWpt.equals(gPXDMessage.gpxWpt)) {
            return false;
        }
        return true;
    }

    public String getCmt() {
        return this.cmt;
    }

    public GpxWpt getGpxWpt() {
        return this.gpxWpt;
    }

    public String getLink() {
        return this.link;
    }

    public String getName() {
        return this.name;
    }

    public String getSrc() {
        return this.src;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the same five fields as equals with multiplier 17, a null field counting as 0;
        // with every field null the result is (0+17)*17*17*17*17 = 1419857.
        return (((((((((this.name == null ? 0 : this.name.hashCode()) + 17) * 17) + (this.cmt == null ? 0 : this.cmt.hashCode())) * 17) + (this.src == null ? 0 : this.src.hashCode())) * 17) + (this.link == null ? 0 : this.link.hashCode())) * 17) + (this.gpxWpt != null ? this.gpxWpt.hashCode() : 0);
    }

    public void setCmt(String cmt) {
        this.cmt = cmt;
    }

    public void setGpxWpt(GpxWpt gpxWpt) {
        this.gpxWpt = gpxWpt;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    private void addNamespace(XmlSerializer xmlSerializer, MbEnums.Telematics telematics) throws IOException {
        // The serializer is driven with an empty namespace and prefixed tag names, so the gpxd
        // prefix is declared by writing its xmlns attribute by hand.
        xmlSerializer.attribute("", "xmlns:gpxd", getNamespace(telematics));
    }

    /**
     * Maps the telematics value to an extension namespace URI: the five NTG5 variants share one,
     * the three NTG6 variants share another, and null or any other value gets the default branch's
     * URI.
     */
    String getNamespace(MbEnums.Telematics telematics) {
        if (telematics == null) {
            return "http://www.ixtatia.com/DaimlerGPXExtensions/V3.1";
        }
        switch (telematics) {
            case NTG5:
            case NTG5_1:
            case NTG5_2E:
            case NTG5_5H:
            case NTG5_5E:
                return "http://www.ixtatia.com/DaimlerGPXExtensions/V2.7.2";
            case NTG6M:
            case NTG6H:
            case NTG6E:
                return "http://www.ixtatia.com/DaimlerGPXExtensions/V2.9";
            default:
                return "http://www.ixtatia.com/DaimlerGPXExtensions/V3.1";
        }
    }

    /**
     * Returns whatever text was written before an IOException stopped serialization, so a caller
     * can receive a truncated document rather than an exception.
     */
    public String writeXml(MbEnums.Telematics telematics) {
        XmlSerializer newSerializer = Xml.newSerializer();
        StringWriter stringWriter = new StringWriter(200);
        try {
            newSerializer.setOutput(stringWriter);
            newSerializer.startTag("", "gpx:gpx");
            newSerializer.attribute("", "creator", "");
            newSerializer.attribute("", "version", "1.1");
            newSerializer.attribute("", "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
            newSerializer.attribute("", "xmlns:gpx", "http://www.topografix.com/GPX/1/1");
            newSerializer.attribute("", "xsi:schemaLocation", "http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd");
            // Must precede any child tag, because XmlSerializer accepts attributes only directly
            // after startTag.
            addNamespace(newSerializer, telematics);
            String lat = this.gpxWpt.getLat();
            String lng = this.gpxWpt.getLng();
            // Null or whitespace-only coordinates, e.g. lat = "  " which trims to length 0, skip
            // the whole wpt element, leaving just the gpx root in the output.
            if (lat == null || lng == null || lat.trim().length() <= 0 || lng.trim().length() <= 0) {
                MbLog.e(this.logTag, "WptExtenstion lat and lng not found");
            } else {
                try {
                    newSerializer.startTag("", "gpx:wpt");
                    newSerializer.attribute("", "lat", lat);
                    newSerializer.attribute("", "lon", lng);
                    // Line feeds are removed after trimming so the name stays on one line; a null
                    // destination name throws here and is caught below.
                    writeElement(newSerializer, "gpx:name", null, this.gpxWpt.getDestinationName().trim().replaceAll("\n", ""));
                    writeElement(newSerializer, "gpx:cmt", null, this.gpxWpt.getAppName());
                    // When the connection manager's flag is on, the device name first passes
                    // through LibUtils.excludeMetaCharacters before being trimmed.
                    if (MbConnectionManager.getInstance().isEscapeSpecialCharactersEnabled()) {
                        writeElement(newSerializer, "gpx:src", null, LibUtils.excludeMetaCharacters(this.gpxWpt.getDeviceName()).trim().replaceAll("\n", ""));
                    } else {
                        writeElement(newSerializer, "gpx:src", null, this.gpxWpt.getDeviceName().trim().replaceAll("\n", ""));
                    }
                    if (this.gpxWpt.getLink() != null) {
                        // Given an attribute name, writeElement emits an empty link element
                        // carrying the value as href.
                        writeElement(newSerializer, "gpx:link", "href", this.gpxWpt.getLink());
                    }
                    WptExtension wptExtension = this.gpxWpt.getWptExtension();
                    if (wptExtension != null) {
                        writeExtensions(newSerializer, wptExtension, telematics);
                    }
                } catch (Exception e) {
                    MbLog.e(this.logTag, "Error while writing XML message " + e.toString());
                }
                newSerializer.endTag("", "gpx:wpt");
            }
            newSerializer.endTag("", "gpx:gpx");
            newSerializer.flush();
        } catch (IOException e2) {
            MbLog.e(this.logTag, "error writeXml() " + e2);
        }
        return stringWriter.toString();
    }

    private void writeAttribute(XmlSerializer xmlSerializer, String name, String value) {
        // Skips null and empty values, but unlike writeElement it writes a whitespace-only value
        // as is; an IOException is logged, not rethrown.
        if (value != null && value.length() > 0) {
            try {
                xmlSerializer.attribute("", name, value);
            } catch (IOException e) {
                MbLog.e(this.logTag, e.toString());
            }
        }
    }

    private void writeCategory(XmlSerializer xmlSerializer, WptExtension wptExtension, MbEnums.Telematics telematics) {
        // With no telematics value, or one that reports no POI category support, the category
        // becomes an empty string, which makes writeElement skip the element; so POICategory
        // appears only for a supporting value and a non-blank category.
        boolean supportsPoiCategory = telematics != null ? telematics.supportsPoiCategory() : false;
        String category = wptExtension.getCategory();
        if (!supportsPoiCategory || category == null) {
            writeElement(xmlSerializer, "gpxd:POICategory", "Cat", "");
        } else {
            writeElement(xmlSerializer, "gpxd:POICategory", "Cat", category);
        }
    }

    /**
     * With no attribute name, writes an element with value as its text. With an attribute name,
     * writes an empty element carrying value as that attribute, and writes nothing when value is
     * null or blank. An IOException is printed, not rethrown.
     */
    private void writeElement(XmlSerializer xmlSerializer, String tag, String attributeName, String value) {
        try {
            if (attributeName == null) {
                xmlSerializer.startTag("", tag).text(value).endTag("", tag);
            } else if (value != null && value.trim().length() > 0) {
                xmlSerializer.startTag("", tag).attribute("", attributeName, value).endTag("", tag);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the extension children in a fixed order: icon, category, activity, presentation,
     * address, phone. The Activity and Address start tags are written even when every attribute is
     * skipped, and getActivity and getAddress must be non-null or the NullPointerException reaches
     * the catch in writeXml.
     */
    private void writeExtensions(XmlSerializer xmlSerializer, WptExtension wptExtension, MbEnums.Telematics telematics) throws IOException {
        xmlSerializer.startTag("", "gpx:extensions");
        xmlSerializer.startTag("", "gpxd:WptExtension");
        writeElement(xmlSerializer, "gpxd:WptIconId", "IconId", wptExtension.getIconId());
        writeCategory(xmlSerializer, wptExtension, telematics);
        xmlSerializer.startTag("", "gpxd:Activity");
        writeAttribute(xmlSerializer, "Active", wptExtension.getActivity().getActive());
        writeAttribute(xmlSerializer, "Level", wptExtension.getActivity().getLevel());
        writeAttribute(xmlSerializer, "Unit", wptExtension.getActivity().getUnit());
        writeAttribute(xmlSerializer, "Value", wptExtension.getActivity().getValue());
        xmlSerializer.endTag("", "gpxd:Activity");
        // String.valueOf turns any value into text, so ShowOnMap is written unless that text is
        // blank.
        writeElement(xmlSerializer, "gpxd:Presentation", "ShowOnMap", String.valueOf(wptExtension.getPresentation()));
        xmlSerializer.startTag("", "gpxd:Address");
        writeAttribute(xmlSerializer, "ISO", wptExtension.getAddress().getIso());
        writeAttribute(xmlSerializer, "Country", wptExtension.getAddress().getCountry());
        writeAttribute(xmlSerializer, "State", wptExtension.getAddress().getState());
        writeAttribute(xmlSerializer, "City", wptExtension.getAddress().getCity());
        writeAttribute(xmlSerializer, "CityCenter", wptExtension.getAddress().getCityCenter());
        writeAttribute(xmlSerializer, "Street", wptExtension.getAddress().getStreet());
        writeAttribute(xmlSerializer, "Street2", wptExtension.getAddress().getStreet2());
        writeAttribute(xmlSerializer, "HouseNo", wptExtension.getAddress().getHouseNo());
        writeAttribute(xmlSerializer, "ZIP", wptExtension.getAddress().getZip());
        xmlSerializer.endTag("", "gpxd:Address");
        writeElement(xmlSerializer, "gpxd:Phone", "Default", wptExtension.getPhone());
        xmlSerializer.endTag("", "gpxd:WptExtension");
        xmlSerializer.endTag("", "gpx:extensions");
    }
}
