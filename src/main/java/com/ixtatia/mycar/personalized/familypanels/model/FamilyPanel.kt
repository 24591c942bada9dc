/*
 * Models a family panel as a sealed hierarchy in which every panel has a title, body, action title
 * and deep link, and the image and table variants add a headline image URL or ListEntry rows. The
 * base class compares the shared fields and the exact runtime class, and each variant adds its own
 * field to equals and hashCode.
 */
package com.ixtatia.mycar.personalized.familypanels.model

import com.ixtatia.mbdeeplinkkit.common.DeepLink
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

sealed class FamilyPanel(
  val title: String,
  val body: String,
  val actionTitle: String,
  val actionLink: DeepLink) {

  /**
   * Subclass constructors take actionLink before actionTitle and swap them for the base
   * constructor, so positional callers must follow the subclass order.
   */
  class RegularPanel(
    title: String,
    body: String,
    actionLink: DeepLink,
    actionTitle: String
  ) : FamilyPanel(title, body, actionTitle, actionLink)

  class ImagePanel(
    title: String,
    body: String,
    actionLink: DeepLink,
    actionTitle: String,
    val headlineImageUrl: String
  ) : FamilyPanel(title, body, actionTitle, actionLink) {

    override fun hashCode(): Int = super.hashCode().addHash(headlineImageUrl)

    override fun equals(other: Any?): Boolean =
      super.equals(other) &&
        other is ImagePanel &&
        other.headlineImageUrl == headlineImageUrl
  }

  class TablePanel(
    title: String,
    body: String,
    actionLink: DeepLink,
    actionTitle: String,
    val details: List<ListEntry>
  ) : FamilyPanel(title, body, actionTitle, actionLink) {

    override fun hashCode(): Int = super.hashCode().addHash(details)

    override fun equals(other: Any?): Boolean =
      super.equals(other) &&
        other is TablePanel &&
        other.details == details
  }


  override fun hashCode(): Int {
    var result = initHash()
    result = result.addHash(title)
    result = result.addHash(body)
    result = result.addHash(actionTitle)
    result = result.addHash(actionLink)
    return result
  }

  override fun equals(other: Any?): Boolean =
    when (other) {
      is FamilyPanel -> {
        // Matching runtime classes keeps a RegularPanel from equalling an ImagePanel or TablePanel
        // with identical shared fields, so equals stays symmetric with the subclass overrides.
        other.javaClass == javaClass &&
          other.title == title &&
          other.body == body &&
          other.actionTitle == actionTitle &&
          other.actionLink == actionLink
      }
      else -> false
    }
}
