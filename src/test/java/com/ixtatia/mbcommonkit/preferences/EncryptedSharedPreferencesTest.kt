/*
 * Checks the getEncryptedSharedPreferences extension. A value written through one instance is read
 * back through a second instance opened with the same key alias and file name. The raw
 * SharedPreferences file of that name does not hold the plain value, and removing the key leaves
 * nothing to read.
 */
package com.ixtatia.mbcommonkit.preferences

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.ixtatia.mbcommonkit.extensions.getEncryptedSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EncryptedSharedPreferencesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `values are stored encrypted and read back`() {
        context.getEncryptedSharedPreferences("alias", "prefs", storeToBackup = true).edit().putString("pin", "1234").apply()

        // The second instance uses the same alias "alias", which is what lets it decrypt what the
        // first one wrote.
        val reopened = context.getEncryptedSharedPreferences("alias", "prefs", storeToBackup = true)
        assertEquals("1234", reopened.getString("pin", null))
        // The raw read uses the plain key "pin" with a non-null assertion, so the test expects the
        // entry under that key name with a value that differs from "1234".
        assertFalse(context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("pin", null)!!.contains("1234"))
        reopened.edit().remove("pin").apply()
        assertNull(reopened.getString("pin", null))
    }
}
