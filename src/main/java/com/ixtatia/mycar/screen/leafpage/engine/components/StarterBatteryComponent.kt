/*
 * Maps a starter battery state to the text resources and flags that CarComponent asks for, with
 * one title for every state and each flag decided by comparing the constant itself.
 */
package com.ixtatia.mycar.screen.leafpage.engine.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent

enum class StarterBatteryComponent(
  @StringRes val stringRes: Int = R.string.empty_string
) : CarComponent<StarterBatteryComponent> {
  INVALID,
  NO_VALUE,
  GREEN,
  YELLOW,
  RED,
  ORANGE;

  override fun getValueTextRes(): Int = stringRes

  override fun getTitleTextRes(): Int {
    return R.string.mystar_leafpage_res_precondition_checklist_starter_battery_insufficient
  }

  override fun getType(): StarterBatteryComponent {
    return this
  }

  override fun isWarning(): Boolean {
    // Only RED counts as a warning; YELLOW and ORANGE return false.
    return this == RED
  }

  override fun isInvalid(): Boolean {
    return this == INVALID
  }

  override fun isNoValue(): Boolean {
    return this == NO_VALUE
  }
}
