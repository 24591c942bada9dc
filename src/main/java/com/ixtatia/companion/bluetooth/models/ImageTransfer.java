/*
 * Describes an image sent in parts, with its format, byte size, part count, checksum and
 * identifier, and renders that description as one empty image-transfer XML element. writeXml adds
 * each attribute only when its value is present: non-blank for the three strings and greater than
 * zero for the two counts. The setters can change any value between calls, and each call builds
 * its output from the current fields.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class ImageTransfer {
    private String checksum;
    private String format;
    private String imageIdentifier;
    private int parts;
    private int size;

    /**
     * Tag passed to MbLog for each serialization error.
     */
    private final String logTag = ImageTransfer.class.getSimpleName();

    /**
     * Stores the values as given with no checks; writeXml later decides which of them appear.
     */
    public ImageTransfer(String format, int size, int parts, String checksum, String imageIdentifier) {
        this.format = format;
        this.size = size;
        this.parts = parts;
        this.checksum = checksum;
        this.imageIdentifier = imageIdentifier;
    }

    public String getChecksum() {
        return this.checksum;
    }

    public String getFormat() {
        return this.format;
    }

    public String getImageIdentifier() {
        return this.imageIdentifier;
    }

    public int getParts() {
        return this.parts;
    }

    public int getSize() {
        return this.size;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setImageIdentifier(String imageIdentifier) {
        this.imageIdentifier = imageIdentifier;
    }

    public void setParts(int parts) {
        this.parts = parts;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Creates a fresh serializer and writer per call, so no XML state is kept between calls.
     */
    public String writeXml() {
        XmlSerializer newSerializer = Xml.newSerializer();
        StringWriter stringWriter = new StringWriter(200);
        try {
            newSerializer.setOutput(stringWriter);
            newSerializer.startTag("", "image-transfer");
            if (this.format != null && this.format.trim().length() > 0) {
                newSerializer.attribute("", "format", this.format);
            }
            // Zero or negative counts are left out, e.g. size 0 with parts 3 yields only parts="3"
            // among the numeric attributes.
            if (this.size > 0) {
                newSerializer.attribute("", "size", String.valueOf(this.size));
            }
            if (this.parts > 0) {
                newSerializer.attribute("", "parts", String.valueOf(this.parts));
            }
            if (this.checksum != null && this.checksum.trim().length() > 0) {
                newSerializer.attribute("", "checksum", this.checksum);
            }
            if (this.imageIdentifier != null && this.imageIdentifier.trim().length() > 0) {
                newSerializer.attribute("", "imageIdentifier", this.imageIdentifier);
            }
            newSerializer.endTag("", "image-transfer");
            newSerializer.flush();
        } catch (IllegalArgumentException e) {
            MbLog.e(this.logTag, "error while writing xml", e);
        } catch (IllegalStateException e2) {
            MbLog.e(this.logTag, "error while writing xml", e2);
        } catch (IOException e3) {
            MbLog.e(this.logTag, "error while writing xml", e3);
        }
        return stringWriter.toString();
    }
}
