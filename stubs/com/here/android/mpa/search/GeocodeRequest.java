// Stand-in for the HERE map SDK (not served by a registry): finds the places a text names, inside a search area.
// Without a map database it finds places given by their coordinates.
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeocodeRequest extends SearchRequest<List<GeocodeResult>> {
    private final String query;
    private int collectionSize = 10;
    private GeoCoordinate areaCenter;
    private int areaRadius;

    public GeocodeRequest(String query) { this.query = query; }

    public GeocodeRequest setCollectionSize(int size) {
        this.collectionSize = size;
        return this;
    }

    public GeocodeRequest setSearchArea(GeoCoordinate center, int radiusMeters) {
        this.areaCenter = center;
        this.areaRadius = radiusMeters;
        return this;
    }

    @Override
    List<GeocodeResult> answer() {
        List<GeocodeResult> results = new ArrayList<>();
        GeoCoordinate place = parseCoordinates(query);
        boolean inArea = place != null && (areaCenter == null || areaCenter.distanceTo(place) <= areaRadius);
        if (inArea && collectionSize > 0) {
            results.add(new GeocodeResult(describe(place), "coordinates", Collections.singletonMap("coordinates", 1f), 1f));
        }
        return results;
    }
}
