/*
 * Resolves a color resource id to a color int through ContextCompat, on any Context.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.extensions

import android.content.Context

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Context.getColorCompat(@ColorRes id: Int) = ContextCompat.getColor(this, id)
