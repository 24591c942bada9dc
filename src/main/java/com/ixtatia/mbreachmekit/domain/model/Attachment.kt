package com.ixtatia.mbreachmekit.domain.model

data class Attachment(
    val title: String,
    val type: Type,
    val key: String,
    val messageKey: String,
    val size: Long?,
    private val cached: Boolean
) {
    enum class Type {
        IMAGE,
        DOC,
        PDF,
        UNKNOWN
    }

    /**
     * Whether the file is on the device, so that it opens without a connection.
     */
    fun isCached() = cached
}
