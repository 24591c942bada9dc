package com.drasazo.android.model.output

import java.io.Serializable

/**
 * This wrapper class is used to parse errors from the backend
 * @property errors array of errors
 */
data class ErrorWrapperModel(
    val errors: Array<ErrorModel>
) : Serializable {

    /**
     * Data class equality compares arrays by reference, so errors are compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ErrorWrapperModel

        if (!errors.contentEquals(other.errors)) return false

        return true
    }

    /**
     * Matches equals: the hash is built from the array contents.
     */
    override fun hashCode(): Int {
        return errors.contentHashCode()
    }
}
