/*
 * Home-screen item for the vehicle image gallery whose observable state all comes from a
 * repository built from the car provider. The item re-exposes the repository's flags, image list
 * and selected index, starts loading in its constructor, and records page changes reported by the
 * gallery.
 */
package com.ixtatia.mycar.screen.home.items.vehicleimage

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImage
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

class VehicleImageItem(myCarProvider: MyCarProvider) : HomeItem() {

    override val repo = VehicleImageItemRepository(myCarProvider)

    override val featureEnabled: MutableLiveData<Boolean> = repo.featureEnabled

    override val contentsLoaded: MutableLiveData<Boolean> = repo.contentsLoaded

    val imageList: MutableLiveArrayList<VehicleImage> = repo.vehicleImagesList

    val selectedImageIndex: MutableLiveData<Int> = repo.selectedImageIndex

    /**
     * Starts loading as soon as the item is created.
     */
    init {
        repo.initData()
    }

    /**
     * Uses postValue so the gallery may report from any thread; the value is applied later on the
     * main thread.
     */
    fun onPositionChanged(position: Int) = selectedImageIndex.postValue(position)

    /**
     * Derives the hash from the vin, selected index and both flags, so it changes whenever any of
     * these values change.
     */
    override fun hashCode(): Int {
        return initHash().run {
            addHash0(repo.lastVin)
                .addHash(selectedImageIndex.value)
                .addHash0(featureEnabled.value)
                .addHash0(contentsLoaded.value)
        }
    }
}
