/*
 * Checks MBDeepLinkKit against FamilyAppsServerStandIn: fetching apps with their deep links,
 * reading back the stored list, and opening links by id or by object. handles() registers an
 * activity for one VIEW URI with Robolectric's package manager, so only registered URIs can be
 * resolved, and a started activity is then visible through shadowOf(context). The server is closed
 * after each test.
 */
package com.ixtatia.mbdeeplinkkit

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.ixtatia.mbdeeplinkkit.common.DeepLinkOpenResult
import com.ixtatia.mbdeeplinkkit.common.FallbackTarget
import kitservers.FamilyAppsServerStandIn
import kitservers.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MBDeepLinkKitTest {

    private val server = FamilyAppsServerStandIn()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = server.close()

    private fun handles(uri: String) = shadowOf(context.packageManager).addResolveInfoForIntent(
        Intent(Intent.ACTION_VIEW, Uri.parse(uri)),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.viewer"; name = "Viewer" } })

    @Test
    fun `links fetched from the back end open in their app, else on the store page`() {
        // The kit must be initialised with the server's base URL before appService() is used.
        MBDeepLinkKit.init(DeepLinkServiceConfig.Builder(context, server.baseUrl).build())
        val apps = MBDeepLinkKit.appService().fetchAppsAndDeepLinks("token", "de").await()
        // After the fetch, loadAppsAndDeepLinks returns the same apps in the same order without a
        // new request.
        assertEquals(listOf("rs-store", "rs-assistant"), MBDeepLinkKit.appService().loadAppsAndDeepLinks()!!.map { it.appId })
        assertEquals(listOf("risassistant.home", "risassistant.start-booking"), apps[1].deepLinks.map { it.id })

        handles("familyassistant://home?vin=VIN1")
        // Only after handles() registers the link's URI does opening by id report OPENED; the
        // started activity carries the URI built for VIN1.
        assertEquals(DeepLinkOpenResult.OPENED, MBDeepLinkKit.openDeepLinkById(context, "risassistant.home", "VIN1", FallbackTarget.STORE))
        assertEquals("familyassistant://home?vin=VIN1", shadowOf(context).nextStartedActivity.dataString)

        handles("https://store.example/apps/assistant")
        // Only the store URI is registered for this link, so the STORE fallback is what opens, and
        // the result is FALLBACK_OPENED.
        assertEquals(DeepLinkOpenResult.FALLBACK_OPENED,
            MBDeepLinkKit.openDeepLink(context, apps[1].deepLinks[1], "VIN1", FallbackTarget.STORE))
        assertEquals("https://store.example/apps/assistant", shadowOf(context).nextStartedActivity.dataString)
        // Opening apps[0] with a MARKETING fallback gives NOT_OPENED, as does an id that was not
        // in the fetched list.
        assertEquals(DeepLinkOpenResult.NOT_OPENED, MBDeepLinkKit.openFamilyApp(context, apps[0], FallbackTarget.MARKETING))
        assertEquals(DeepLinkOpenResult.NOT_OPENED, MBDeepLinkKit.openDeepLinkById(context, "unknown.link"))
    }
}
