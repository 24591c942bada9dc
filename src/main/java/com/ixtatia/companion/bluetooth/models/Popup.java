/*
 * Carries the contents of a popup: header, body and footer texts, a list of button commands, an
 * optional bitmap with its compression format and quality, and a timeout. The full constructor and
 * setButtons derive numberOfButtons from the button list, and a null list gives 0.
 * setNumberOfButtons can change the count without changing the list. The no-argument constructor
 * keeps the defaults of PNG, quality 100 and timeout 30, with no buttons.
 */
package com.ixtatia.companion.bluetooth.models;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class Popup {
    private ArrayList<String> buttons;
    private Bitmap image = null;
    private Bitmap.CompressFormat imageFormat = Bitmap.CompressFormat.PNG;
    private PopupText body;
    private PopupText footer;
    private PopupText header;
    private int numberOfButtons;
    private int quality = 100;
    private int timeout = 30;

    public Popup() {
    }

    /**
     * Every argument replaces the field defaults, so a null imageFormat or zero quality replaces
     * PNG and 100.
     */
    public Popup(ArrayList<String> buttonCmds, PopupText header, PopupText body, PopupText footer, Bitmap bitmap, int quality, Bitmap.CompressFormat imageFormat, int timeout) {
        this.buttons = buttonCmds;
        this.numberOfButtons = buttonCmds != null ? buttonCmds.size() : 0;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.image = bitmap;
        this.quality = quality;
        this.imageFormat = imageFormat;
        this.timeout = timeout;
    }

    public PopupText getBody() {
        return this.body;
    }

    public ArrayList<String> getButtons() {
        return this.buttons;
    }

    public PopupText getFooter() {
        return this.footer;
    }

    public PopupText getHeader() {
        return this.header;
    }

    public Bitmap getImage() {
        return this.image;
    }

    public Bitmap.CompressFormat getImageFormat() {
        return this.imageFormat;
    }

    public int getNumberOfButtons() {
        return this.numberOfButtons;
    }

    public int getQuality() {
        return this.quality;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public void setBody(PopupText body) {
        this.body = body;
    }

    public void setButtons(ArrayList<String> buttons) {
        this.buttons = buttons;
        // Recomputes the count from the new list, so three commands give 3 and null gives 0.
        this.numberOfButtons = buttons != null ? buttons.size() : 0;
    }

    public void setFooter(PopupText footer) {
        this.footer = footer;
    }

    public void setHeader(PopupText header) {
        this.header = header;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setImageFormat(Bitmap.CompressFormat imageFormat) {
        this.imageFormat = imageFormat;
    }

    /**
     * Overwrites the count without touching the button list, so the two can disagree until
     * setButtons is called again.
     */
    public void setNumberOfButtons(int numberOfButtons) {
        this.numberOfButtons = numberOfButtons;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
