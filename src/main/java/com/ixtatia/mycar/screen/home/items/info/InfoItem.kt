/*
 * Home-screen item that shows the selected car's model name, with its live data taken straight
 * from InfoItemRepository. Creating the item triggers the repository's first load, and the hash
 * reflects the current values of all three live data fields.
 */
package com.ixtatia.mycar.screen.home.items.info

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

class InfoItem(
    myCarProvider: MyCarProvider
) : HomeItem() {

    override val repo = InfoItemRepository(myCarProvider)

    override val featureEnabled: MutableLiveData<Boolean> = repo.featureEnabled

    override val contentsLoaded = repo.contentsLoaded

    val modelName = repo.modelName

    /**
     * Loads data at construction, so the live data fields hold values soon after the item exists.
     */
    init {
        repo.initData()
    }

    /**
     * Hashes the current values rather than the objects, so the result changes whenever any of the
     * three values changes.
     */
    override fun hashCode(): Int {
        var result = initHash()
        result = result.addHash0(featureEnabled.value)
        result = result.addHash0(contentsLoaded.value)
        result = result.addHash0(modelName.value)
        return result
    }
}
