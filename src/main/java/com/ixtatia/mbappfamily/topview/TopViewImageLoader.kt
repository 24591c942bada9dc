/*
 * Loads top-view vehicle images into a VehicleTopViewImageView through a fluent builder: load()
 * stores the context, VIN and config, the with*Listener methods register callbacks, and into()
 * performs the work. Images are looked up in a process-wide cache keyed by VIN, shared by every
 * instance; a hit renders synchronously, while a miss first fires the asynchronous-loading
 * listener, then refreshes the token and hands the rest to ImageLoadCompletion. into() does
 * nothing useful unless load() was called before it. Rendering an OutOfMemoryError reports failure
 * and clears all listeners.
 */
package com.ixtatia.mbappfamily.topview

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.views.VehicleTopViewImageView
import com.ixtatia.mbcarkit.business.VehicleImageService
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

/**
 * The constructor is private, so getNewInstance is how callers in this class obtain an instance.
 */
class TopViewImageLoader private constructor(@get:VisibleForTesting internal val imageService: VehicleImageService) {

    /**
     * These three stay null until load() sets them; into() refuses to run without vin and config.
     */
    private var appContext: Context? = null
    private var vin: String? = null
    private var config: VehicleConfig? = null

    /**
     * Fired only on a cache miss, just before the network load starts.
     */
    @get:VisibleForTesting
    internal var asynchronousLoadingCallback: () -> Unit = {}

    @get:VisibleForTesting
    internal var successCallback: () -> Unit = {}

    @get:VisibleForTesting
    internal var failureCallback: (Throwable) -> Unit = {}

    /**
     * Resolved once, when the instance is constructed.
     */
    private val featureService = MBAppFamily.featureToggleService()

    /**
     * Defaults to every component; limitViewToComponents narrows it, and displayImage passes it to
     * the view.
     */
    private var vehicleComponents: Set<VehicleComponent> = VehicleComponent.all

    /**
     * Only stores parameters; nothing is loaded until into() is called.
     */
    fun load(appContext: Context, vin: String, config: VehicleConfig): TopViewImageLoader = this.apply {
        this.appContext = appContext
        this.vin = vin
        this.config = config
    }

    fun withAsynchronousLoadingListener(callback: () -> Unit): TopViewImageLoader = this.apply {
        asynchronousLoadingCallback = callback
    }

    fun withSuccessListener(callback: () -> Unit): TopViewImageLoader = this.apply {
        successCallback = callback
    }

    fun withFailureListener(callback: (Throwable) -> Unit): TopViewImageLoader = this.apply {
        failureCallback = callback
    }

    internal fun limitViewToComponents(components: Set<VehicleComponent>): TopViewImageLoader = this.apply {
        MBLoggerKit.d("Limit viewed vehicle components to $components")
        this.vehicleComponents = components
    }

    fun into(view: VehicleTopViewImageView) {
        // Copied into locals so the null checks smart-cast the mutable fields.
        val vin = this.vin
        val config = this.config

        if (vin == null || config == null) {
            MBLoggerKit.e("Bitmaps couldn't be loaded, because parameters (vin or config) are missing")

            return
        }

        // The companion map is shared across instances, so images cached by any loader for this
        // VIN are reused.
        val cachedByteArrays = bitmapsForVin[vin]
        if (cachedByteArrays != null) {
            MBLoggerKit.d("Cached TopViewImages for vin: $vin found. Applying to VehicleTopViewImageView...")
            displayImage(view, config, cachedByteArrays)
        } else {
            MBLoggerKit.d("No cached TopViewImages for vin: $vin found. Loading new images from server...")
            asynchronousLoadingCallback()
            loadImageIntoView(vin, config, view)
        }
    }

    private fun loadImageIntoView(vin: String, config: VehicleConfig, view: VehicleTopViewImageView) {
        // The token is refreshed before loading; a refresh failure goes straight to the failure
        // listener and ImageLoadCompletion does not run for it.
        MBIngressKit.refreshTokenIfRequired()
                .onComplete(ImageLoadCompletion(this, view, vin, config))
                .onFailure { error ->
                    MBLoggerKit.e("Refreshing Token failed: $error")
                    this.failureCallback(error)
                }
    }

    internal fun shouldScaleInParallel(): Boolean {
        // Both conditions must hold: toggle enabled and memory not low; a disabled toggle or low
        // memory means false.
        return featureService.isToggleEnabled("ris-sdk-scale-top-view-images-parallel") && !isInLowMemoryState()
    }

    private fun isInLowMemoryState(): Boolean {
        val appContext = this.appContext
        // A missing or non-Application context is treated as low memory, which disables parallel
        // scaling.
        return if (appContext == null || appContext !is Application) {
            true
        } else {
            getLowMemoryState()
        }
    }

    private fun getLowMemoryState(): Boolean {
        // If the activity service is unavailable or not an ActivityManager, the result is again
        // true, the cautious default.
        val activityManager = appContext?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return if(activityManager != null) {
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            return memoryInfo.lowMemory
        } else {
            true
        }
    }

    @VisibleForTesting
    internal fun getMinimumWidth(width: Int, height: Int): Int {
        // Zero means unknown, so the other side wins: (0,300) gives 300, (400,0) gives 400,
        // (400,300) gives 300, (0,0) gives 0.
        return when {
            width == 0 -> height
            height == 0 -> width
            else -> minOf(width, height)
        }
    }

    @VisibleForTesting
    internal fun displayImage(view: VehicleTopViewImageView, config: VehicleConfig, rawByteArrays: Map<String, ByteArray>? = null) {
        try {
            view.display(config, rawByteArrays, vehicleComponents)

            // Runs only if display returned normally; exceptions other than OutOfMemoryError
            // propagate to the caller.
            successCallback()
        } catch (error: OutOfMemoryError) {
            // vin here is the field set by load(), not a parameter.
            MBLoggerKit.e("Rendering TopViewImages for vin: $vin failed with OutOfMemory Error: $error")

            failureCallback(error)

            // Clearing listeners after reporting ensures this failure is the last callback this
            // loader delivers.
            asynchronousLoadingCallback = {}
            successCallback = {}
            failureCallback = {}
        }
    }

    internal fun getThrowableFromResponseError(error: ResponseError<out RequestError>): Throwable {
        // networkError takes precedence over requestError; if both are null the message is
        // "Unknown ResponseError".
        return error.networkError?.let { Throwable(it.toString()) } ?: error.requestError?.let { Throwable(it.toString()) } ?: Throwable("Unknown ResponseError")
    }

    companion object {
        @VisibleForTesting
        internal val bitmapsForVin = HashMap<String, Map<String, ByteArray>>()

        @VisibleForTesting
        fun getNewInstance(imageService: VehicleImageService): TopViewImageLoader = TopViewImageLoader(imageService)
    }
}
