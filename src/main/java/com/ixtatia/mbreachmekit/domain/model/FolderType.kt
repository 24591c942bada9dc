/*
 * Folder a message is shown in; UNKNOWN covers a message that has no folder.
 */
package com.ixtatia.mbreachmekit.domain.model

enum class FolderType {
    INBOX,
    ARCHIVE,
    TRASH,
    UNKNOWN
}
