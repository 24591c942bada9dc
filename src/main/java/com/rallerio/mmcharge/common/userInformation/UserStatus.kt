/*
 * Defines only two user statuses, so any branch on status handles either Active or Unknown.
 */
package com.rallerio.mmcharge.common.userInformation

enum class UserStatus {
    Active,
    Unknown,
}
