/*
 * Fetches exterior PNG images of a vehicle through MBCarKit, first refreshing the access token
 * through MBIngressKit when needed. loadVehicleImages turns each requested angle into a 1920x1080
 * DynamicExterior key on a cutout background. It then chains the token refresh into
 * fetchVehicleImagesFromRemote. On success the whole list goes to successCallback. If either the
 * token refresh or the image fetch fails, a placeholder made from a bundled drawable goes to
 * errorCallback, so the caller still receives one image to show. Both callbacks carry the VIN so
 * the caller can discard results for a car it no longer shows.
 */
package com.ixtatia.mycar.screen.home.items.vehicleimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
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
import com.ixtatia.mycar.R
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VehicleImageProvider(private val context: Context) {

  fun loadVehicleImages(
    vin: String,
    degrees: List<Degrees>,
    successCallback: (String, List<VehicleImage>) -> Unit,
    errorCallback: (String, VehicleImage) -> Unit
  ) {
    // Only the cutout background is set on the image configuration.
    val imageConfig =
      ImageConfig.Builder(ImageBackground.CUTOUT)
        .build()
    val imageKeys = arrayListOf<ImageKey>()
    // For the repository's [40, 0, 130] this yields three keys in that same order.
    degrees.forEach { deg ->
      imageKeys.add(
        ImageKey.DynamicExterior(
          ImagePerspective.PerspectiveExterior(deg),
          VehicleImageType.Png(VehicleImagePngSize.SIZE_1920x1080)
        )
      )
    }

    // The image request is issued only after the token step completes, and it uses the token that
    // step returns.
    MBIngressKit.refreshTokenIfRequired().onComplete {
      fetchVehicleImagesFromRemote(vin, imageConfig, imageKeys, it.accessToken)
        .onComplete { images ->
          successCallback(vin, images)
        }
        .onFailure {
          // The launch runs on Dispatchers.Default, so the PNG encoding happens off the calling
          // thread and errorCallback is invoked from a background thread.
          GlobalScope.launch {
            val placeholderImage = VehicleImage(vin, "placeholder", loadDefaultVehicleImage())
            errorCallback(vin, placeholderImage)
          }
        }
    }.onFailure {
      // The placeholder is built the same way when the token refresh itself fails.
      GlobalScope.launch {
        val placeholderImage = VehicleImage(vin, "placeholder", loadDefaultVehicleImage())
        errorCallback(vin, placeholderImage)
      }
    }
  }

  internal fun fetchVehicleImagesFromRemote(
    vin: String,
    imageConfig: ImageConfig,
    imageKey: List<ImageKey>,
    token: String
  ): FutureTask<List<VehicleImage>, ResponseError<out RequestError>> {
    // Every key is added to a single request, so all angles are fetched in one call.
    val builder = VehicleImageRequest.Builder(vin, imageConfig)
    imageKey.forEach { key ->
      builder.addImage(key)
    }
    val request = builder.build()
    return MBCarKit.vehicleImageService().fetchVehicleImages(token, request, true)
  }

  /**
   * Decodes the placeholder drawable and re-encodes it as PNG bytes. The drawable must be a bitmap
   * resource, or the cast throws. The quality value of 100 has no effect, because PNG is lossless.
   */
  internal fun loadDefaultVehicleImage(): ByteArray {
    val drawable = context.getDrawable(R.drawable.vehicle_placeholder) as BitmapDrawable
    val bitmap = drawable.bitmap
    val stream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    return stream.toByteArray()
  }
}
