package com.rallerio.mmcharge.backend.emsp1.model

import java.util.UUID

/**
 * A token identifying a session. [random] creates a new token from a random UUID on every access.
 */
data class XSessionToken(val id: String) {

    companion object {
        /**
         * Each read yields a new token, so keep the value wherever the same token must be used
         * again.
         */
        val random: XSessionToken
            get() = XSessionToken(UUID.randomUUID().toString())
    }

}
