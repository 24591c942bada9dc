/*
 * Describes one action button by its text resource, whether it shows a slide hint, and an optional
 * left drawable.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ActionButtonConfig(
	@StringRes val textResId: Int,
	val includeSlideHint: Boolean = false,
	@DrawableRes val leftImgResId: Int? = null,
)
