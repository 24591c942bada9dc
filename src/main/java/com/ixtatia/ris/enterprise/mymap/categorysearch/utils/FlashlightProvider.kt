/*
 * Switches the device flashlight on or off. From Android M on, it sets torch mode on the first
 * camera id reported by CameraManager and logs any thrown error. On older versions it drives the
 * deprecated Camera API with no try/catch, keeping the opened camera in legacyCamera between an
 * enable and the following disable.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.utils

import android.content.Context
import android.hardware.Camera
import android.hardware.camera2.CameraManager
import android.os.Build
import com.ixtatia.mbloggerkit.MBLoggerKit

class FlashlightProvider(private val context: Context) {
    @Suppress("DEPRECATION")
    private var legacyCamera: Camera? = null
    @Suppress("DEPRECATION")
    fun setFlashlight(enabled: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val systemService: CameraManager? =
                    context.getSystemService(Context.CAMERA_SERVICE) as CameraManager?
                systemService?.let { manager ->
                    manager.cameraIdList?.firstOrNull()?.let { cameraId ->
                        manager.setTorchMode(cameraId, enabled)
                    }
                }
            } catch (t: Throwable) {
                MBLoggerKit.e(TAG, t.toString())
            }
        } else {
            (legacyCamera ?: Camera.open()).let { camera ->
                legacyCamera = camera
                // The parameters are edited and then assigned back, because changes take effect
                // only when set on the camera.
                camera.parameters.let { parameters ->
                    parameters.flashMode = if (enabled) {
                        Camera.Parameters.FLASH_MODE_TORCH
                    } else {
                        Camera.Parameters.FLASH_MODE_OFF
                    }
                    camera.parameters = parameters
                }
                if (enabled) {
                    camera.startPreview()
                } else {
                    // Disabling stops the preview, releases the camera and clears the field; a
                    // disable with no held camera opens one first only to release it.
                    camera.stopPreview()
                    camera.release()
                    legacyCamera = null
                }
            }
        }
    }

    companion object {
        private val TAG = FlashlightProvider::class.java.simpleName
    }
}
