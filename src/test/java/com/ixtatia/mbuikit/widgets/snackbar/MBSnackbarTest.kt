/*
 * Checks MBSnackbar in a Robolectric activity whose content is a plain FrameLayout. make attaches
 * it there, and the two-line layout type and an action are set fluently. show, followed by idling
 * the main looper, lets the posted showing run. The test then verifies the message, its line limit
 * and the action button. Clicking the action must hand the button to the callback and dismiss the
 * snackbar.
 */
package com.ixtatia.mbuikit.widgets.snackbar

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.ixtatia.mbuikit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MBSnackbarTest {

    @Test
    fun `shows the message and runs its action, which dismisses it`() {
        // The theme is set before setup() creates the activity, so the views inflated later get
        // MBAppTheme.
        val activity = Robolectric.buildActivity(Activity::class.java)
            .also { it.get().setTheme(R.style.MBAppTheme) }
            .setup().get()
        val content = FrameLayout(activity)
        activity.setContentView(content)

        var clicked: View? = null
        val snackbar = MBSnackbar.make(content, "Doors locked")
            .setLayoutType(MBSnackbarLayoutType.TwoLines)
            .setAction("Undo") { clicked = it }
        snackbar.show()
        // Showing is posted to the main looper; without idling it, isShown would still be false
        // here.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(1))

        assertTrue(snackbar.isShown)
        assertEquals("Doors locked", snackbar.view.findViewById<TextView>(R.id.mb_snackbar_tv).text.toString())
        // The TwoLines layout type shows up as a limit of 2 on the message view's maxLines.
        assertEquals(2, snackbar.view.findViewById<TextView>(R.id.mb_snackbar_tv).maxLines)
        val action = snackbar.view.findViewById<Button>(R.id.mb_snackbar_action_btn)
        assertEquals(View.VISIBLE, action.visibility)
        assertEquals("Undo", action.text.toString())

        action.performClick()
        // The dismissal after the click is posted as well, so the looper is idled again before
        // isShown is checked.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(1))
        assertEquals(action, clicked)
        assertFalse(snackbar.isShown)
    }
}
