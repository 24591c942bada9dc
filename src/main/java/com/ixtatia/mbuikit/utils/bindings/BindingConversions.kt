package com.ixtatia.mbuikit.utils.bindings

import android.view.View
import androidx.databinding.BindingConversion

/**
 * Lets a layout bind a Boolean to android:visibility: true shows the view, false removes it.
 */
@BindingConversion
fun convertBooleanToVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE
