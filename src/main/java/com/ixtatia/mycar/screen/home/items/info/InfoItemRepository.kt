/*
 * Fills the model name and loaded flag for InfoItem from the selected car, both at startup and
 * again on every vehicle status update. Values go out through postValue, so observers receive them
 * later on the main thread.
 */
package com.ixtatia.mycar.screen.home.items.info

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.home.items.HomeItemRepository
import com.ixtatia.mycar.shared.helper.MyCarProvider

class InfoItemRepository(myCarProvider: MyCarProvider) : HomeItemRepository(myCarProvider) {
    val modelName = MutableLiveData<String>()

    override fun initData() {
        updateBasicInfo()
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        updateBasicInfo()
    }

    private fun updateBasicInfo() {
        // With no selected car, an empty name is posted so the view holder hides the text.
        myCarProvider.selectedCar?.apply {
            modelName.postValue(model)
        } ?: run {
            modelName.postValue("")
        }
        // Posted even when there is no car, so the item never stays in a not-loaded state.
        contentsLoaded.postValue(true)
    }
}
