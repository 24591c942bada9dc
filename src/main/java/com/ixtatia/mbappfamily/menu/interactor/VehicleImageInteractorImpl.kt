/*
 * Loads vehicle image bytes through VehicleImageLoader, choosing front or perspective by mode. It
 * takes the first image in the returned list and resizes it when asked. When there is no image or
 * the load fails, allowFallbackImage decides between completing with the fallback bitmap,
 * converted to bytes, and failing with NoVehicleImageAvailableException.
 */
package com.ixtatia.mbappfamily.menu.interactor

import android.graphics.Bitmap
import com.ixtatia.mbappfamily.utils.BitmapConverter
import com.ixtatia.mbappfamily.utils.convertWith
import com.ixtatia.mbappfamily.utils.resizeBitmap
import com.ixtatia.mbappfamily.vehicleselection.VehicleImageLoader
import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImage
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

/**
 * Default implementation of the [VehicleImageInteractor], which loads the vehicle image using the [VehicleImageLoader].
 */
internal class VehicleImageInteractorImpl(private val bitmapConverter: BitmapConverter,
                                          private val fallbackImageFactory: () -> Bitmap) : VehicleImageInteractor {

    override fun loadVehicleImage(finOrVin: String,
                                  imageResize: VehicleImageInteractor.ImageResize?,
                                  allowFallbackImage: Boolean,
                                  mode: VehicleImageInteractor.Mode): FutureTask<ByteArray, ResponseError<RequestError>> {
        val taskObject = TaskObject<ByteArray, ResponseError<RequestError>>()

        // An empty list, a first image without bytes and a load failure all take the same fallback
        // path, so the load's own error is dropped.
        load(finOrVin, mode)
            .onComplete { vehicleImages ->
                val vehicleImage = vehicleImages.firstOrNull()?.imageBytes
                if (vehicleImage != null) {
                    taskObject.complete(resizeImage(vehicleImage, imageResize))
                } else {
                    completeTaskWithFallbackImage(allowFallbackImage, taskObject)
                }
            }
            .onFailure { completeTaskWithFallbackImage(allowFallbackImage, taskObject) }

        return taskObject.futureTask()
    }

    /**
     * The fallback bitmap is produced anew by the factory on each call, then converted by
     * bitmapConverter.
     */
    override fun fallbackImage(): ByteArray = fallbackImageFactory.invoke().convertWith(bitmapConverter)

    /**
     * Each call creates a new VehicleImageLoader for the given finOrVin.
     */
    private fun load(
        finOrVin: String,
        mode: VehicleImageInteractor.Mode
    ): FutureTask<List<VehicleImage>, ResponseError<RequestError>> =
        when (mode) {
            VehicleImageInteractor.Mode.FRONT -> loadFrontImage(finOrVin)
            VehicleImageInteractor.Mode.PERSPECTIVE -> loadPerspectiveImage(finOrVin)
        }

    private fun completeTaskWithFallbackImage(
        allowFallbackImage: Boolean,
        taskObject: TaskObject<ByteArray, ResponseError<RequestError>>
    ) {
        if (allowFallbackImage) {
            taskObject.complete(fallbackImage())
        } else {
            // Wrapped as a request error so it fits the task's ResponseError failure type.
            taskObject.fail(ResponseError.requestError(NoVehicleImageAvailableException()))
        }
    }

    private fun loadFrontImage(finOrVin: String) =
        VehicleImageLoader(finOrVin).loadFront()

    private fun loadPerspectiveImage(finOrVin: String) =
        VehicleImageLoader(finOrVin).loadPerspective()

    /**
     * Without imageResize, or when resizeBitmap yields null, the original bytes are returned
     * unchanged; ImageResize(200, 100) resizes to fit those bounds and converts the result back to
     * bytes.
     */
    private fun resizeImage(image: ByteArray, imageResize: VehicleImageInteractor.ImageResize?) =
        imageResize?.let { (maxWidth, maxHeight) ->
            image
                .resizeBitmap(maxWidth, maxHeight)
                ?.convertWith(bitmapConverter)
                ?: image
        } ?: image

    /**
     * Implements RequestError so ResponseError.requestError can carry it.
     */
    class NoVehicleImageAvailableException() : IllegalArgumentException(), RequestError
}
