/*
 * Wraps a Gson parse failure as a General.Parse carrying the same message.
 */
package com.rallerio.mmcharge.backend.error

import com.google.gson.JsonParseException

val JsonParseException.asBackendError: Error
    get() = BackendError.General.Parse(message)
