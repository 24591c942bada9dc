package com.ixtatia.companion.bluetooth.framework;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Conversions shared by the head unit link: hex bytes, images as Base64 text, XML documents, names
 * shown in the car and database time stamps.
 */
public class LibUtils {

    private static final String TAG = LibUtils.class.getSimpleName();

    /**
     * Two upper-case hex digits, so 0xFF gives "FF" and 5 gives "05".
     */
    public static String convertByteToHexString(byte value) {
        return String.format(Locale.US, "%02X", value & 0xFF);
    }

    /**
     * The bitmap as PNG in Base64 without line breaks; null for no bitmap.
     */
    public static String convertBitmapToString(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The reverse of convertBitmapToString; null when the text is not an image.
     */
    public static Bitmap convertStringToBitmap(String encoded) {
        try {
            byte[] bytes = Base64.decode(encoded, Base64.NO_WRAP);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            MbLog.e(TAG, "Not an encoded image", e);
            return null;
        }
    }

    /**
     * The document as XML text without a declaration, as the other messages are written.
     */
    public static String docToString(Document document) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(document), new StreamResult(writer));
            return writer.toString();
        } catch (TransformerException e) {
            MbLog.e(TAG, "Failed to write XML document", e);
            return "";
        }
    }

    /**
     * Keeps letters, digits, spaces, dots, dashes and underscores; every other character is dropped.
     */
    public static String excludeMetaCharacters(String text) {
        return text.replaceAll("[^\\p{L}\\p{N} ._-]", "");
    }

    /**
     * The app name that the head unit shows, as given to LibFramework.setAppName.
     */
    public static String getAppDisplayName() {
        return LibFramework.getAppName();
    }

    /**
     * The phone's Bluetooth name, which the head unit knows it by; the model name when Bluetooth
     * does not tell it.
     */
    public static String getDeviceName() {
        String name = null;
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                name = adapter.getName();
            }
        } catch (SecurityException e) {
            MbLog.e(TAG, "Bluetooth name not readable: " + e);
        }
        return name != null && name.trim().length() > 0 ? name : Build.MODEL;
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss" in the device's time zone, the form the database helper parses back.
     */
    public static String getTimeStampStringForDatabase() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
