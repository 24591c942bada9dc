package com.ixtatia.mbappfamily.topview

import com.ixtatia.mbcarkit.business.model.vehicle.Doors
import com.ixtatia.mbappfamily.views.VehicleTopViewImageView
import com.ixtatia.mbcarkit.business.model.vehicle.Tires
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleData
import com.ixtatia.mbcarkit.business.model.vehicle.Windows

/** Hears the status groups that the top view draws; [renderImage] false only collects them. */
interface VehicleStatusCallback {
    fun onDoorsUpdated(doorsStatus: Doors, renderImage: Boolean = true)
    fun onWindowsUpdated(windowStatus: Windows, renderImage: Boolean = true)
    fun onVehicleDataUpdated(vehicleData: VehicleData, renderImage: Boolean = true)
    fun onTiresUpdated(tires: Tires, renderImage: Boolean = true)
    fun onSelectedVinChangedInBackground()
}

/**
 * With a fresh token: fetches the vehicle's top view images, keeps them for the VIN and draws
 * them; a failure is logged and reported, and the listeners are dropped either way.
 */
internal class ImageLoadCompletion(
    val loader: TopViewImageLoader,
    private val view: VehicleTopViewImageView,
    val vin: String,
    private val config: VehicleConfig
) : (com.ixtatia.mbingresskit.common.Token) -> Unit {

    override fun invoke(token: com.ixtatia.mbingresskit.common.Token) {
        loader.imageService.fetchTopViewImages(token.accessToken, vin)
            .onComplete { images ->
                TopViewImageLoader.bitmapsForVin[vin] = images
                view.post { loader.displayImage(view, config, images) }
            }
            .onFailure(ImageLoadErrorLogger(this))
            .onAlways(ImageLoadCallbacksReset(this))
    }
}
