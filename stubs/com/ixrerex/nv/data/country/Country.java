// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: a country that documents can come from, ordered by name.
package com.ixrerex.nv.data.country;

import java.io.Serializable;

public class Country implements Comparable<Country>, Serializable {
    private final String isoCode;
    private final String name;

    public Country(String isoCode, String name) {
        this.isoCode = isoCode;
        this.name = name;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getName() {
        return name;
    }

    @Override
    public int compareTo(Country other) {
        return name.compareTo(other.name);
    }
}
