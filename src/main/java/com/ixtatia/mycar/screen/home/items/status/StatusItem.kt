/*
 * A home-screen status card whose observable state all comes from StatusItemRepository. Each
 * LiveData here is the repository's own instance, so updates the repository makes are seen by this
 * item's observers.
 */
package com.ixtatia.mycar.screen.home.items.status

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLineItem
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

class StatusItem(statusItemRepository: StatusItemRepository) : HomeItem() {

    override val repo = statusItemRepository

    override val featureEnabled: MutableLiveData<Boolean> = repo.featureEnabled
    override val contentsLoaded: MutableLiveData<Boolean> = repo.contentsLoaded
    val mileageText: MutableLiveData<String> = repo.mileageText
    val statusList: MutableLiveData<List<StatusLineItem>> = repo.homeStatusList
    val lastUpdateText: MutableLiveData<String> = repo.lastUpdateText

    /**
     * Hashes the current LiveData values, which may be null, so the result changes as the
     * repository updates them. lastUpdateText is not included.
     */
    override fun hashCode(): Int =
        initHash().addHash0(mileageText.value).addHash0(statusList.value)
            .addHash0(featureEnabled.value).addHash0(contentsLoaded.value)
}
