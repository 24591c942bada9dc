/*
 * Resource lookups for view models through the Application context, which outlives any activity,
 * plus a shorthand for a LiveData with a starting value.
 */
package com.ixtatia.mbuikit.utils.extensions

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

@ColorInt
fun AndroidViewModel.getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(getApplication(), colorRes)

/**
 * formatArgs fill the string's format placeholders in order.
 */
fun AndroidViewModel.getString(@StringRes stringRes: Int, vararg formatArgs: Any): String =
    getApplication<android.app.Application>().getString(stringRes, *formatArgs)

fun <T> mutableLiveDataOf(value: T): MutableLiveData<T> = MutableLiveData(value)
