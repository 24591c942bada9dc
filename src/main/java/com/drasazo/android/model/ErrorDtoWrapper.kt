package com.drasazo.android.model

/**
 * Error body of the back end: a list of errors, absent when the body has another shape.
 */
internal data class ErrorDtoWrapper(
    val errors: List<ErrorDto>?
)
