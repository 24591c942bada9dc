/*
 * Data binding adapters for views. One sets a start margin from a float attribute. The other
 * decides, after layout, whether an image's bottom follows an address view.
 */
package com.ixtatia.ris.enterprise.mymap.imageview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

object Bindings {

  @JvmStatic
  @BindingAdapter("layout_marginStart_conditional")
  fun setMarginStart(view: View, marginStart: Float) {
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    // The float is truncated, so 12.7 becomes a 12 pixel margin.
    layoutParams.setMarginStart(marginStart.toInt())
    // Reassigning layoutParams requests a new layout, which mutating the margin alone would not.
    view.layoutParams = layoutParams
  }

  @BindingAdapter("titleView", "addressView", "titleText", "addressText")
  @JvmStatic
  fun placesViewImage(
    imageView: ImageView,
    titleView : TextView?,
    addressView : TextView?,
    titleText: String?,
    addressText: String?)
  {

    // Align the image bottom with the address only when title and address fit on single lines
    addressView?.post {
      val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
      // A missing titleView counts as zero lines, so a one-line address keeps the constraint,
      // while a two-line title clears it.
      layoutParams.bottomToBottom = if((titleView?.lineCount ?: 0) <= 1 && addressView.lineCount <= 1) addressView.id else ConstraintLayout.LayoutParams.UNSET
      imageView.layoutParams = layoutParams
    }

  }

}
