package com.ixtatia.mycar.data.utils

/**
 * Outcome of a back-end call: the data on success, the exception that ended it otherwise.
 */
sealed class MBResult<out T> {
    data class Success<out T>(val data: T) : MBResult<T>()
    data class Error(val exception: Exception) : MBResult<Nothing>()
}
