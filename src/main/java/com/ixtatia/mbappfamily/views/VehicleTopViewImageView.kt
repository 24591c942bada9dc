/*
 * Builds a single picture by stacking the decoded image of each requested component, picked by
 * that component's state, and rotates it when the vehicle lies horizontally.
 */
package com.ixtatia.mbappfamily.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ixtatia.mbappfamily.topview.VehicleComponent
import com.ixtatia.mbappfamily.topview.VehicleConfig

/**
 * Shows the vehicle from above: the image layers of the shown parts, each in its state, drawn on
 * top of each other; turned by 90 degrees when the vehicle lies.
 */
class VehicleTopViewImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    fun display(config: VehicleConfig, rawByteArrays: Map<String, ByteArray>?, components: Set<VehicleComponent>) {
        // Layers follow the declaration order of VehicleComponent, and later ones are drawn on
        // top. A component is skipped when its key is missing from the map or its bytes do not
        // decode. A null map clears the image.
        val layers = VehicleComponent.values()
            .filter { it in components }
            .mapNotNull { component -> rawByteArrays?.get(component.imageKey(config.stateOf(component))) }
            .mapNotNull { BitmapFactory.decodeByteArray(it, 0, it.size) }
        if (layers.isEmpty()) {
            setImageDrawable(null)
            return
        }
        // The canvas fits the largest width and the largest height. Layers of 100×50 and 80×60
        // give 100×60, all drawn from the top-left corner.
        val composed = Bitmap.createBitmap(layers.maxOf { it.width }, layers.maxOf { it.height }, Bitmap.Config.ARGB_8888)
        Canvas(composed).apply { layers.forEach { drawBitmap(it, 0f, 0f, null) } }
        setImageBitmap(
            if (config.orientation == VehicleConfig.Orientation.HORIZONTAL) {
                // A positive angle turns the image clockwise, and the result swaps width and
                // height. Filtering smooths the turned pixels.
                Bitmap.createBitmap(composed, 0, 0, composed.width, composed.height, Matrix().apply { postRotate(90f) }, true)
            } else {
                composed
            }
        )
    }
}
