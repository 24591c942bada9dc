/*
 * Turns HERE routing maneuvers into string resource IDs for spoken or displayed instructions.
 * mapToStringRes chooses a message from the turn direction. Only when the maneuver has no turn
 * does it fall back to a message chosen by the maneuver action. An undefined turn and any action
 * that is not listed share the "not available" string, so every call returns some resource ID.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.extension

import com.ixtatia.ris.enterprise.mymap.map.here.R
import com.here.android.mpa.routing.Maneuver

/**
 * The action is consulted only for NO_TURN. For example, NO_TURN with ENTER_HIGHWAY yields
 * mymap_maneuver_action_enterhighway, while KEEP_LEFT returns keep_in_the_left whatever the action
 * is.
 */
fun Maneuver.Turn.mapToStringRes(action: Maneuver.Action): Int {
    return when (this) {
        // UNDEFINED uses the same fallback string as the actions that are not listed.
        Maneuver.Turn.UNDEFINED -> R.string.maneuver_detail_not_available
        Maneuver.Turn.NO_TURN -> getManeuverActionText(action)
        Maneuver.Turn.KEEP_MIDDLE -> R.string.keep_in_middle
        Maneuver.Turn.KEEP_RIGHT -> R.string.keep_right
        Maneuver.Turn.LIGHT_RIGHT -> R.string.make_a_light_right_turn
        Maneuver.Turn.QUITE_RIGHT -> R.string.make_a_right_turn
        Maneuver.Turn.HEAVY_RIGHT -> R.string.make_a_heavy_right_turn
        Maneuver.Turn.KEEP_LEFT -> R.string.keep_in_the_left
        Maneuver.Turn.LIGHT_LEFT -> R.string.make_a_light_left_turn
        Maneuver.Turn.QUITE_LEFT -> R.string.make_a_left_turn
        Maneuver.Turn.HEAVY_LEFT -> R.string.make_a_heavy_left_turn
        Maneuver.Turn.RETURN -> R.string.make_u_turn
        // The exit number is taken from the constant's suffix, so ROUNDABOUT_3 maps to the
        // third-exit string. Branches exist only up to the twelfth exit.
        Maneuver.Turn.ROUNDABOUT_1 -> R.string.take_first_exit_of_roundabout
        Maneuver.Turn.ROUNDABOUT_2 -> R.string.take_second_exit_roundabout
        Maneuver.Turn.ROUNDABOUT_3 -> R.string.take_third_exit_of_roundabout
        Maneuver.Turn.ROUNDABOUT_4 -> R.string.take_fourth_exit_of_roundabout
        Maneuver.Turn.ROUNDABOUT_5 -> R.string.take_fifth_exit_of_roundabout
        Maneuver.Turn.ROUNDABOUT_6 -> R.string.take_sixth_exit_of_roundabout
        Maneuver.Turn.ROUNDABOUT_7 -> R.string.take_seventh_exit_of_roundabout
        Maneuver.Turn.ROUNDABOUT_8 -> R.string.take_eighth_exit_of_roundabout
        Maneuver.Turn.ROUNDABOUT_9 -> R.string.take_ninth_exit_of_roundabout
        Maneuver.Turn.ROUNDABOUT_10 -> R.string.take_tenth_exit_of_roundabout
        Maneuver.Turn.ROUNDABOUT_11 -> R.string.take_eleventh_exit_of_roundabout
        Maneuver.Turn.ROUNDABOUT_12 -> R.string.take_twelfth_exit_of_roundabout
    }
}
/**
 * The else branch sends every action not named here to the "not available" string.
 */
private fun getManeuverActionText(action: Maneuver.Action): Int {
    return when (action) {
        Maneuver.Action.ENTER_HIGHWAY ->
            R.string.mymap_maneuver_action_enterhighway
        Maneuver.Action.ENTER_HIGHWAY_FROM_LEFT ->
            R.string.mymap_maneuver_action_enterhighway_from_left
        Maneuver.Action.ENTER_HIGHWAY_FROM_RIGHT ->
            R.string.mymap_maneuver_action_enterhighway_from_right
        Maneuver.Action.LEAVE_HIGHWAY ->
            R.string.mymap_maneuver_action_leavehighway
        Maneuver.Action.CHANGE_HIGHWAY ->
            R.string.mymap_maneuver_action_change_highway
        Maneuver.Action.CONTINUE_HIGHWAY ->
            R.string.mymap_maneuver_action_continue_highway
        Maneuver.Action.FERRY ->
            R.string.mymap_maneuver_action_ferry
        Maneuver.Action.HEAD_TO ->
            R.string.mymap_maneuver_action_head_to
        Maneuver.Action.JUNCTION ->
            R.string.mymap_maneuver_action_junction
        Maneuver.Action.CHANGE_LINE ->
            R.string.mymap_maneuver_action_change_line
        // This is reached only when the turn is NO_TURN, because exit-specific roundabout turns
        // are resolved earlier. It therefore gives the generic roundabout message.
        Maneuver.Action.ROUNDABOUT ->
            R.string.mymap_maneuver_action_roundabout
        Maneuver.Action.STOPOVER ->
            R.string.mymap_maneuver_action_stopover
        Maneuver.Action.PASS_JUNCTION ->
            R.string.mymap_maneuver_action_pass_junction
        Maneuver.Action.PASS_STATION ->
            R.string.mymap_maneuver_action_pass_station
        Maneuver.Action.UTURN ->
            R.string.mymap_maneuver_action_uturn
        Maneuver.Action.END ->
            R.string.mymap_maneuver_action_end
        else ->
            R.string.maneuver_detail_not_available
    }
}
