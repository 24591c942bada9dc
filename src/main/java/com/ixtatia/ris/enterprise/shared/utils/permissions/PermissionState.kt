/*
 * Possible states of one requested permission; each prompted walk resets them to INITIAL.
 */
package com.ixtatia.ris.enterprise.shared.utils.permissions

enum class PermissionState {
    INITIAL,

    PENDING,

    GRANTED,

    DENIED
}
