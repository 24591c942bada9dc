/*
 * Holds one line of popup text with its alignment and a format string; all three stay null until
 * the three-argument constructor or the setters fill them.
 */
package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

public class PopupText {
    private MbEnums.Align alignment;
    private String format;
    private String text;

    public PopupText() {
    }

    /**
     * Stores the arguments as given, with no checks.
     */
    public PopupText(String text, MbEnums.Align alignment, String format) {
        this.text = text;
        this.alignment = alignment;
        this.format = format;
    }

    public MbEnums.Align getAlignment() {
        return this.alignment;
    }

    public String getFormat() {
        return this.format;
    }

    public String getText() {
        return this.text;
    }

    public void setAlignment(MbEnums.Align alignment) {
        this.alignment = alignment;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setText(String text) {
        this.text = text;
    }
}
