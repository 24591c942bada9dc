/*
 * Maps each valet-driving-mode info card to the Android resource ids it shows: a headline, a
 * setting label, texts for the on and off states, an icon, and a popup title and message. Each
 * enum constant fixes its ids at compile time. Code that works through DrivingModeInfo reads them
 * via the override getters below. The popup ids have no override, so only code that holds the enum
 * type itself can reach them.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode.valetdrivingmode

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeInfo

/**
 * Every parameter is a resource id taken from R.string, or from R.drawable for iconRes, not
 * literal text. values() returns the constants in the order they are declared, SPEED first.
 */
enum class ValetDrivingModeInfo(
        val headline: Int,
        val setting: Int,
        val stateOn: Int,
        val stateOff: Int,
        val iconRes: Int,
        val popupTitle: Int,
        val popupMessage: Int
) : DrivingModeInfo {
    /**
     * SPEED is the only constant whose setting and popupMessage use valet-specific strings. Its
     * other fields, and all fields of the other three constants, use the general driving-mode
     * strings.
     */
    SPEED(
            headline = R.string.mystar_leafpage_driving_mode_info_card_speed_headline,
            setting = R.string.mystar_leafpage_valet_driving_mode_info_card_speed_setting,
            stateOn = R.string.mystar_leafpage_driving_mode_info_card_speed_state_on,
            stateOff = R.string.mystar_leafpage_driving_mode_info_card_speed_state_off,
            iconRes = R.drawable.ic_driving_mode_speed,
            popupTitle = R.string.mystar_leafpage_driving_mode_info_popup_speed_title,
            popupMessage = R.string.mystar_leafpage_valet_driving_mode_info_popup_speed_message),

    DYNAMIC_SELECT(
            headline = R.string.mystar_leafpage_driving_mode_info_card_dynamic_select_headline,
            setting = R.string.mystar_leafpage_driving_mode_info_card_dynamic_select_setting,
            stateOn = R.string.mystar_leafpage_driving_mode_info_card_dynamic_select_state_on,
            stateOff = R.string.mystar_leafpage_driving_mode_info_card_dynamic_select_state_off,
            iconRes = R.drawable.ic_driving_mode_dynamic_select,
            popupTitle = R.string.mystar_leafpage_driving_mode_info_popup_dynamic_select_title,
            popupMessage = R.string.mystar_leafpage_driving_mode_info_popup_dynamic_select_message),

    ESP(
            headline = R.string.mystar_leafpage_driving_mode_info_card_esp_headline,
            setting = R.string.mystar_leafpage_driving_mode_info_card_esp_setting,
            stateOn = R.string.mystar_leafpage_driving_mode_info_card_esp_state_on,
            stateOff = R.string.mystar_leafpage_driving_mode_info_card_esp_state_off,
            iconRes = R.drawable.ic_driving_mode_esp,
            popupTitle = R.string.mystar_leafpage_driving_mode_info_popup_esp_title,
            popupMessage = R.string.mystar_leafpage_driving_mode_info_popup_esp_message),

    PROFILE(
            headline = R.string.mystar_leafpage_driving_mode_info_card_profile_headline,
            setting = R.string.mystar_leafpage_driving_mode_info_card_profile_setting,
            stateOn = R.string.mystar_leafpage_driving_mode_info_card_profile_state_on,
            stateOff = R.string.mystar_leafpage_driving_mode_info_card_profile_state_off,
            iconRes = R.drawable.ic_driving_mode_profile,
            popupTitle = R.string.mystar_leafpage_driving_mode_info_popup_profile_title,
            popupMessage = R.string.mystar_leafpage_driving_mode_info_popup_profile_message);

    /**
     * Each getter returns its constructor value unchanged. Changing a constructor argument
     * therefore also changes what DrivingModeInfo callers see.
     */
    override val icon: Int
        get() = iconRes

    override val headlineTextRes: Int
        get() = headline

    override val settingTextRes: Int
        get() = setting

    override val stateOffTextRes: Int
        get() = stateOff

    override val stateOnTextRes: Int
        get() = stateOn
}
