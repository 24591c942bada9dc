// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the countries the server supports, by document type.
package com.ixrerex.nv.models;

import com.ixrerex.nv.data.country.Country;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CountryModel implements Serializable {
    /** The document types that each country issues. */
    private final Map<Country, Set<String>> documentTypes = new LinkedHashMap<>();

    public void add(Country country, Set<String> types) {
        documentTypes.put(country, types);
    }

    /**
     * The countries that issue one of the supported document types. The verification and extraction
     * flags and the variant don't narrow the list further here.
     */
    public List<Country> getCountriesFor(boolean verificationRequired, boolean dataExtractionOnMobileOnly,
                                         Set<String> supportedDocumentTypes, String documentVariant) {
        List<Country> countries = new ArrayList<>();
        for (Map.Entry<Country, Set<String>> entry : documentTypes.entrySet()) {
            for (String type : entry.getValue()) {
                if (supportedDocumentTypes == null || supportedDocumentTypes.contains(type)) {
                    countries.add(entry.getKey());
                    break;
                }
            }
        }
        return countries;
    }
}
