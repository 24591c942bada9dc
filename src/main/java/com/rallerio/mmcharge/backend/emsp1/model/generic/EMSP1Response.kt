package com.rallerio.mmcharge.backend.emsp1.model.generic

/**
 * Defines a common response interface exposing the response code.
 */
interface EMSP1Response {
    /**
     * Implemented by both the generic and the error response, so either can supply a code.
     */
    val code: String
}
