/*
 * End-to-end check of InboxActivity against InboxServerStandIn, a local back end whose base URL
 * reaches the kit through a system property. The test initializes MBReachMeKit with an app key and
 * a token provider that answers at once. It launches the activity under the kit's theme and idles
 * until the list has bound two messages. It then reads the item bindings and swipes the first item
 * through the ItemTouchHelper's callback. Finally it waits until the list and the server both show
 * the deletion.
 */
package com.ixtatia.mbreachmekit.presentation.inbox.ui

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbreachmekit.R
import com.ixtatia.mbreachmekit.config.MBReachMeKit
import com.ixtatia.mbreachmekit.config.MBReachMeKitConfig
import com.ixtatia.mbreachmekit.config.MBReachMeKitEndpoint
import com.ixtatia.mbreachmekit.config.MBReachMeKitRegion
import com.ixtatia.mbreachmekit.config.MBReachMeKitStage
import com.ixtatia.mbreachmekit.databinding.ItemInboxMessageBinding
import com.ixtatia.mbreachmekit.domain.api.TokenProvider
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerAdapter
import kitservers.InboxServerStandIn
import kitservers.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InboxActivityTest {

    private val server = InboxServerStandIn()

    @After
    fun tearDown() {
        // Cleared after each test so later tests in the same JVM do not resolve the kit's endpoint
        // to this closed server.
        System.clearProperty(MBReachMeKitEndpoint.BASE_URL_PROPERTY)
        server.close()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass advances the main looper clock by 10 ms and runs the due tasks. The final
        // assertion fails the test if the condition still does not hold after ten seconds.
        while (!condition() && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        assertTrue(condition())
    }

    @Test
    fun `the inbox shows the messages of the back end with their attachments, a swiped one is deleted`() {
        System.setProperty(MBReachMeKitEndpoint.BASE_URL_PROPERTY, server.baseUrl)
        val tokenProvider = object : TokenProvider {
            // Answers synchronously with a fixed token, so every authorized request the kit makes
            // can proceed without waiting.
            override fun requestToken(callback: TokenProviderCallback) = callback.onTokenReceived("token")
        }
        MBReachMeKit.init(MBReachMeKitConfig.Builder(RuntimeEnvironment.getApplication(), "app-key", tokenProvider,
            MBReachMeKitRegion.ECE, MBReachMeKitStage.INT).build())

        val controller = Robolectric.buildActivity(InboxActivity::class.java)
        // The theme is set on the not-yet-created activity so that setup, which runs onCreate,
        // inflates the layout with the kit's theme attributes.
        controller.get().setTheme(com.ixtatia.mbuikit.R.style.MBAppTheme)
        val activity = controller.setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_notifications)
        // Both counts are needed: the adapter count shows the data arrived, and the child count
        // shows the rows were laid out, so the view holders below exist.
        idleUntil { list.adapter?.itemCount == 2 && list.childCount == 2 }

        val first = (list.findViewHolderForAdapterPosition(0) as MBBaseRecyclerAdapter.ViewHolder).binding as ItemInboxMessageBinding
        assertEquals("Service due", first.tvInboxTitle.text.toString())
        assertEquals(listOf("offer.pdf", "photo.jpg"),
            (0 until first.llInboxAttachments.childCount).map { (first.llInboxAttachments.getChildAt(it) as TextView).text.toString() })
        assertEquals("+1", first.tvInboxAttachmentsCount.text.toString())
        val second = (list.findViewHolderForAdapterPosition(1) as MBBaseRecyclerAdapter.ViewHolder).binding as ItemInboxMessageBinding
        assertEquals("Thanks for registering.", second.tvInboxContent.text.toString())
        assertEquals(setOf("app-key"), server.apiKeys)

        // ItemTouchHelper keeps its callback in the private field mCallback. Reflection reads it
        // from the list's first item decoration, so onSwiped can be called directly instead of
        // simulating a touch drag.
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(list.getItemDecorationAt(0)) as ItemTouchHelper.Callback
        swipe.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        // A swiped message is not removed on the server but moved to its TRASH folder; m1 is the
        // key of the first message.
        idleUntil { list.adapter?.itemCount == 1 && server.messages.first { it.key == "m1" }.folder == "TRASH" }
        // After m1 is moved, the kit's own count query, called with false, reports 0.
        assertEquals(0, MBReachMeKit.inboxService().messageCount(false).await().count)
    }
}
