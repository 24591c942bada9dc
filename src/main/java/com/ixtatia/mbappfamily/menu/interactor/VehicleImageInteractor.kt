package com.ixtatia.mbappfamily.menu.interactor

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * Interactor which loads the `finOrVin` vehicle image.
 */
interface VehicleImageInteractor {

    /**
     * Loads the [VehicleImage] of the `finOrVin` vehicle in the given [Mode], with an optional [ImageResize].
     *
     * @param finOrVin the vehicle `finOrVin`.
     * @param allowFallbackImage whether the default image should be returned should the image not be available.
     */
    fun loadVehicleImage(
        finOrVin: String,
        imageResize: ImageResize? = null,
        allowFallbackImage: Boolean = true,
        mode: Mode = Mode.FRONT
    ): FutureTask<ByteArray, ResponseError<RequestError>>

    /**
     * Returns a fallback image.
     */
    fun fallbackImage(): ByteArray

    /**
     * Holds the target image width and height.
     */
    data class ImageResize(val maxWidth: Int, val maxHeight: Int)

    /**
     * Enumerates supported image modes.
     */
    enum class Mode { FRONT, PERSPECTIVE }
}
