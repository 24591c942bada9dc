/*
 * isPinSet is true only for SET, false for NOT_SET.
 */
package com.ixtatia.mbingresskit.common

enum class UserPinStatus {
    SET,
    NOT_SET
}

fun User.isPinSet() = pinStatus == UserPinStatus.SET
