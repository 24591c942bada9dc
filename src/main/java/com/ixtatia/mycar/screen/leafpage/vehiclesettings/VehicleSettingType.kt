package com.ixtatia.mycar.screen.leafpage.vehiclesettings

/**
 * Enum class for vehicle settings type.
 */
enum class VehicleSettingType {
    /**
     * Each entry is one row type the settings list adapter can show.
     */
    ACOUSTIC_LOCK, AUTO_DOOR_LOCK, BELT_ADJUSTMENT, EASY_ENTRY_EXIT, AUTO_FOLD_MIRRORS, PANEL_HEATING, AUTO_REVERSE_CAMERA, BOOT_LID_OPEN_LIMITER
}
