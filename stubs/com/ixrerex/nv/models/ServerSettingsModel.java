// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the settings the server sends.
package com.ixrerex.nv.models;

import java.io.Serializable;

public class ServerSettingsModel implements Serializable {
    private final CountryModel countryModel;

    public ServerSettingsModel(CountryModel countryModel) {
        this.countryModel = countryModel;
    }

    public CountryModel getCountryModel() {
        return countryModel;
    }
}
