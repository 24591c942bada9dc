// Stand-in for the HERE map SDK (not served by a registry): a search request answered on the main thread.
// The stand-in has no map database: it reads coordinates ("48.137, 11.575") from queries and describes coordinates
// by their own numbers (reverse geocoding asks the places service, see ReverseGeocodeRequest).
package com.here.android.mpa.search;

import android.os.Handler;
import android.os.Looper;
import com.here.android.mpa.common.GeoCoordinate;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

abstract class SearchRequest<T> {
    private static final Pattern COORDINATES =
            Pattern.compile("^\\s*(-?\\d{1,2}(?:\\.\\d+)?)\\s*[,;\\s]\\s*(-?\\d{1,3}(?:\\.\\d+)?)\\s*$");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    /** Works out the answer; called on the main thread. */
    abstract T answer();

    public ErrorCode execute(final ResultListener<T> listener) {
        if (pending != null) return ErrorCode.BAD_REQUEST;
        pending = () -> {
            pending = null;
            listener.onCompleted(answer(), ErrorCode.NONE);
        };
        handler.post(pending);
        return ErrorCode.NONE;
    }

    public boolean cancel() {
        if (pending == null) return false;
        handler.removeCallbacks(pending);
        pending = null;
        return true;
    }

    static GeoCoordinate parseCoordinates(String text) {
        Matcher m = COORDINATES.matcher(text == null ? "" : text);
        if (!m.matches()) return null;
        double lat = Double.parseDouble(m.group(1)), lng = Double.parseDouble(m.group(2));
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) return null;
        return new GeoCoordinate(lat, lng);
    }

    static Location describe(GeoCoordinate coordinate) {
        String text = String.format(Locale.US, "%.5f, %.5f", coordinate.getLatitude(), coordinate.getLongitude());
        return new Location(coordinate, new Address().setText(text), TimeZone.getDefault());
    }
}
