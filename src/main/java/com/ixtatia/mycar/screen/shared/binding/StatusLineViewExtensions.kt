/*
 * Sets the image of a StatusLineView's info button. The null-aware lookup makes this do nothing
 * when no child has that id.
 */
package com.ixtatia.mycar.screen.shared.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineView

fun StatusLineView.setButtonInfoDrawable(drawable: Drawable) {
    findViewById<ImageView>(R.id.btn_info)?.setImageDrawable(drawable)
}
