/*
 * Maps a fuel level state to the text resources and flags that CarComponent asks for; each check
 * compares the constant itself, so no other state affects the result.
 */
package com.ixtatia.mycar.screen.leafpage.engine.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent

enum class TankComponent(
  @StringRes val stringRes: Int = R.string.empty_string
) : CarComponent<TankComponent> {
  FUEL_LEVEL_SUFFICIENT,
  FUEL_LEVEL_LOW,
  NO_VALUE,
  INVALID;

  override fun getValueTextRes(): Int = stringRes

  override fun getTitleTextRes(): Int {
    return R.string.mystar_leafpage_res_precondition_checklist_fuellevel_insufficient
  }

  override fun getType(): TankComponent {
    return this
  }

  override fun isWarning(): Boolean {
    // FUEL_LEVEL_LOW is the only warning; FUEL_LEVEL_SUFFICIENT, NO_VALUE and INVALID each return
    // false.
    return this == FUEL_LEVEL_LOW
  }

  override fun isInvalid(): Boolean {
    return this == INVALID
  }

  override fun isNoValue(): Boolean {
    return this == NO_VALUE
  }
}
