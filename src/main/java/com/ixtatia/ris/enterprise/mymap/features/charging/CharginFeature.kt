package com.ixtatia.ris.enterprise.mymap.features.charging

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction

// Feature flag must be on and at least one of the two charging services enabled
fun FeatureVisibilityCheckerAbstraction.isChargingFeatureAvailable(): Boolean {
    // && short-circuits, so the service checks run only when the flag is visible.
    return this.isFeatureVisible(
        "ris-mystar-category-chargingstations"
    )
            && (
            this.isFeatureWithServiceVisible(716)
                    || this.isFeatureWithServiceVisible(543)
            )
}

/**
 * Flag only; no service check, unlike the charging feature.
 */
fun FeatureVisibilityCheckerAbstraction.isQrScanButtonActive(): Boolean {
    return this.isFeatureVisible("ris-mymap-emsp-qr-scan-button")
}
