// Stand-in for the HERE map SDK (not served by a registry): the address of a coordinate, that of the place nearest to
// it as the map provider's places service (the system property mymap.placesUrl) answers it. Without that setting, or
// when the service can't be reached or knows no place, the address is the coordinate's own text.
package com.here.android.mpa.search;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.here.android.mpa.common.GeoCoordinate;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.TimeZone;

public class ReverseGeocodeRequest extends SearchRequest<Location> {
    private final GeoCoordinate coordinate;

    public ReverseGeocodeRequest(GeoCoordinate coordinate) { this.coordinate = coordinate; }

    @Override
    Location answer() {
        String places = System.getProperty("mymap.placesUrl");
        if (places == null) return describe(coordinate);
        String at = String.format(Locale.US, "%f,%f", coordinate.getLatitude(), coordinate.getLongitude());
        JsonArray items;
        try (Reader reader = new InputStreamReader(new URL(places + "places/v1/revgeocode?at=" + at).openStream(), StandardCharsets.UTF_8)) {
            items = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("items");
        } catch (IOException e) {
            return describe(coordinate);
        }
        if (items.size() == 0) return describe(coordinate);
        JsonObject address = items.get(0).getAsJsonObject().getAsJsonObject("address");
        return new Location(coordinate, new Address()
                .setStreet(address.get("street").getAsString())
                .setHouseNumber(address.get("houseNumber").getAsString())
                .setPostalCode(address.get("postalCode").getAsString())
                .setCity(address.get("city").getAsString())
                .setText(address.get("label").getAsString()), TimeZone.getDefault());
    }
}
