/*
 * Translates a FavoritesIconType value into the Android resource IDs used to show it as a
 * favorite: getIcon yields a drawable and getDisplayName yields a string. Both are pure lookups
 * with no shared state, so they may be called in any order and from any thread. They differ in
 * coverage: getDisplayName names every value and has no fallback, while getIcon lists fewer values
 * and sends the rest to a placeholder drawable. Several values share one drawable, whereas each
 * value gets its own string.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites

import androidx.annotation.DrawableRes
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.rcp.logic.model.FavoritesIconType

/**
 * Returns a drawable resource ID for this value; the DrawableRes annotation lets lint check call
 * sites. Compared with getDisplayName, the values with no branch here are ASSIGN_DESTINATION,
 * CONTACT_NAME and SPECIFIC_NAME, and they reach the else branch and get the generic placeholder.
 * Because of that else, a value added to FavoritesIconType later also compiles here without
 * warning and shows the placeholder until a branch is written for it.
 */
@DrawableRes
fun FavoritesIconType.getIcon(): Int {
    // Each branch returns a compile-time R.drawable constant, so nothing is loaded or decoded here
    // and the call is just a match on the receiver.
    return when (this) {
        FavoritesIconType.SEAT -> R.drawable.ic_mbux_icons_favourites_seat
        FavoritesIconType.CONSUMPTION -> R.drawable.ic_mbux_icons_favourites_consumption
        FavoritesIconType.ENERGY_FLOW -> R.drawable.ic_mbux_icons_favourites_energyflow
        FavoritesIconType.TOW_AWAY_ALARM -> R.drawable.ic_mbux_icons_favourites_towawayalarm
        FavoritesIconType.INTERIOR_MOTION_SENSOR -> R.drawable.ic_mbux_icons_favourites_interiormotionsensor
        FavoritesIconType.MOTION_SENSOR_TOW_AWAY -> R.drawable.ic_mbux_icons_favourites_motionsensortowaway
        FavoritesIconType.PARKPILOT_RVC -> R.drawable.ic_mbux_icons_favourites_parkpilotrvc
        FavoritesIconType.FULLSCREEN_VISUALISATION -> R.drawable.ic_mbux_icons_favourites_fullscreenvisualization
        FavoritesIconType.AMBIENT_LIGHT_COLOR -> R.drawable.ic_mbux_icons_favourites_ambientlightcolor
        FavoritesIconType.ROOF_LIGHT -> R.drawable.ic_mbux_icons_favourites_rooflight
        FavoritesIconType.ENTER_SPV_CONTENT -> R.drawable.ic_mbux_icons_favourites_enterspvcontent
        // REFRESHMENT uses the scent drawable, as do WHOLESOME_WARMTH, ENJOYMENT and WELL_BEING
        // further down, so these four look the same by icon alone.
        FavoritesIconType.REFRESHMENT -> R.drawable.ic_mbux_icons_favourites_scent
        // ACTIVATION and the four ACTIVE_RELAXATION values below all share one massage drawable;
        // only the text from getDisplayName tells them apart, so the returned icon cannot be used
        // to recover which value produced it.
        FavoritesIconType.ACTIVATION -> R.drawable.ic_mbux_icons_favourites_massage
        FavoritesIconType.ACTIVE_RELAXATION -> R.drawable.ic_mbux_icons_favourites_massage
        FavoritesIconType.ACTIVE_RELAXATION_MUSCLE_ACTIVATION -> R.drawable.ic_mbux_icons_favourites_massage
        FavoritesIconType.ACTIVE_RELAXATION_MUSCLE_RELAXATION -> R.drawable.ic_mbux_icons_favourites_massage
        FavoritesIconType.ACTIVE_RELAXATION_BALANCE -> R.drawable.ic_mbux_icons_favourites_massage
        FavoritesIconType.ENERGIZING_COMFORT -> R.drawable.ic_mbux_icons_favourites_energizing_comfort
        FavoritesIconType.WHOLESOME_WARMTH -> R.drawable.ic_mbux_icons_favourites_scent
        FavoritesIconType.ENJOYMENT -> R.drawable.ic_mbux_icons_favourites_scent
        FavoritesIconType.WELL_BEING -> R.drawable.ic_mbux_icons_favourites_scent
        FavoritesIconType.POWER_NAP -> R.drawable.ic_mbux_icons_favourites_powernap
        FavoritesIconType.DISPLAY_TOGGLE -> R.drawable.ic_mbux_icons_favourites_displaytoggle
        FavoritesIconType.PROFILE -> R.drawable.ic_mbux_icons_favourites_profile
        FavoritesIconType.VOICE_AMPLIFICATION -> R.drawable.ic_mbux_icons_favourites_voiceamplification
        // SPORT, CLASSIC and PROGRESSIVE share the display-style drawable; only their display
        // names differ.
        FavoritesIconType.SPORT -> R.drawable.ic_mbux_icons_favourites_displaystyle
        FavoritesIconType.CLASSIC -> R.drawable.ic_mbux_icons_favourites_displaystyle
        FavoritesIconType.PROGRESSIVE -> R.drawable.ic_mbux_icons_favourites_displaystyle
        FavoritesIconType.DESTINATION_NAME -> R.drawable.ic_mbux_icons_favourites_destinationname
        FavoritesIconType.ROUTE_NAME -> R.drawable.ic_mbux_icons_favourites_routename
        FavoritesIconType.MY_ADDRESS -> R.drawable.ic_mbux_icons_favourites_myaddress
        FavoritesIconType.MY_WORK -> R.drawable.ic_mbux_icons_favourites_mywork
        FavoritesIconType.REPEAT -> R.drawable.ic_mbux_icons_favourites_itemrepeat
        FavoritesIconType.ADR_ON_OFF -> R.drawable.ic_mbux_icons_favourites_adronoff
        FavoritesIconType.TRAFFIC -> R.drawable.ic_mbux_icons_favourites_traffic
        FavoritesIconType.POIS -> R.drawable.ic_mbux_icons_favourites_pois
        FavoritesIconType.QIBLA -> R.drawable.ic_mbux_icons_favourites_qibla
        FavoritesIconType.HIGHWAY_INFO_ON_OFF -> R.drawable.ic_mbux_icons_favourites_highwayinfoonoff
        FavoritesIconType.SHOW_ROUTE_OVERVIEW -> R.drawable.ic_mbux_icons_favourites_showrouteoverview
        FavoritesIconType.RADIO -> R.drawable.ic_mbux_icons_favourites_radio
        FavoritesIconType.TV -> R.drawable.ic_mbux_icons_favourites_tv
        FavoritesIconType.SOUND -> R.drawable.ic_mbux_icons_favourites_sound
        FavoritesIconType.TAGGED -> R.drawable.ic_mbux_icons_favourites_tagged
        FavoritesIconType.TRACKS -> R.drawable.ic_mbux_icons_favourites_tracks
        FavoritesIconType.MEDIUM -> R.drawable.ic_mbux_icons_favourites_medium
        FavoritesIconType.SIMILAR -> R.drawable.ic_mbux_icons_favourites_similar
        FavoritesIconType.MERCEDES_BENZ_APPS -> R.drawable.ic_mbux_icons_favourites_mercedesbenzapps
        FavoritesIconType.VIP_SOUND_MENU -> R.drawable.ic_mbux_icons_favourites_vipsoundmenu
        // The per-seat massage values get their own drawables, distinct from the shared massage
        // icon used by ACTIVATION and the ACTIVE_RELAXATION group above.
        FavoritesIconType.MASSAGE_DRIVER -> R.drawable.ic_mbux_icons_favourites_massage_driver
        FavoritesIconType.MASSAGE_PASSENGER -> R.drawable.ic_mbux_icons_favourites_massage_passanger
        FavoritesIconType.FULLSCREEN_ENGINE_DATA -> R.drawable.ic_mbux_icons_favourites_fullscreenenginedata
        FavoritesIconType.ENERGY -> R.drawable.ic_mbux_icons_favourites_energy
        FavoritesIconType.AMG_PERFORMANCE -> R.drawable.ic_mbux_icons_favourites_amg_performance
        else -> R.drawable.ic_favorite_placeholder
    }
}

/**
 * Returns a string resource ID for this value's label, left for the caller to resolve, for example
 * with Context.getString. Every value maps to a different string, so unlike getIcon the result
 * does distinguish values.
 */
fun FavoritesIconType.getDisplayName(): Int {
    // This when is used as an expression and has no else branch, so the compiler accepts it only
    // if every FavoritesIconType value is listed. Adding a value to the type therefore fails the
    // build until a label is added here, which makes this list the complete one; it has three
    // entries that getIcon lacks.
    return when (this) {
        FavoritesIconType.SEAT -> R.string.mystar_leafpage_favorites_item_seat
        // Branch order here differs from getIcon and carries no meaning, since each value matches
        // exactly one branch; MASSAGE_DRIVER sits second here but near the end of getIcon.
        FavoritesIconType.MASSAGE_DRIVER -> R.string.mystar_leafpage_favorites_item_massage_driver
        FavoritesIconType.MASSAGE_PASSENGER -> R.string.mystar_leafpage_favorites_item_massage_passenger
        FavoritesIconType.CONSUMPTION -> R.string.mystar_leafpage_favorites_item_consumption
        FavoritesIconType.ENERGY_FLOW -> R.string.mystar_leafpage_favorites_item_energy_flow
        FavoritesIconType.ENERGY -> R.string.mystar_leafpage_favorites_item_energy
        FavoritesIconType.TOW_AWAY_ALARM -> R.string.mystar_leafpage_favorites_item_energy_tow_away_alarm
        FavoritesIconType.INTERIOR_MOTION_SENSOR -> R.string.mystar_leafpage_favorites_item_interior_motion_sensor
        FavoritesIconType.MOTION_SENSOR_TOW_AWAY -> R.string.mystar_leafpage_favorites_item_motion_sensor_tow_away
        FavoritesIconType.PARKPILOT_RVC -> R.string.mystar_leafpage_favorites_item_parkpilot_rvc
        FavoritesIconType.FULLSCREEN_VISUALISATION -> R.string.mystar_leafpage_favorites_item_fullscreen_visualization
        FavoritesIconType.FULLSCREEN_ENGINE_DATA -> R.string.mystar_leafpage_favorites_item_fullscreen_engine_data
        FavoritesIconType.AMBIENT_LIGHT_COLOR -> R.string.mystar_leafpage_favorites_item_ambient_light_color
        FavoritesIconType.ROOF_LIGHT -> R.string.mystar_leafpage_favorites_item_rooflight
        FavoritesIconType.ENTER_SPV_CONTENT -> R.string.mystar_leafpage_favorites_item_enter_spv_content
        FavoritesIconType.ENERGIZING_COMFORT -> R.string.mystar_leafpage_favorites_item_energizing_comfort
        FavoritesIconType.REFRESHMENT -> R.string.mystar_leafpage_favorites_item_refreshment
        FavoritesIconType.ACTIVATION -> R.string.mystar_leafpage_favorites_item_activation
        FavoritesIconType.ACTIVE_RELAXATION -> R.string.mystar_leafpage_favorites_item_active_relaxation
        FavoritesIconType.ACTIVE_RELAXATION_MUSCLE_ACTIVATION -> R.string.mystar_leafpage_favorites_item_active_relaxation_muscle_activation
        FavoritesIconType.ACTIVE_RELAXATION_MUSCLE_RELAXATION -> R.string.mystar_leafpage_favorites_item_active_relaxation_muscle_relaxation
        FavoritesIconType.ACTIVE_RELAXATION_BALANCE -> R.string.mystar_leafpage_favorites_item_active_relaxation_balance
        FavoritesIconType.WHOLESOME_WARMTH -> R.string.mystar_leafpage_favorites_item_wholesome_warmth
        FavoritesIconType.ENJOYMENT -> R.string.mystar_leafpage_favorites_item_enjoyment
        FavoritesIconType.WELL_BEING -> R.string.mystar_leafpage_favorites_item_wellbeing
        FavoritesIconType.POWER_NAP -> R.string.mystar_leafpage_favorites_item_power_nap
        FavoritesIconType.AMG_PERFORMANCE -> R.string.mystar_leafpage_favorites_item_amg_performance
        FavoritesIconType.DISPLAY_TOGGLE -> R.string.mystar_leafpage_favorites_item_display_toggle
        FavoritesIconType.PROFILE -> R.string.mystar_leafpage_favorites_item_profile
        FavoritesIconType.VOICE_AMPLIFICATION -> R.string.mystar_leafpage_favorites_item_voice_amplification
        FavoritesIconType.SPORT -> R.string.mystar_leafpage_favorites_item_sport
        FavoritesIconType.CLASSIC -> R.string.mystar_leafpage_favorites_item_classic
        FavoritesIconType.PROGRESSIVE -> R.string.mystar_leafpage_favorites_item_progressive
        FavoritesIconType.DESTINATION_NAME -> R.string.mystar_leafpage_favorites_item_destination_name
        FavoritesIconType.ROUTE_NAME -> R.string.mystar_leafpage_favorites_item_route_name
        // ASSIGN_DESTINATION, like CONTACT_NAME and SPECIFIC_NAME further down, has a label here
        // but no branch in getIcon, so it is shown with the placeholder drawable next to its own
        // text.
        FavoritesIconType.ASSIGN_DESTINATION -> R.string.mystar_leafpage_favorites_item_assign_destination
        FavoritesIconType.MY_ADDRESS -> R.string.mystar_leafpage_favorites_item_my_address
        FavoritesIconType.MY_WORK -> R.string.mystar_leafpage_favorites_item_my_work
        FavoritesIconType.REPEAT -> R.string.mystar_leafpage_favorites_item_repeat
        FavoritesIconType.ADR_ON_OFF -> R.string.mystar_leafpage_favorites_item_adr_on_off
        FavoritesIconType.TRAFFIC -> R.string.mystar_leafpage_favorites_item_traffic
        FavoritesIconType.POIS -> R.string.mystar_leafpage_favorites_item_pois
        FavoritesIconType.QIBLA -> R.string.mystar_leafpage_favorites_item_qibla
        FavoritesIconType.HIGHWAY_INFO_ON_OFF -> R.string.mystar_leafpage_favorites_item_highway_info_on_off
        FavoritesIconType.SHOW_ROUTE_OVERVIEW -> R.string.mystar_leafpage_favorites_item_show_route_overview
        FavoritesIconType.RADIO -> R.string.mystar_leafpage_favorites_item_radio
        FavoritesIconType.TV -> R.string.mystar_leafpage_favorites_item_tv
        FavoritesIconType.SOUND -> R.string.mystar_leafpage_favorites_item_sound
        FavoritesIconType.VIP_SOUND_MENU -> R.string.mystar_leafpage_favorites_item_vip_sound_menu
        FavoritesIconType.TAGGED -> R.string.mystar_leafpage_favorites_item_tagged
        FavoritesIconType.TRACKS -> R.string.mystar_leafpage_favorites_item_tracks
        FavoritesIconType.MEDIUM -> R.string.mystar_leafpage_favorites_item_medium
        FavoritesIconType.SIMILAR -> R.string.mystar_leafpage_favorites_item_similar
        FavoritesIconType.CONTACT_NAME -> R.string.mystar_leafpage_favorites_item_contact_name
        FavoritesIconType.SPECIFIC_NAME -> R.string.mystar_leafpage_favorites_item_specific_name
        FavoritesIconType.MERCEDES_BENZ_APPS -> R.string.mystar_leafpage_favorites_item_mercedes_benz_apps
    }
}
