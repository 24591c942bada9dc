/*
 * Fetches exterior images for one VIN and reports them through this TaskObject's future. load
 * first asks MBIngressKit to refresh the token if required. Only once that completes does it call
 * the vehicle service with the plain JWT, since the fetch needs the token. The service result is
 * passed to complete, and service errors go to fail through ResponseFailureHandler.
 * loadPerspective and loadFront are presets for a cutout 1920x1080 PNG with best-effort crop, at
 * 40 and 0 degrees. Only the perspective preset allows a fallback image.
 */
package com.ixtatia.mbappfamily.vehicleselection

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.image.Degrees
import com.ixtatia.mbcarkit.business.model.vehicle.image.ImageBackground
import com.ixtatia.mbcarkit.business.model.vehicle.image.ImageConfig
import com.ixtatia.mbcarkit.business.model.vehicle.image.ImageCropOption
import com.ixtatia.mbcarkit.business.model.vehicle.image.ImageKey
import com.ixtatia.mbcarkit.business.model.vehicle.image.ImageManipulation
import com.ixtatia.mbcarkit.business.model.vehicle.image.ImagePerspective
import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImage
import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImagePngSize
import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImageType
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbnetworkkit.common.HttpErrorDescription
import com.ixtatia.mbnetworkkit.networking.HttpError
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

class VehicleImageLoader(private val vin: String) : TaskObject<List<VehicleImage>, ResponseError<out RequestError>>() {

    fun load(imageConfig: ImageConfig, imageKeys: List<ImageKey>): FutureTask<List<VehicleImage>, ResponseError<out RequestError>> {
        // If the token refresh fails, the service is never called. The task fails with the
        // Unauthorized HTTP code and a fixed message instead.
        MBIngressKit.refreshTokenIfRequired()
                .onComplete { token ->
                    MBCarKit.vehicleService().fetchVehicleImages(token.jwtToken.plainToken, vin, imageConfig, imageKeys)
                            .onComplete { complete(it) }
                            .onFailure(ResponseFailureHandler(this))
                }
                .onFailure { fail(ResponseError.httpError(HttpError.Unauthorized(HttpErrorDescription(null, null)).code, "Could not refresh token.")) }
        // The future is returned right away. Its result arrives later, when the callbacks above
        // call complete or fail.
        return futureTask()
    }

    fun loadPerspective() = loadDefault(Degrees.DEGREES_40, ImageManipulation.Crop(ImageCropOption.BEST_EFFORT), allowFallback = true)

    fun loadFront() = loadDefault(Degrees.DEGREES_0, ImageManipulation.Crop(ImageCropOption.BEST_EFFORT), allowFallback = false)

    private fun loadDefault(degrees: Degrees,
                            manipulation: ImageManipulation?,
                            allowFallback: Boolean): FutureTask<List<VehicleImage>, ResponseError<out RequestError>> {
        val bgConfig = ImageConfig.Builder(ImageBackground.CUTOUT)
        // Fallback is opt-in, while the cutout background applies to every preset.
        if (allowFallback) bgConfig.allowFallbackImage()
        // A single key is requested, so the list normally describes one image in one perspective,
        // size and crop.
        val imageKeys = listOf(ImageKey.DynamicExterior(
                ImagePerspective.PerspectiveExterior(degrees),
                VehicleImageType.Png(VehicleImagePngSize.SIZE_1920x1080),
                manipulation
        ))
        return load(bgConfig.build(), imageKeys)
    }
}
