package com.ixtatia.mbreachmekit.domain.model

/**
 * A filter of message requests, sent as "key:value"; several are joined by commas.
 */
sealed class MessageFilterOption(private val key: String, private val value: String) {

    class Folder(folder: FolderFilter) : MessageFilterOption("folder", folder.name)

    class Read(read: Boolean) : MessageFilterOption("read", read.toString())

    override fun toString() = "$key:$value"
}

/**
 * Null when there is no filter.
 */
internal fun List<MessageFilterOption>.filterValues(): String? = takeIf { it.isNotEmpty() }?.joinToString(",")
