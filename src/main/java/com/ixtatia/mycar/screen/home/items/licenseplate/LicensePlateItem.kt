/*
 * Home item for the license plate and its icon bar. It takes all of its live data from the
 * injected repository. Data is loaded on construction, and the hash is built from the current
 * plate, status snapshot, feature flag and loaded flag.
 */
package com.ixtatia.mycar.screen.home.items.licenseplate

import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

class LicensePlateItem(
    licensePlateItemRepository: LicensePlateItemRepository
) : HomeItem() {

    override val repo = licensePlateItemRepository

    override val featureEnabled = repo.featureEnabled

    override val contentsLoaded = repo.contentsLoaded

    val licensePlate = repo.licensePlate

    val vehicleStatus = repo.iconBarStatus

    /**
     * The repository is injected, yet the item still starts its load, so each new item triggers a
     * fresh load.
     */
    init {
        repo.initData()
    }

    /**
     * A null value still feeds into the hash through addHash0, so both null and non-null states
     * are covered.
     */
    override fun hashCode(): Int {
        var result = initHash()
        result = result.addHash0(licensePlate.value)
        result = result.addHash0(vehicleStatus.value)
        result = result.addHash0(featureEnabled.value)
        result = result.addHash0(contentsLoaded.value)
        return result
    }
}
