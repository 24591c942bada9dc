/*
 * Sets up the HERE map engine and exposes it through the MapManager abstraction. init builds
 * HereMapFunctionality right away when the engine is already running; otherwise it waits on
 * initMapEngine, whose task is shared through currentInitTask. dispatchInit first points the disk
 * cache at an isolated folder, then starts the engine with a Korea map-variant context, and
 * completes or fails the shared task. myMap is assigned only after a success, so isInitialized
 * stays false until then.
 */
package com.ixtatia.ris.enterprise.mymap.map.here

import android.content.Context
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapInitError
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager.MapLongClickListener
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MyMap
import com.ixtatia.ris.enterprise.shared.utils.permissions.AppPermission
import com.ixtatia.ris.enterprise.shared.utils.permissions.AppPermissionState
import com.here.android.mpa.common.ApplicationContext
import com.here.android.mpa.common.MapEngine
import com.here.android.mpa.common.MapSettings
import com.here.android.mpa.common.OnEngineInitListener
import java.io.File
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HereMapManager : MapManager {

    companion object {
        private val PERMISSIONS = emptyArray<String>()
        private const val INTENT_NAME = "com.here.android.MyMap"
    }

    /**
     * Engine-init task shared by every caller of initMapEngine; only dispatchInit resets it to
     * null, and only on failure.
     */
    var currentInitTask: FutureTask<Unit, MapInitError>? = null
    override lateinit var myMap: MyMap
    override val additionalPermissions: Array<String> = PERMISSIONS

    /**
     * True only once setup has assigned myMap, which happens only after an init reported success.
     */
    override fun isInitialized() = this::myMap.isInitialized
    override fun isMapEngineInitialized() = MapEngine.isInitialized()


    /**
     * Concatenates latitude and longitude into the c parameter and width and height into w and h;
     * latitude 37.5 and longitude 127.0 give c=37.5,127.0.
     */
    override fun getMapImageUrl(height: Int, width: Int, coordinate: GeoCoordinate): String {
        return "https://image.maps.api.here.com/mia/1.6/?app_id=YOUR_APP_ID&app_code=YOUR_APP_CODE&c=" + coordinate.latitude + "," + coordinate.longitude + "&t=0&z=15&nodot&nocp&w=" +
                width + "&h=" + height + "&ppi=320"
    }

    /**
     * Only the LOCATION entry counts: a null array, or one with no LOCATION entry, yields false.
     */
    override fun areNeededPermissionsGranted(permissionsState: Array<AppPermissionState>?): Boolean {
        return permissionsState?.firstOrNull { it.permission == AppPermission.LOCATION }?.isGranted() == true
    }

    /**
     * If the engine is already up, the callback fires synchronously; otherwise it fires when the
     * shared task finishes. setup runs before the callback, so myMap is ready when it reports
     * true.
     */
    override fun init(context: Context, longClickListener: MapLongClickListener, initSuccessful: (Boolean) -> Unit) {
        if (isMapEngineInitialized()) {
            setup(context, longClickListener)
            initSuccessful(true)
        } else {
            initMapEngine(context)
                    .onComplete { setup(context, longClickListener);initSuccessful(true) }
                    .onFailure { initSuccessful(false) }
        }
    }

    override fun initMapEngine(context: Context): FutureTask<Unit, MapInitError> {
        // The first call creates and stores the task, and later calls return that same task.
        // Concurrent callers therefore share one engine init. The stored task stays in place after
        // it completes; a failed one is cleared so a later call starts a new init.
        return currentInitTask ?: TaskObject<Unit, MapInitError>().apply {
            currentInitTask = this
            // The engine can be running even with no stored task, so the new task completes at
            // once instead of starting a second init.
            if (isMapEngineInitialized()) {
                MBLoggerKit.d("HERE Map already initialized")
                complete(Unit)
            } else {
                dispatchInit(context, this)
            }
        }
    }

    private fun dispatchInit(context: Context, task: TaskObject<Unit, MapInitError>) {
        // The work runs in GlobalScope, so initMapEngine returns its task before the engine has
        // started.
        GlobalScope.launch {
            if (checkCacheWritable(context)) {
                MapEngine.getInstance().init(getHereApplicationContext(context)) {
                    if (it == OnEngineInitListener.Error.NONE) {
                        MBLoggerKit.i("MapManager initialized")
                        task.complete(Unit)
                    } else {
                        MBLoggerKit.i("MapManager engine initialization failed: ${it.name}: ${it.details}")
                        // Clears the stored task only if it is still this one, so a late failure
                        // never drops a newer task.
                        if (currentInitTask === task) currentInitTask = null
                        task.fail(MapInitError.MISC)
                    }
                }
            } else {
                MBLoggerKit.e("Failed to initialize MapEngine due to not writable cache!")
                if (currentInitTask === task) currentInitTask = null
                task.fail(MapInitError.CACHE)
            }
        }
    }

    /**
     * Wraps the application context rather than the one passed in, and selects the KOREA variant
     * before the engine init receives it.
     */
    internal fun getHereApplicationContext(context: Context): ApplicationContext {
        val hereCtx = ApplicationContext(context.applicationContext)
        MBLoggerKit.d("MapManager engine initialize with Korea MapVariant with ${Locale.getDefault()}")
        (hereCtx).mapVariant = MapEngine.MapVariant.KOREA
        return hereCtx
    }

    private fun setup(context: Context, longClickListener: MapLongClickListener) {
        myMap = HereMapFunctionality(context, longClickListener)
    }

    // Points the HERE disk cache to an isolated folder inside the app cache; false if that fails
    internal fun checkCacheWritable(context: Context): Boolean {
        return try {
            // The root sits under context.cacheDir, so a cache dir /x/cache becomes
            // /x/cache/.isolated-here-maps-kr.
            context.cacheDir.also { cacheDir ->  MapSettings.setIsolatedDiskCacheRootPath(cacheDir.path + File.separator+ ".isolated-here-maps-kr", INTENT_NAME)}
            true
        } catch (e: Exception) {
            false
        }
    }
}
