/*
 * Immutable view state for the geofence onboarding dialog, holding its title, a name and the
 * current step.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areas

import com.ixtatia.mycar.R

data class GeofenceOnboardViewState(
    val title: String,
    val state: State,
    val name: String
) {
    /**
     * Each step carries an R.layout id, so adding a step needs its own layout resource.
     */
    enum class State(val stateResource: Int) {
        WELCOME(R.layout.dialog_geofence_onboard_welcome),
        CREATE_DEFINE(R.layout.dialog_geofence_onboard_create_define),
        CREATE_NAME(R.layout.dialog_geofence_onboard_create_name),
        LISTING(R.layout.dialog_geofence_onboard_list),
        FULLSCREEN(R.layout.dialog_geofence_onboard_fullscreen),
    }
}
