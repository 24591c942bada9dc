// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the merchant's settings for a verification.
package com.ixrerex.nv.models;

import java.io.Serializable;
import java.util.Set;

public class MerchantSettingsModel implements Serializable {
    private final boolean dataExtractionOnMobileOnly;
    private final Set<String> supportedDocumentTypes;
    private final String documentVariant;

    public MerchantSettingsModel(boolean dataExtractionOnMobileOnly, Set<String> supportedDocumentTypes, String documentVariant) {
        this.dataExtractionOnMobileOnly = dataExtractionOnMobileOnly;
        this.supportedDocumentTypes = supportedDocumentTypes;
        this.documentVariant = documentVariant;
    }

    public boolean isDataExtractionOnMobileOnly() {
        return dataExtractionOnMobileOnly;
    }

    public Set<String> getSupportedDocumentTypes() {
        return supportedDocumentTypes;
    }

    public String getDocumentVariant() {
        return documentVariant;
    }
}
