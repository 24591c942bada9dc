/*
 * Checks that MBBaseMenuActivity opens its navigation drawer, lists the items of its MenuProvider
 * and routes a tapped item to handleMenuItemClick. MenuActivity fills in the abstract hooks with
 * the library's base-menu layout and binding. It uses a provider of two items and a handler that
 * records the item and closes the drawer. The drawer opens and closes by animation, so settle runs
 * before any drawer state is asserted.
 */
package com.ixtatia.mbuikit.components.activities

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.ixtatia.mbuikit.BR
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.components.viewmodels.MBBaseMenuViewModel
import com.ixtatia.mbuikit.databinding.ActivityMbBaseMenuBinding
import com.ixtatia.mbuikit.menu.MBMenuItem
import com.ixtatia.mbuikit.menu.MenuProvider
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
class MBBaseMenuActivityTest {

    /**
     * A single object, so the selection state of its items stays on it across tests. The labels
     * reuse existing toolbar strings because the items only need a resource ID.
     */
    object TwoItems : MenuProvider() {
        val home = MBMenuItem(R.string.mb_toolbar_back)
        val settings = MBMenuItem(R.string.mb_toolbar_close)
        override val menuItems = listOf(home, settings)
    }

    class MenuActivity : MBBaseMenuActivity<ActivityMbBaseMenuBinding, MBBaseMenuViewModel>() {
        val handled = mutableListOf<MBMenuItem>()
        override fun getLayoutRes() = R.layout.activity_mb_base_menu
        override fun getModelId() = BR.model
        override fun createToolbar(): Toolbar = binding.toolbar
        override fun getDrawerLayout(): DrawerLayout = binding.drawerLayout
        override fun createMenuProvider(): MenuProvider = TwoItems
        /**
         * Returning true marks the click as handled; the handler closes the drawer itself, which
         * the test checks after settling.
         */
        override fun handleMenuItemClick(item: MBMenuItem, alreadySelected: Boolean): Boolean {
            handled.add(item)
            closeDrawer()
            return true
        }
    }

    /**
     * The drawer slides while it is drawn: idle and draw frame by frame until it has settled.
     */
    private fun settle(activity: MenuActivity) {
        // A 1x1 bitmap is enough because only the act of drawing matters, not the pixels.
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        repeat(FRAMES) {
            // Each frame advances the looper clock by 16 ms and runs due tasks, then draws the
            // decor view.
            shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(16))
            activity.window.decorView.draw(canvas)
        }
    }

    private companion object {
        /**
         * 60 frames of 16 ms give the drawer 960 ms of looper time to finish sliding.
         */
        const val FRAMES = 60
    }

    @Test
    fun `opens the drawer and runs the item tapped in it`() {
        // The theme is applied to the not-yet-created activity so that setup inflates the layouts
        // with the kit's attributes.
        val activity = Robolectric.buildActivity(MenuActivity::class.java)
            .also { it.get().setTheme(R.style.MBAppTheme) }
            .setup().get()
        val drawer = activity.binding.drawerLayout

        activity.openDrawer()
        settle(activity)
        assertTrue(drawer.isDrawerOpen(Gravity.START))

        val list = activity.binding.menuList
        assertEquals(2, list.adapter!!.itemCount)
        // Position 1 is the settings item, the second entry of TwoItems.menuItems.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle(activity)

        assertEquals(listOf(TwoItems.settings), activity.handled)
        // The tapped item is marked selected, in addition to being passed to the handler.
        assertTrue(TwoItems.settings.isSelected.get())
        assertFalse(drawer.isDrawerOpen(Gravity.START))
    }
}
