/*
 * Holds the sunroof screen state: which roller blinds exist, plus optional sliding-roof and
 * roller-blind sub-states that default to null.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof

data class SunroofViewState(
    val availableRollerBlinds: SunroofControl.AvailableRollerBlinds = SunroofControl.AvailableRollerBlinds.NONE,
    val slidingSunroofViewState: SlidingSunroofViewState? = null,
    val rollerBlindsViewState: RollerBlindsViewState? = null
)
