/*
 * Checks how RealmVehicleUserManagement behaves in Realm with finOrVin as its primary key. The
 * test stores an object with an owner, queries it from a second instance, is refused a plain copy
 * with the same key, overwrites the row with copyToRealmOrUpdate and finally deletes it.
 * management() always uses "WDD1234", so every copy targets the same row.
 */
package com.ixtatia.mbcarkit.persistance.model

import android.app.Application
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.exceptions.RealmPrimaryKeyConstraintException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealmVehicleUserManagementTest {

    private fun management(maxProfiles: Int, owner: RealmVehicleAssignedUser? = null) = RealmVehicleUserManagement().apply {
        finOrVin = "WDD1234"
        this.maxProfiles = maxProfiles
        this.owner = owner
        owner?.let { users.add(it) }
    }

    @Test
    fun storesQueriesUpdatesByPrimaryKeyAndDeletes() {
        Realm.init(RuntimeEnvironment.getApplication())
        val realm = Realm.getInstance(RealmConfiguration.Builder().name("user-management-test").build())
        val owner = RealmVehicleAssignedUser().apply { authorizationId = "auth-1"; displayName = "Owner" }
        realm.executeTransaction { it.copyToRealmOrUpdate(management(4, owner)) }

        // A second instance on the same Realm name sees the data committed by the first instance's
        // transaction.
        val stored = Realm.getInstance(RealmConfiguration.Builder().name("user-management-test").build())
            .where(RealmVehicleUserManagement::class.java).equalTo("finOrVin", "WDD1234").findFirst()!!
        assertEquals(4, stored.maxProfiles)
        assertEquals("Owner", stored.owner?.displayName)
        assertSame(stored.owner, stored.users.single())

        // copyToRealm does not overwrite: an existing key makes it throw
        // RealmPrimaryKeyConstraintException.
        val refused = runCatching { realm.executeTransaction { it.copyToRealm(management(3)) } }.exceptionOrNull()
        assertEquals(RealmPrimaryKeyConstraintException::class.java, refused?.javaClass)

        // copyToRealmOrUpdate overwrites the existing row. It stays one row with maxProfiles 2 and
        // a null owner, because the new object has none, and the already loaded stored object
        // reflects these changes.
        realm.executeTransaction { it.copyToRealmOrUpdate(management(2)) }
        assertEquals(1, realm.where(RealmVehicleUserManagement::class.java).findAll().size)
        assertEquals(2, stored.maxProfiles)
        assertNull(stored.owner)

        // Deleting needs a transaction; afterwards the stored reference is no longer valid and the
        // query finds nothing.
        realm.executeTransaction { stored.deleteFromRealm() }
        assertNull(realm.where(RealmVehicleUserManagement::class.java).equalTo("finOrVin", "WDD1234").findFirst())
        assertFalse(stored.isValid)
        realm.close()
    }
}
