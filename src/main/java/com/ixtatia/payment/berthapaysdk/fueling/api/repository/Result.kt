/*
 * Two-case outcome: Success carries the data, and Error, typed Result<Nothing>, fits any
 * Result<T>.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.repository

sealed class Result<out T : Any> {
    data class Success<out T : Any>(val data: T): Result<T>()
    data class Error(val exception: Exception): Result<Nothing>()
}
