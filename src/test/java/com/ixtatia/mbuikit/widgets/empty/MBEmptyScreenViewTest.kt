/*
 * Tests two widgets in one class. MBEmptyScreenView shows only the parts whose content has been
 * set and forwards clicks on its primary button to a listener. MBSkeletonView measures itself to
 * the default size of its skeleton type, within the limits its parent passes. Both are built on a
 * ContextThemeWrapper around the application with the kit's theme, so their themed attributes
 * resolve.
 */
package com.ixtatia.mbuikit.widgets.empty

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MBEmptyScreenViewTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.MBAppTheme)

    @Test
    fun `empty screen shows only the parts it is given and reports its button`() {
        val view = MBEmptyScreenView(context)
        var clicks = 0
        // The listener is set before the button is tapped; the counter shows each tap reaches it
        // exactly once.
        view.buttonListener = object : MBEmptyScreenView.OnButtonClickListener {
            override fun onButtonClicked() {
                clicks++
            }
        }
        view.titleText = "No vehicles"
        view.buttonTitle = "Add vehicle"

        val title = view.findViewById<TextView>(R.id.tv_empty_title)
        val button = view.findViewById<MBPrimaryButton>(R.id.btn_primary)
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals("No vehicles", title.text.toString())
        // Text and icon were never set, so both stay hidden while only the title is shown.
        assertEquals(View.GONE, view.findViewById<TextView>(R.id.tv_empty_text).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_empty_icon).visibility)

        button.performClick()
        assertEquals(1, clicks)

        // A title of only whitespace counts as empty and hides the title view again.
        view.titleText = " "
        assertEquals(View.GONE, title.visibility)
    }

    @Test
    fun `skeleton takes the default size of its type, capped by the space it gets`() {
        // Robolectric builds an attribute set with skeletonType "oval". The rectangle below gets
        // no attributes, and its measured sizes show the default type is the rectangle.
        val ovalAttrs = Robolectric.buildAttributeSet().addAttribute(R.attr.skeletonType, "oval").build()
        val oval = MBSkeletonView(context, ovalAttrs)
        val rectangle = MBSkeletonView(context)
        val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val ovalSize = context.resources.getDimensionPixelSize(R.dimen.mb_skeleton_oval_default_size)

        // The width is UNSPECIFIED, so it takes the oval default; the height is AT_MOST half of
        // it, so it is capped there. With a default of 48 px, the result would be 48 by 24.
        oval.measure(unspecified, MeasureSpec.makeMeasureSpec(ovalSize / 2, MeasureSpec.AT_MOST))
        assertEquals(ovalSize, oval.measuredWidth)
        assertEquals(ovalSize / 2, oval.measuredHeight)

        // With no limit in either direction, the rectangle takes both default dimensions.
        rectangle.measure(unspecified, unspecified)
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.mb_skeleton_rectangle_default_width), rectangle.measuredWidth)
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.mb_skeleton_rectangle_default_height), rectangle.measuredHeight)

        val empty = MBEmptyScreenView(context)
        empty.setSkeletons(rectangle)
        // The skeleton is placed inside a container of the empty view rather than directly in it,
        // hence parent of parent.
        assertTrue(rectangle.parent.parent === empty)
    }
}
