/*
 * Home screen item for the driving mode card. It creates its repository, exposes that repository's
 * featureEnabled and contentsLoaded LiveData as its own, and starts loading data as soon as it is
 * constructed. Its hash is built from the current values of those two flags and the driving mode
 * type.
 */
package com.ixtatia.mycar.screen.home.items.drivingmode

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

class DrivingModeItem(
    featureVisibilityChecker: FeatureVisibilityChecker,
    myCarProvider: MyCarProvider
) : HomeItem() {

    override val repo = DrivingModeItemRepository(featureVisibilityChecker, myCarProvider)

    override val featureEnabled: MutableLiveData<Boolean> = repo.featureEnabled
    override val contentsLoaded: MutableLiveData<Boolean> = repo.contentsLoaded

    /**
     * Runs after the properties above, so the repository and both LiveData references exist before
     * data loading begins.
     */
    init {
        repo.initData()
    }

    /**
     * Reads the LiveData values at call time, nulls included, so the hash changes as the
     * repository posts new state.
     */
    override fun hashCode(): Int {
        var result = initHash()
        result = result.addHash0(featureEnabled.value)
        result = result.addHash0(contentsLoaded.value)
        result = result.addHash0(repo.drivingModeType.value)
        return result
    }
}
