/*
 * Checks RealmFamilyAppCache. App lists are stored per VIN, with null as a key of its own, and a
 * new list for the same VIN replaces the old one. Lookups by id are limited to one VIN's list,
 * while loadFirstAppForId searches across all of them.
 */
package com.ixtatia.mbdeeplinkkit.persistence.implementation

import android.app.Application
import com.ixtatia.mbdeeplinkkit.common.FamilyAppInfo
import com.ixtatia.mbdeeplinkkit.persistence.model.DeepLinkRealmModule
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealmFamilyAppCacheTest {

    /**
     * Builds an app whose description and package name follow from its id and name; the remaining
     * fields are null.
     */
    private fun app(id: String, name: String) = FamilyAppInfo(id, name, "About $name", null, "com.example.$id", null, null)

    @Test
    fun `apps are cached per vehicle and replaced by the next list of that vehicle`() {
        Realm.init(RuntimeEnvironment.getApplication())
        val cache = RealmFamilyAppCache(Realm.getInstance(
            RealmConfiguration.Builder().name("family-app-cache-test").modules(DeepLinkRealmModule()).build()))

        cache.cacheAppInformation(listOf(app("a1", "One"), app("a2", "Two")), "VIN1")
        cache.cacheAppInformation(listOf(app("a1", "One of none")), null)
        cache.cacheAppInformation(listOf(app("a2", "Two again")), "VIN1")

        assertEquals(listOf(app("a2", "Two again")), cache.loadAppInformation("VIN1"))
        // The list stored under the null VIN is untouched by the VIN1 writes.
        assertEquals(listOf(app("a1", "One of none")), cache.loadAppInformation(null))
        // A VIN with nothing cached gives null rather than an empty list.
        assertNull(cache.loadAppInformation("VIN2"))
        assertEquals(app("a2", "Two again"), cache.loadAppInfoById("a2", "VIN1"))
        assertNull(cache.loadAppInfoById("a1", "VIN1"))
        // a1 now exists only in the null-VIN list, and loadFirstAppForId still finds it there.
        assertEquals(app("a1", "One of none"), cache.loadFirstAppForId("a1"))
    }
}
