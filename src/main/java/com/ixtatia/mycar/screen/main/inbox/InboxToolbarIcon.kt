/*
 * Supplies the app-family toolbar with an inbox button: its icon from a drawable resource, its
 * accessibility label, and a click that opens the inbox screen.
 */
package com.ixtatia.mycar.screen.main.inbox

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.ixtatia.mbappfamily.menu.MBAppFamilyToolbarIcon
import com.ixtatia.mycar.R

class InboxToolbarIcon(private val context: Context,
					   @DrawableRes private val iconRes: Int) : MBAppFamilyToolbarIcon {

	/**
	 * If the resource lookup returns null, an empty GradientDrawable is used so the toolbar never
	 * gets a null icon.
	 */
	override fun getDrawable(): Drawable = ContextCompat.getDrawable(context, iconRes) ?: GradientDrawable()

	override fun getContentDescription(): String = context.getString(R.string.navigation_bar_inbox_button_accessibility)

	/**
	 * Starts the inbox from the given context, with no extras.
	 */
	override fun onClick() = context.startActivity(Intent(context, ReachMeInboxActivity::class.java))
}
