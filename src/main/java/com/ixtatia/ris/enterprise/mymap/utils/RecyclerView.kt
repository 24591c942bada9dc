/*
 * Fades a view in once the list leaves its top scroll position and fades it out on return. It acts
 * only when alpha is exactly 0 or 1.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils

fun RecyclerView.toggleViewByScroll(view: View) {
    val scrollOffSet = computeVerticalScrollOffset()
    if (scrollOffSet != 0 && view.alpha == 0.0f)
        AnimationUtils.fadeInView(view, 130)
    else if (scrollOffSet == 0 && view.alpha == 1.0f)
        AnimationUtils.fadeOutView(view, 130)
}
