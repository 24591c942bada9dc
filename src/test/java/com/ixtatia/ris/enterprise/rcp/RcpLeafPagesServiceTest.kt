/*
 * Checks the remote configuration leaf page interface against a local settings server that the
 * test starts. setUp registers a vehicle, sets the shared base URL and builds the interface;
 * tearDown stops the server. The calls return future tasks, and await turns each into a result and
 * error pair by idling the main looper until a callback fires or ten seconds pass. The main test
 * loads the page groups, then for each settings page patches values and reads them back from the
 * server. Another test covers error mapping for an unknown vehicle and for a stopped server, and
 * the last reads a favorite whose JSON is supplied to the server.
 */
package com.ixtatia.ris.enterprise.rcp

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.ris.enterprise.rcp.logic.model.*
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.*
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.*
import com.ixtatia.ris.enterprise.rcp.networking.utils.baseUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rcpserver.RcpServerStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RcpLeafPagesServiceTest {

    /**
     * Started when the field is created, so each test instance has its own server.
     */
    private val server = RcpServerStandIn().start()
    private lateinit var pages: RcpLeafPagesInterface

    @Before
    fun setUp() {
        server.addVehicle(VIN)
        // baseUrl is shared across the module, so it is set before the interface is built.
        baseUrl = server.baseUrl
        pages = RemoteConfiguration(RuntimeEnvironment.getApplication()).remoteConfigurationLeafPagesInterface()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Turns a task into a pair: the value with a null error on success, or a null value with the
     * error on failure.
     */
    private fun <T> FutureTask<T, ResponseError<LeafPageError>>.await(): Pair<T?, ResponseError<LeafPageError>?> {
        var outcome: Pair<T?, ResponseError<LeafPageError>?>? = null
        // Each callback fills outcome, and whichever fires first ends the loop below.
        onComplete { outcome = it to null }.onFailure { outcome = null to it }
        // Ten seconds at most; a missing callback then fails the test instead of hanging it.
        val deadline = System.currentTimeMillis() + 10_000
        while (outcome == null && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs callbacks posted to it, and the 5 ms sleep leaves time
            // for work on other threads.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return outcome ?: throw AssertionError("no answer")
    }

    /**
     * The !! fails the test with a NullPointerException when the call ended in an error.
     */
    private fun <T> FutureTask<T, ResponseError<LeafPageError>>.value(): T = await().first!!

    @Test
    fun `loads the leaf pages and groups, reads each page and patches each setting`() {
        val groups = pages.getAvailableLeafPagesGroups(TOKEN, VIN).value().groups
        // Group keys are compared in the map's iteration order.
        assertEquals(listOf(LeafPageGroup.VEHICLE_DISPLAYS, LeafPageGroup.LIGHT_SETTINGS, LeafPageGroup.ROUTE_SETTINGS,
            LeafPageGroup.VEHICLE_SETTINGS), groups.keys.toList())
        // All groups together hold as many pages as LeafPage has values.
        assertEquals(LeafPage.values().size, groups.values.flatten().size)

        // Each patch is awaited through value(), so a failed patch stops the test before the
        // read-back.
        pages.patchStyleAndDisplaySettings(TOKEN, VIN, DisplayAndStyleSettingPatch(DisplayStyleSettingType.CLASSIC, false)).value()
        val style = pages.getStyleAndDisplaySettings(TOKEN, VIN).value()
        assertEquals(DisplayStyleSettingType.CLASSIC to false, style.selectedOption to style.matchAmbientLighting)
        // The server offers three display styles.
        assertEquals(3, style.availableOptions!!.size)

        val ambient = pages.getAmbientLightingSettings(TOKEN, VIN).value()
        assertEquals(AmbientLightColorSetting(2, listOf(0, 1, 2)), ambient.ambLightColor)
        assertEquals(AmbientLightColorProgramType.FIRE_RED, ambient.ambLightColorProgram!!.selectedColorProgram)
        assertEquals(5, ambient.ambLightBrightnessAllSetting!!.brightnessValue)
        // Arguments are positional, so their order must follow the patch constructor.
        pages.patchAmbientLightingSettings(TOKEN, VIN, AmbientLightingSettingPatch(mapOf(1 to "#FFFFFF"), 1, true, null, null,
            listOf(AmbientLightingBrightnessZoneItem(AmbLightBrightnessZoneType.FRONT, 9)), null)).value()
        val patchedAmbient = pages.getAmbientLightingSettings(TOKEN, VIN).value()
        assertEquals(1, patchedAmbient.ambLightColor!!.selectedColor)
        assertEquals(AmbientLightColorProgramType.OCEAN_BLUE, patchedAmbient.ambLightColorProgram!!.selectedColorProgram)
        assertEquals(listOf(AmbientLightingBrightnessZoneItem(AmbLightBrightnessZoneType.FRONT, 9)),
            patchedAmbient.ambLightBrightnessZones!!.brightnessZones)
        assertEquals(true, patchedAmbient.ambLightMultiColor)

        pages.patchTimeAndDateSettings(TOKEN, VIN, TimeAndDateSettingPatch(TimeFormatType.FORMAT_12, DateFormatType.YYYY_MM_DD_DASH)).value()
        val time = pages.getTimeAndDateSettings(TOKEN, VIN).value()
        assertEquals(TimeFormatType.FORMAT_12 to DateFormatType.YYYY_MM_DD_DASH, time.timeFormatSetting!!.value to time.dateFormatSetting!!.value)

        pages.patchRouteSettings(TOKEN, VIN, RouteSettingPatch(laneOption = NaviLaneOption.AVOID,
            avoidOptions = listOf(NavigationAvoidOptionsItem(NaviAvoidOption.AVOID_HIGHWAYS, true)))).value()
        val route = pages.getRouteSettings(TOKEN, VIN).value()
        assertEquals(NaviLaneOption.AVOID, route.laneOptionsSetting!!.value)
        assertEquals(listOf(NavigationAvoidOptionsItem(NaviAvoidOption.AVOID_HIGHWAYS, true)), route.avoidOptionsSetting!!.options)
        // Cash toll roads are enabled though no patch touched them, so this value comes from the
        // vehicle's initial settings.
        assertEquals(true, route.tollRoadOptionsSetting!!.options.first { it.option == NaviTollRoadOption.USE_CASH }.enabled)

        pages.patchVehicleSettings(TOKEN, VIN, VehicleSettingPatch(automaticLocking = true, easyEntryExit = EasyEntryExitType.OFF,
            panelHeating = listOf(PanelHeatingItem(PanelHeatingType.FRONT_RIGHT, true)))).value()
        val vehicle = pages.getVehicleSetting(TOKEN, VIN).value()
        assertEquals(true, vehicle.automaticLocking)
        assertEquals(EasyEntryExitType.OFF, vehicle.easyEntryExit!!.value)
        assertEquals(listOf(PanelHeatingItem(PanelHeatingType.FRONT_RIGHT, true)), vehicle.panelHeating!!.options)

        pages.patchInteriorExteriorLightsSettings(TOKEN, VIN, InteriorExteriorLightsSettingPatch(60, 20, false)).value()
        val lights = pages.getInteriorExteriorLightsSetting(TOKEN, VIN).value()
        // Exterior shut-off, interior shut-off and surround lighting are read back in the order
        // they were patched.
        assertEquals(listOf(60, 20, false), listOf(lights.exteriorLightShutOff!!.value, lights.interiorLightShutOff!!.value, lights.surroundLighting))

        pages.patchDigitalLightsSettings(TOKEN, VIN, DigitalLightsSettingPatch(isLockingProjectionOn = false,
            selectedCustomImage = CustomScenarioImage("custom2", "images/custom2.png"))).value()
        val digital = pages.getDigitalLightsSetting(TOKEN, VIN).value()
        assertEquals(false, digital.isLockingProjectionOn)
        assertEquals("custom2", digital.customScenarioSetting!!.selectedImage.type)

        // Initially only f2 is inactive.
        val favorites = pages.getFavoritesSetting(TOKEN, VIN).value()
        assertEquals(listOf("f2"), favorites.inActiveFavorites!!.map { it.uid })
        // Sending active plus inactive favorites as the new active list keeps f1 ahead of f2.
        pages.patchFavoritesSetting(TOKEN, VIN, FavoritesSettingPatch(favorites.activeFavorites!! + favorites.inActiveFavorites!!)).value()
        assertEquals(listOf("f1", "f2"), pages.getFavoritesSetting(TOKEN, VIN).value().activeFavorites!!.map { it.uid })

        pages.patchAutomaticSynchronizationSetting(TOKEN, VIN, AutomaticSynchronizationSettingPatch(false)).value()
        assertEquals(false, pages.getAutomaticSynchronizationSetting(TOKEN, VIN).value().active)
        // The trigger call is recorded by the server per vehicle.
        pages.postTriggerSynchronizationSetting(TOKEN, VIN).value()
        assertEquals(listOf(VIN), server.synchronizations)
    }

    @Test
    fun `a vehicle without a connected profile fails reads and patches with leaf page errors`() {
        // A style read for an unknown vehicle maps to a no-connected-profile error carrying the
        // body status "404".
        val (_, readError) = pages.getStyleAndDisplaySettings(TOKEN, "UNKNOWN").await()
        val noProfile = readError!!.requestError as LeafPageError.NoConnectedProfileError
        assertEquals("404", noProfile.bodyStatusCode)
        val (_, pagesError) = pages.getAvailableLeafPages(TOKEN, "UNKNOWN").await()
        // The same unknown vehicle on the page list and on a patch maps to the general response
        // error instead.
        assertTrue(pagesError!!.requestError is LeafPageError.GeneralResponseError)
        val (_, patchError) = pages.patchVehicleSettings(TOKEN, "UNKNOWN", VehicleSettingPatch(acousticLock = true)).await()
        assertTrue(patchError!!.requestError is LeafPageError.GeneralResponseError)
        // With the server stopped the request cannot connect, so the error comes back as a network
        // error; tearDown stops the server again.
        server.stop()
        val (_, networkError) = pages.postTriggerSynchronizationSetting(TOKEN, VIN).await()
        assertTrue(networkError!!.networkError != null)
    }

    @Test
    fun `reads a favorite of the entertainment category`() {
        // A favorite in the entertainment category, written as raw JSON.
        val radio = """{"uid":"f3","alias":null,"icon":"radio","functionId":7,"category":"ENTERTAINMENT"}"""
        // Replaces the favorites entry of the default settings with a pair: the current value and
        // its accepted values, both holding the radio favorite.
        server.addVehicle(VIN, RcpServerStandIn.defaultSettings + ("favorites" to ("[$radio]" to """{"acceptedValues":{"exact":[$radio]}}""")))
        // The groups are loaded first, as in the main test, before the favorites page is read.
        pages.getAvailableLeafPagesGroups(TOKEN, VIN).value()
        assertEquals(listOf(FavoritesCategoryType.ENTERTAINMENT), pages.getFavoritesSetting(TOKEN, VIN).value().activeFavorites!!.map { it.category })
    }

    /**
     * The token is only passed along with each request.
     */
    private companion object {
        const val TOKEN = "access-token"
        const val VIN = "WDD1234567890"
    }
}
