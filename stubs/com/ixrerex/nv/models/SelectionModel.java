// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the user's choices in a verification.
package com.ixrerex.nv.models;

import com.ixrerex.nv.data.country.Country;

import java.io.Serializable;

public class SelectionModel implements Serializable {
    private final boolean verificationRequired;
    private Country selectedCountry;

    public SelectionModel(boolean verificationRequired) {
        this.verificationRequired = verificationRequired;
    }

    public boolean isVerificationRequired() {
        return verificationRequired;
    }

    public Country getSelectedCountry() {
        return selectedCountry;
    }

    public void setSelectedCountry(Country selectedCountry) {
        this.selectedCountry = selectedCountry;
    }
}
