package com.ixtatia.mycar.screen.leafpage.geofenceonboard.actionrow

import android.text.SpannableString

/**
 * Represents the config of an action row.
 */
data class ActionRowConfig(
  val icon: Int? = null,
  val hasDivider: Boolean = true,
  val title: String? = null,
  val subtitle: String? = null,
  val label: String? = null,
  val value: String? = null,
  val description: SpannableString? = null,
  val action: Action? = null,
  val secondAction: Action.Button.Icon? = null
) {

  /**
   * Equality is written by hand so that the description is compared by text and actions by their
   * own loose rules.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (javaClass != other?.javaClass) {
      return false
    }

    other as ActionRowConfig

    if (icon != other.icon) {
      return false
    }
    if (hasDivider != other.hasDivider) {
      return false
    }
    if (title != other.title) {
      return false
    }
    if (subtitle != other.subtitle) {
      return false
    }
    if (label != other.label) {
      return false
    }
    if (value != other.value) {
      return false
    }
    // Only the characters count, so two descriptions with equal text but different spans are
    // equal.
    if (description?.toString() != other.description?.toString()) {
      return false
    }
    // Callbacks never take part, so rows that differ only in their callbacks are equal.
    if (action != other.action) {
      return false
    }
    if (secondAction != other.secondAction) {
      return false
    }

    return true
  }

  sealed class Action {

    // Actions of the same type are treated as equal.
    override fun equals(other: Any?): Boolean {
      // Button.Text rows with different labels, or Button.Icon rows with different icons, compare
      // equal here.
      return javaClass == other?.javaClass
    }

    /**
     * Represents a toggle on the view.
     */
    class Toggle(val isChecked: Boolean, val callback: (newState: Boolean) -> Unit) : Action() {
      /**
       * Only isChecked counts; the callback is ignored, and a Toggle never equals another Action
       * type.
       */
      override fun equals(other: Any?): Boolean {
        return other is Toggle && isChecked == other.isChecked
      }
    }

    /**
     * Represents a navigation button on the view.
     */
    class Next(val callback: () -> Unit) : Action()

    /**
     * Represents a loading spinner on the view.
     */
    object Loading : Action()

    /**
     * Any type of button configuration.
     */
    sealed class Button(val callback: () -> Unit) : Action() {
      /**
       * Represents a text button on the view.
       */
      class Text(val label: String, callback: () -> Unit) : Button(callback)

      /**
       * Represents an icon button on the view.
       */
      class Icon(val icon: Int, callback: () -> Unit) : Button(callback)

      /**
       * Represents an icon and text button on the view.
       */
      class IconText(
        val icon: Int,
        val label: String,
        val hasBackground: Boolean = false,
        callback: () -> Unit
      ) : Button(callback)
    }

    /**
     * Represents an info button on the view.
     */
    object Info : Action()
  }
}
