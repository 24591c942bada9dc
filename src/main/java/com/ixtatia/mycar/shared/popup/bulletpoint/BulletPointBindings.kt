package com.ixtatia.mycar.shared.popup.bulletpoint

import android.widget.LinearLayout
import androidx.databinding.BindingAdapter

/**
 * Bindings requires to load the bullet point with a list data as provided in the [MBBulletPointDialogViewModel] into a
 * [LinearLayout].
 */
object BulletPointBindings {

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["bulletPoints"])
    fun bindBulletPoints(linearLayout: LinearLayout, bulletPoints: ArrayList<String>?) {
        // Appends to existing children without removing any; a null list leaves the layout
        // unchanged.
        bulletPoints?.forEach { bulletPoint ->
            val bulletPointView = BulletPointView(linearLayout.context)
            bulletPointView.bind(bulletPoint)
            linearLayout.addView(bulletPointView)
        }
    }
}
