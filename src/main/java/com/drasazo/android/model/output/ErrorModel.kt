package com.drasazo.android.model.output

import java.io.Serializable

/**
 * Represents one error returned by the backend
 *
 * @property id id of the error
 * @property type type of the error
 * @property sourcePath path of the field that caused the error
 * @property message readable message
 */
data class ErrorModel(
    val id: String?,
    val type: String?,
    val sourcePath: String?,
    val message: String?
) : Serializable
