package com.ixtatia.mbcarkit.business

import android.util.Base64
import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImage
import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImageRequest
import com.ixtatia.mbcarkit.network.CarKitApi
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

/**
 * Images of the vehicle, drawn by the back end in its configuration. The back end answers each
 * requested key with the image as base64, or with none.
 */
class VehicleImageService internal constructor(private val api: CarKitApi) {

    fun fetchVehicleImages(token: String, request: VehicleImageRequest, forceUpdate: Boolean): FutureTask<List<VehicleImage>, ResponseError<out RequestError>> {
        val task = TaskObject<List<VehicleImage>, ResponseError<out RequestError>>()
        val query = mapOf(
            "background" to request.config.background.name,
            "fallbackImage" to request.config.fallbackImage,
            "keys" to request.imageKeys.map { it.key },
            "forceUpdate" to forceUpdate
        )
        api.get<Map<String, String?>>(token, "vehicles/${request.finOrVin}/images", query)
            .onComplete { images ->
                task.complete(request.imageKeys.map { key ->
                    VehicleImage(request.finOrVin, key.key, images[key.key]?.let { Base64.decode(it, Base64.DEFAULT) })
                })
            }
            .onFailure { task.fail(it) }
        return task.futureTask()
    }

    /** The images of the top view of the vehicle [finOrVin], by the component they show. */
    fun fetchTopViewImages(token: String, finOrVin: String): FutureTask<Map<String, ByteArray>, ResponseError<out RequestError>> {
        val task = TaskObject<Map<String, ByteArray>, ResponseError<out RequestError>>()
        api.get<Map<String, String>>(token, "vehicles/$finOrVin/topviewimages")
            .onComplete { images -> task.complete(images.mapValues { Base64.decode(it.value, Base64.DEFAULT) }) }
            .onFailure { task.fail(it) }
        return task.futureTask()
    }
}
