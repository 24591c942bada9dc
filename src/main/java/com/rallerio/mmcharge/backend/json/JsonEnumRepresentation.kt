/*
 * Exposes the raw JSON strings that one enum constant stands for.
 */
package com.rallerio.mmcharge.backend.json

interface JsonEnumRepresentation {
    val rawValues: Array<String>
}
