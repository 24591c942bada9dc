package com.drasazo.android.model

import java.io.Serializable

/**
 * Represents the tokenized object.
 * @param value tokenized card
 */
data class Token(
    val value: String
) : Serializable
