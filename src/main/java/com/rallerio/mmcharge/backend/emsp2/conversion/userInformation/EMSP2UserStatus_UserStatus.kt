/*
 * Maps the EMSP2 user status, wrapped in GenericEnum, onto the common UserStatus, so every input
 * yields a non-null value.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.userInformation

import com.rallerio.mmcharge.backend.emsp2.model.userInformation.EMSP2UserStatus
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.userInformation.UserStatus

/**
 * Missing, unmapped and unparseable inputs all fall back to UserStatus.Unknown, the same result as
 * an explicit EMSP2 Unknown.
 */
fun GenericEnum<out EMSP2UserStatus>.asUserStatus(): UserStatus =
    when (this) {
        is GenericEnum.Some -> when (value) {
            EMSP2UserStatus.Active -> UserStatus.Active
            EMSP2UserStatus.Unknown -> UserStatus.Unknown
        }

        is GenericEnum.Missing -> UserStatus.Unknown
        is GenericEnum.Unmapped -> UserStatus.Unknown
        is GenericEnum.Unparseable -> UserStatus.Unknown
    }
