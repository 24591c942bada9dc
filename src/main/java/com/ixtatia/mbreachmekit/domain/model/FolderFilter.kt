/*
 * Folders a message request can be filtered by; a FolderFilter's name becomes the value of the
 * "folder:" filter.
 */
package com.ixtatia.mbreachmekit.domain.model

enum class FolderFilter {
    INBOX,
    ARCHIVE,
    TRASH
}
