/*
 * Builds a minimal MBToolbarActivity whose content is the library's dialog fragment layout bound
 * to an MBGenericDialogViewModel. It checks the toolbar title, the bound content text and the
 * close start button. ClosableActivity only fills in the hooks. The theme is applied before setup
 * so the toolbar and content inflate with the kit's attributes.
 */
package com.ixtatia.mbuikit.components.activities

import android.app.Application
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.ixtatia.mbuikit.BR
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.mbuikit.databinding.FragmentMbDialogBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MBToolbarActivityTest {

    class ClosableActivity : MBToolbarActivity<FragmentMbDialogBinding, MBGenericDialogViewModel>() {
        /**
         * Choosing CLOSE as the initial start button makes the start button visible and makes its
         * click finish the activity, as the test checks.
         */
        override fun getInitialStartButtonType() = ButtonType.CLOSE
        override fun getContentLayoutRes() = R.layout.fragment_mb_dialog
        override fun getContentModelId() = BR.model
        override fun getToolbarTitle() = "Vehicle status"
        /**
         * The second argument becomes the text bound into tvMessage; the first is left null.
         */
        override fun createViewModel() = MBGenericDialogViewModel(null, "All doors locked")
    }

    @Test
    fun `shows the title and content, and its close button finishes it`() {
        val activity = Robolectric.buildActivity(ClosableActivity::class.java)
            .also { it.get().setTheme(R.style.MBAppTheme) }
            .setup().get()

        assertEquals("Vehicle status", activity.findViewById<TextView>(R.id.mb_toolbar_title).text.toString())
        assertEquals("All doors locked", activity.contentBinding.tvMessage.text.toString())

        val closeButton = activity.findViewById<ImageButton>(R.id.mb_toolbar_start_button)
        assertEquals(View.VISIBLE, closeButton.visibility)
        // performClick runs the listener synchronously, so isFinishing is already true without
        // idling the looper.
        closeButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
