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
        // Replaces existing children with one view per bullet point; a null list leaves the layout
        // empty.
        linearLayout.removeAllViews()
        bulletPoints?.forEach { bulletPoint ->
            val bulletPointView = BulletPointView(linearLayout.context)
            bulletPointView.bind(bulletPoint)
            linearLayout.addView(bulletPointView)
        }
    }
}
