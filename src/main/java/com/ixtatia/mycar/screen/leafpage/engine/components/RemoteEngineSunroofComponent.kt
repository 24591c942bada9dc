/*
 * Maps a sunroof state to the text resources and flags that CarComponent asks for; each answer
 * comes from comparing the constant itself, and no state is kept.
 */
package com.ixtatia.mycar.screen.leafpage.engine.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent

enum class RemoteEngineSunroofComponent(
  @StringRes val stringRes: Int = R.string.empty_string
) : CarComponent<RemoteEngineSunroofComponent> {
  OPEN,
  VENTILATE,
  CLOSED,
  RUNNING,
  UNKNOWN,
  INVALID;

  /**
   * No constant passes a resource, so every state returns R.string.empty_string.
   */
  override fun getValueTextRes(): Int = stringRes

  override fun getTitleTextRes(): Int {
    return R.string.mycar_leafpage_engine_statusline_warning_sunroof
  }

  override fun getType(): RemoteEngineSunroofComponent {
    return this
  }

  override fun isWarning(): Boolean {
    // Only OPEN and RUNNING count as warnings; VENTILATE and CLOSED do not.
    return listOf(OPEN, RUNNING).contains(this)
  }

  override fun isInvalid(): Boolean {
    return this == INVALID
  }

  override fun isNoValue(): Boolean {
    return this == UNKNOWN
  }
}
