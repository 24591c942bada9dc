/*
 * A navigation drawer header built in code as a vertical column, with the picture, name, user ID
 * and vehicle from top to bottom. Callers fill it through the setters, and clicks go to the
 * optional listener, with the name and the user ID both leading to the profile.
 */
package com.ixtatia.mbappfamily.views

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The head of the navigation drawer: the user's picture and name, and the selected vehicle.
 */
class MBProfileMenuHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnHeaderClickedListener {
        fun onHeaderImageClicked()
        fun onHeaderProfileClicked()
        fun onVehicleClicked()
    }

    val imageView = ImageView(context)
    val nameView = TextView(context)
    val userIdView = TextView(context)
    val vehicleView = TextView(context)

    var listener: OnHeaderClickedListener? = null

    init {
        orientation = VERTICAL
        // The dp value is turned into pixels. At a density of 2.0, 16 dp gives 32 px on each side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        // The picture is a fixed square of 64 dp, which is 128 px at a density of 2.0.
        addView(imageView, LayoutParams((64 * resources.displayMetrics.density).toInt(), (64 * resources.displayMetrics.density).toInt()))
        addView(nameView)
        addView(userIdView)
        addView(vehicleView)
        imageView.setOnClickListener { listener?.onHeaderImageClicked() }
        nameView.setOnClickListener { listener?.onHeaderProfileClicked() }
        userIdView.setOnClickListener { listener?.onHeaderProfileClicked() }
        vehicleView.setOnClickListener { listener?.onVehicleClicked() }
    }

    fun setUser(name: String?, userId: String?) {
        nameView.text = name
        userIdView.text = userId
    }

    fun setVehicle(model: String?, info: String?) {
        // Null parts are dropped, so with both null the text is empty.
        vehicleView.text = listOfNotNull(model, info).joinToString("\n")
    }

    fun setProfilePicture(bytes: ByteArray?) {
        // Null or empty bytes clear the picture. Bytes that cannot be decoded also clear it,
        // because decodeByteArray returns null.
        if (bytes == null || bytes.isEmpty()) {
            imageView.setImageDrawable(null)
        } else {
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }
    }
}
