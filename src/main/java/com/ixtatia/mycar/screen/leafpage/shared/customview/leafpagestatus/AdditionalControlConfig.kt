/*
 * Describes one row of a status panel: a title, optional value text, display flags and an optional
 * action, which the companion builds from a car component.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus

import android.content.Context
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent

data class AdditionalControlConfig(
  val title: String = "",
  val value: String? = null,
  val isDisabled: Boolean = false,
  val isWarning: Boolean = false,
  val isValueBlue: Boolean = false,
  val hideDivider: Boolean = false,
  val action: Action? = null,
  val isLoading: Boolean = false,
  val valueHasMargin: Boolean = false,
  val isIndented: Boolean = false,
  val tag: Any = title,
) {

  /**
   * Toggle's callback takes no argument, while SimpleToggle's receives a Boolean.
   */
  sealed class Action {
    class Next(
      val callback: () -> Unit
    ) : Action()

    class Toggle(
      val callback: () -> Unit,
      val isChecked: Boolean
    ) : Action()

    class SimpleToggle(
      val callback: (Boolean) -> Unit,
      val isChecked: Boolean
    ) : Action()

    class Info(
      val title: String,
      val content: String
    ) : Action()
  }

  companion object {
    fun <T : CarComponent<T>> createAdditionalControlConfigForCarComponent(
      component: T,
      context: Context,
      action: Action? = null,
      title: String? = null,
      isLoading: Boolean = false,
      valueHasMargin: Boolean = true
    ): AdditionalControlConfig? {
      // A row is built only for a valid component in warning state; otherwise null is returned.
      return if (!component.isInvalid() && component.isWarning()) {
        // An explicit title overrides the component's string resource, while the value text always
        // comes from the component.
        val componentTitle = title ?: (context.getString(component.getTitleTextRes()))
        AdditionalControlConfig(
          title = componentTitle,
          value = context.getString(component.getValueTextRes()),
          isWarning = component.isWarning() || component.isNoValue(),
          action = action,
          isLoading = isLoading,
          valueHasMargin = valueHasMargin,
        )
      } else {
        null
      }
    }
  }
}

// Only toggle actions carry a checked state; a missing config counts as unchecked.
fun AdditionalControlConfig?.isChecked(): Boolean {
  return when (val action = this?.action) {
    is AdditionalControlConfig.Action.Toggle -> action.isChecked
    is AdditionalControlConfig.Action.SimpleToggle -> action.isChecked
    else -> false
  }
}
