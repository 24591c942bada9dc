/*
 * Phase of the notifications load, kept next to the list it concerns.
 */
package com.ixtatia.mbreachmekit.presentation.notification.business.state

enum class NotificationStatus {
    LOADING,
    LOADED,
    ERROR
}
