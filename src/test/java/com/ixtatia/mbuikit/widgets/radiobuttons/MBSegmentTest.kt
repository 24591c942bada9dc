/*
 * Checks that an MBSegment built from attributes (text and position) in the MBAppTheme behaves
 * like a radio button on taps. The first click checks it, a second click leaves it checked, and a
 * registered listener hears exactly one change. The test also checks that the checked state
 * reaches the inner CheckedTextView label and the segment's own drawable state.
 */
package com.ixtatia.mbuikit.widgets.radiobuttons

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.CheckedTextView
import org.robolectric.RuntimeEnvironment
import com.ixtatia.mbuikit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MBSegmentTest {

    @Test
    fun `a tap selects the segment once and tells its listeners`() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.MBAppTheme)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.text, "Eco")
            .addAttribute(R.attr.position, "right")
            .build()
        val segment = MBSegment(context, attrs)
        val changes = mutableListOf<Boolean>()
        segment.addOnCheckChangeListener(object : RadioCheckable.OnCheckedChangeListener {
            override fun onCheckedChanged(radioGroup: View, isChecked: Boolean) {
                changes.add(isChecked)
            }
        })

        // The second click on an already checked segment must neither uncheck it nor notify again,
        // which is why changes is expected to hold a single true.
        segment.performClick()
        segment.performClick()

        assertTrue(segment.isChecked)
        assertEquals(listOf(true), changes)
        val label = segment.findViewById<CheckedTextView>(R.id.text)
        assertEquals("Eco", label.text.toString())
        assertTrue(label.isChecked)
        // The checked state has to appear in drawableState too, so that state-based drawables of
        // the segment can show it.
        assertTrue(segment.drawableState.contains(android.R.attr.state_checked))
    }
}
