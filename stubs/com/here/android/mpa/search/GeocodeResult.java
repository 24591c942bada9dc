// Stand-in for the HERE map SDK (not served by a registry): a place that matched a geocoding query.
package com.here.android.mpa.search;

import java.util.Map;

public class GeocodeResult {
    private final Location location;
    private final String matchLevel;
    private final Map<String, Float> matchQuality;
    private final Float relevance;

    public GeocodeResult(Location location, String matchLevel, Map<String, Float> matchQuality, Float relevance) {
        this.location = location;
        this.matchLevel = matchLevel;
        this.matchQuality = matchQuality;
        this.relevance = relevance;
    }

    public Location getLocation() { return location; }

    public String getMatchLevel() { return matchLevel; }

    public Map<String, Float> getMatchQuality() { return matchQuality; }

    public Float getRelevance() { return relevance; }
}
