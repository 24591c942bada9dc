package com.drasazo.android.model

/**
 * One error as the back end sends it.
 */
internal data class ErrorDto(
    val id: String?,
    val type: String?,
    val sourcePath: String?,
    val message: String?
)
