/*
 * Binding adapters that tint a floating action button from the map follow mode. Each public
 * adapter fixes which FollowOnMap value its button stands for and delegates to one shared helper.
 * That helper compares the bound state with the fixed value.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import androidx.databinding.BindingAdapter
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.ui.map.FollowOnMap
import com.ixtatia.ris.enterprise.shared.ui.setTintColor
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.jvm.JvmStatic

/**
 * Custom binding properties that connect view properties to state indirectly
 */
object CustomBindings {

    /**
     * Both attributes must be set on the view for data binding to use this adapter.
     */
    @JvmStatic
    @BindingAdapter("tintByFollowStateVehicle", "isActive")
    fun tintByFollowStateVehicle(button: FloatingActionButton, followOnMap: FollowOnMap,
                                 isActive: Boolean) {
        setTintByFollowState(button, followOnMap, FollowOnMap.VEHICLE, isActive)
    }

    @JvmStatic
    @BindingAdapter("tintByFollowStateDevice", "isActive")
    fun tintByFollowStateDevice(button: FloatingActionButton, followOnMap: FollowOnMap,
                                 isActive: Boolean) {
        setTintByFollowState(button, followOnMap, FollowOnMap.DEVICE, isActive)
    }

    private fun setTintByFollowState(
        button: FloatingActionButton,
        followOnMapState: FollowOnMap,
        followType: FollowOnMap,
        isActive: Boolean,
    ) {
        // For example, with isActive true, a state of VEHICLE gives accent on the vehicle button
        // and black on the device button. With isActive false, both are grey, whatever the state.
        val tintColor = when {
            isActive -> if (followOnMapState == followType) R.color.mb_accent_primary else
                                                                                    R.color.mb_black
            else -> R.color.ris_grey2_5
        }
        // The value passed is a color resource id, not a resolved color.
        button.setTintColor(tintColor)
    }
}
