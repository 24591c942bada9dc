/*
 * Settings the dialog handles; each needs a title and icon branch.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.oneinteraction

enum class OneInteractionType  {
    ACOUSTIC_LOCK,
    AUTO_REVERSE_CAMERA,
    AUTO_FOLD_MIRRORS,
    AUTO_DOOR_LOCK,
    BELT_ADJUSTMENT,
    EASY_ENTRY_EXIT,
    BOOT_LID_OPEN_LIMITER,
}
