/*
 * Holds the data for the home screen's vehicle image gallery: the selected car's images, which one
 * is selected, and the loading flag inherited from the base repository. Both initData and every
 * vehicle status update call loadVehicleImages. It asks VehicleImageProvider for new images only
 * when the selected car's finOrVin differs from lastVin; otherwise it just marks the contents as
 * loaded. The provider's callbacks post either the fetched list or a single placeholder. They
 * ignore any result whose VIN no longer matches lastVin, so a late reply for a previously selected
 * car cannot replace the current one.
 */
package com.ixtatia.mycar.screen.home.items.vehicleimage

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.image.Degrees
import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImage
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.screen.home.items.HomeItemRepository
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.KoinComponent

class VehicleImageItemRepository(myCarProvider: MyCarProvider) : HomeItemRepository(myCarProvider), KoinComponent {
  private val rootScope = getKoin().rootScope
  private val imageProvider: VehicleImageProvider by lazy {
    rootScope.get<VehicleImageProvider>()
  }
  // Here all vehicle images are centralized, within the Home Item list we would have a holder that
  // handles the switch between all available images.
  val vehicleImagesList = MutableLiveArrayList<VehicleImage>()
  // Index of currently selected image
  val selectedImageIndex = MutableLiveData<Int>(0)
  /**
   * The provider builds one image key per entry, in this order.
   */
  private val vehicleViewDegrees = listOf(Degrees.DEGREES_40, Degrees.DEGREES_0, Degrees.DEGREES_130)
  /**
   * The VIN of the last request; it decides both whether to refetch and whether a callback's
   * result is still current.
   */
  var lastVin: String? = null

  override fun initData() {
    contentsLoaded.postValue(false)
    loadVehicleImages()
  }

  override fun onVehicleStatusUpdate(status: VehicleStatus) {
    super.onVehicleStatusUpdate(status)
    loadVehicleImages()
  }

  private fun loadVehicleImages() {
    // With no selected car or no finOrVin nothing is posted, so contentsLoaded keeps its earlier
    // value, which is false right after initData.
    myCarProvider.getSelectedCar()?.finOrVin?.let {
      if (it != lastVin) {
        contentsLoaded.postValue(false)
        // The index and list are reset before the request so the gallery never shows the old car's
        // images with a stale index.
        selectedImageIndex.postValue(0)
        vehicleImagesList.clearAndDispatch()
        imageProvider.loadVehicleImages(
          it,
          vehicleViewDegrees,
          vehicleImagesLoadedSuccessFullyCb(),
          vehicleImagesLoadedErrorCb()
        )
        // Recorded so that later status updates for the same car only re-post contentsLoaded
        // instead of refetching.
        lastVin = it
      } else {
        contentsLoaded.postValue(true)
      }
    }
  }

  private fun vehicleImagesLoadedSuccessFullyCb(): (String, List<VehicleImage>) -> Unit {
    return { vin, vehicleImages ->
      if (vin == lastVin) {
        vehicleImagesList.postValue(ArrayList(vehicleImages))
        contentsLoaded.postValue(true)
      }
    }
  }

  private fun vehicleImagesLoadedErrorCb(): (String, VehicleImage) -> Unit {
    return { vin, vehicleImage ->
      if (vin == lastVin) {
        vehicleImagesList.postValue(arrayListOf(vehicleImage))
        contentsLoaded.postValue(true)
      }
    }
  }
}
