/*
 * Produces a vehicle bitmap for a callback. It reads the selected vehicle, refreshes the access
 * token, then fetches one rendered exterior image from the remote image service. It falls back to
 * a bundled placeholder when no vehicle is selected, the response is empty, the image has no
 * bytes, or the request fails. Only the no-vehicle case answers immediately on the calling thread.
 * The held Context is used only to load that placeholder.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable

import androidx.core.content.ContextCompat

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.image.Degrees
import com.ixtatia.mbcarkit.business.model.vehicle.image.ImageBackground
import com.ixtatia.mbcarkit.business.model.vehicle.image.ImageConfig
import com.ixtatia.mbcarkit.business.model.vehicle.image.ImageKey
import com.ixtatia.mbcarkit.business.model.vehicle.image.ImagePerspective
import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImage
import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImagePngSize
import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImageRequest
import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImageType
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.ris.enterprise.mymap.fueling.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VehicleImageProvider(private val context: Context) {

    /**
     * The callback only ever receives a Bitmap, either remote or placeholder, and failures are
     * never passed to it.
     */
    fun loadVehicleImages(callback: (Bitmap) -> Unit) {
        // Get VIN
        val vin = MBCarKit.selectedFinOrVin()
        // With no selected VIN there is nothing to request, so the placeholder is returned
        // synchronously before any network call.
        if (vin == null) {
            val bitmapDefault = loadDefaultVehicleImage()
            callback.invoke(bitmapDefault)
            return
        }

        // Create configuration
        val config = ImageConfig.Builder(background = ImageBackground.CUTOUT)
                .build()

        // Create the image type
        val imageType = ImageKey.DynamicExterior(
                perspective = ImagePerspective.PerspectiveExterior(Degrees.DEGREES_40),
                type = VehicleImageType.Png(size = VehicleImagePngSize.SIZE_1920x1080)
        )

        // Request vehicle image from server
        MBIngressKit.refreshTokenIfRequired().onComplete { tokenDeferred ->

            fetchVehicleImagesFromRemote(vin, config, listOf(imageType), tokenDeferred.accessToken).apply {

                // Only the first image is read, which matches the single image key requested. The
                // callback runs directly on the thread that completes the task, with no switch to
                // Main as on the failure path.
                onComplete { vehicles ->

                    if (vehicles.isNotEmpty()) {
                        val vehicle = vehicles[0]
                        val imageBytes = vehicle.imageBytes

                        if (imageBytes != null) {
                            val bitmap = imageBytes.convertToBitmap()
                            callback.invoke(bitmap)
                        } else {
                            val bitmapDefault = loadDefaultVehicleImage()
                            callback.invoke(bitmapDefault)
                        }
                    } else {
                        val bitmapDefault = loadDefaultVehicleImage()
                        callback.invoke(bitmapDefault)
                    }

                }.onFailure {

                    // The placeholder is delivered from a GlobalScope coroutine on the main
                    // thread, where the callback touches its views.
                    GlobalScope.launch(Dispatchers.Main) {
                        val bitmapDefault = loadDefaultVehicleImage()
                        callback.invoke(bitmapDefault)
                    }
                }

            }

        }

    }

    /**
     * Builds a single request for the VIN carrying every given image key and sends it with the
     * access token through the vehicle image service. The returned FutureTask lets the caller
     * attach completion and failure handlers.
     */
    private fun fetchVehicleImagesFromRemote(vin: String,
                                     imageConfig: ImageConfig, imageKey:List<ImageKey>, token: String)
            : FutureTask<List<VehicleImage>, ResponseError<out RequestError>> {
        val builder = VehicleImageRequest.Builder(vin, imageConfig)
        imageKey.forEach { builder.addImage(it) }

        val request = builder.build()
        return MBCarKit.vehicleImageService().fetchVehicleImages(token, request, true)
    }

    /**
     * Returns default bitmap
     *
     * @return bitmap
     */
    private fun loadDefaultVehicleImage() : Bitmap {
        // The cast requires vehicle_placeholder to be a bitmap drawable; a vector or any other
        // drawable type would throw ClassCastException here.
        return (ContextCompat.getDrawable(context, R.drawable.vehicle_placeholder) as BitmapDrawable).bitmap
    }

    /**
     * Converts bytearray to Bitmap
     *
     * @return bitmap
     */
    private fun ByteArray.convertToBitmap(): Bitmap {
        // Decodes the whole array, from offset 0 for its full length, with default decoding
        // options.
        return BitmapFactory.decodeByteArray(this, 0, this.size)
    }

}
