/*
 * Describes the three info cards of the teenage driving mode screen: speed, dynamic select and
 * ESP. Each entry holds resource ids for the card's headline, setting, on and off states, icon and
 * popup title and message. The enum fulfils DrivingModeInfo by returning those stored ids through
 * override getters.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode.teenagedrivingmode

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeInfo

/**
 * All seven parameters are plain Int resource ids passed by position, so swapping two arguments
 * (for example stateOn and stateOff) still compiles but shows the wrong text.
 */
enum class TeenageDrivingModeInfo(
    val headline: Int,
    val setting: Int,
    val stateOn: Int,
    val stateOff: Int,
    val iconRes: Int,
    val popupTitle: Int,
    val popupMessage: Int
) : DrivingModeInfo {
    /**
     * SPEED is the only entry with teenage-specific keys, for its setting text and popup message;
     * its other keys are the shared driving mode ones.
     */
    SPEED(
        R.string.mystar_leafpage_driving_mode_info_card_speed_headline,
        R.string.mystar_leafpage_teenage_driving_mode_info_card_speed_setting,
        R.string.mystar_leafpage_driving_mode_info_card_speed_state_on,
        R.string.mystar_leafpage_driving_mode_info_card_speed_state_off,
        R.drawable.ic_driving_mode_speed,
        R.string.mystar_leafpage_driving_mode_info_popup_speed_title,
        R.string.mystar_leafpage_teenage_driving_mode_info_popup_speed_message
    ),
    /**
     * DYNAMIC_SELECT and ESP use only shared driving mode keys.
     */
    DYNAMIC_SELECT(
        R.string.mystar_leafpage_driving_mode_info_card_dynamic_select_headline,
        R.string.mystar_leafpage_driving_mode_info_card_dynamic_select_setting,
        R.string.mystar_leafpage_driving_mode_info_card_dynamic_select_state_on,
        R.string.mystar_leafpage_driving_mode_info_card_dynamic_select_state_off,
        R.drawable.ic_driving_mode_dynamic_select,
        R.string.mystar_leafpage_driving_mode_info_popup_dynamic_select_title,
        R.string.mystar_leafpage_driving_mode_info_popup_dynamic_select_message
    ),
    ESP(
        R.string.mystar_leafpage_driving_mode_info_card_esp_headline,
        R.string.mystar_leafpage_driving_mode_info_card_esp_setting,
        R.string.mystar_leafpage_driving_mode_info_card_esp_state_on,
        R.string.mystar_leafpage_driving_mode_info_card_esp_state_off,
        R.drawable.ic_driving_mode_esp,
        R.string.mystar_leafpage_driving_mode_info_popup_esp_title,
        R.string.mystar_leafpage_driving_mode_info_popup_esp_message
    );

    /**
     * The getters map the interface names onto constructor fields; popupTitle and popupMessage
     * have no override here and are read directly from the enum.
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
