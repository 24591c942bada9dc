/*
 * Wraps a ProfileAssignmentAlertRepository as a home item. It passes its three dependencies to the
 * repository, exposes the repository's featureEnabled and contentsLoaded as its own, and calls
 * initData once in init, after repo is built, so the alert's visibility is worked out when the
 * item is created.
 */
package com.ixtatia.mycar.screen.home.items.profilealert

import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.shared.helper.MyCarProvider

class ProfileAssignmentAlertItem constructor(myCarProvider: MyCarProvider, featureVisibilityChecker: FeatureVisibilityChecker, carExtraDataRepository: CarExtraDataRepository) :
    HomeItem() {
    override val repo = ProfileAssignmentAlertRepository(
        myCarProvider,
        featureVisibilityChecker,
        carExtraDataRepository
    )

    override val featureEnabled = repo.featureEnabled
    override val contentsLoaded = repo.contentsLoaded

    init {
        repo.initData()
    }

}
