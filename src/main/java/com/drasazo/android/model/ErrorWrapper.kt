package com.drasazo.android.model

/**
 * Error that the web capture page reports, holding the back end's error body.
 */
internal data class ErrorWrapper(
    val errorDto: ErrorDtoWrapper?
)
