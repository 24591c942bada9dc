/*
 * Sets, changes and checks the user PIN through fresh view models on a signed-in app family. The
 * steps depend on their order. The initial PIN 2580 must be saved first; after that, a change with
 * a wrong old PIN fails and a change from 2580 to 1470 succeeds.
 */
package com.ixtatia.mbappfamily.pin

import android.app.Application
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.idleUntil
import com.ixtatia.mbappfamily.signedInAppFamily
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["retrofit2"])
class UserPinTest {

    /**
     * A new view model for each step, created with the given category.
     */
    private fun pinScreen(category: PinCategory) =
        UserPinViewModelFactory(RuntimeEnvironment.getApplication(), category).create(UserPinViewModel::class.java)

    @Test
    fun setChangeAndCheckThePin() {
        signedInAppFamily().use {
            val app = RuntimeEnvironment.getApplication()

            val set = pinScreen(PinCategory.INITIAL)
            set.onNewPinInputChanged("2580")
            set.onConfirmPinInputChanged("2580")
            set.onSaveClicked()
            // Waits for success or error, so a refusal ends the wait at once and fails in the
            // assertion instead of running out the ten seconds.
            idleUntil { set.pinSetEvent.value != null || set.errorEvent.value != null }
            assertNotNull(set.pinSetEvent.value)

            val wrong = pinScreen(PinCategory.CHANGE)
            // 1111 is not the PIN saved above.
            wrong.onOldPinInputChanged("1111")
            wrong.onNewPinInputChanged("1470")
            wrong.onConfirmPinInputChanged("1470")
            wrong.onSaveClicked()
            idleUntil { wrong.errorEvent.value != null || wrong.pinChangedEvent.value != null }
            assertEquals(app.getString(R.string.pin_error_wrong_old_pin), wrong.errorEvent.value?.peekContent())

            val change = pinScreen(PinCategory.CHANGE)
            change.onOldPinInputChanged("2580")
            change.onNewPinInputChanged("1470")
            change.onConfirmPinInputChanged("1470")
            change.onSaveClicked()
            idleUntil { change.pinChangedEvent.value != null || change.errorEvent.value != null }
            assertNotNull(change.pinChangedEvent.value)
        }
    }
}
