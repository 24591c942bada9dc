package com.ixtatia.mbuikit.image.background

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Fills its area with the background pattern of a [Brand].
 */
class MBBrandBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var brand: Brand? = null
        set(value) {
            field = value
            if (vehicleImage?.isNotEmpty() == true) return
            if (value == null) setImageDrawable(null) else setImageResource(value.drawableRes)
        }

    /**
     * The picture of the vehicle shown over the brand background (PNG or JPEG bytes); null shows the
     * brand background alone.
     */
    var vehicleImage: ByteArray? = null
        set(value) {
            field = value
            if (value == null || value.isEmpty()) {
                brand = brand
            } else {
                setImageBitmap(android.graphics.BitmapFactory.decodeByteArray(value, 0, value.size))
            }
        }

    init {
        scaleType = ScaleType.CENTER_CROP
    }
}
