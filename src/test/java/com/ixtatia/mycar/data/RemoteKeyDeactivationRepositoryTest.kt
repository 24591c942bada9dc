/*
 * Checks that the legal-popup flag of RemoteKeyDeactivationRepository starts as shown and then
 * follows each value written to it. The app is started by the MyCarApp rule with no user signed
 * in, and the repository comes from that app's Koin container. Every read and write runs through
 * onMain.
 */
package com.ixtatia.mycar.data

import com.ixtatia.mycar.MyCarApp
import com.ixtatia.mycar.onMain
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class RemoteKeyDeactivationRepositoryTest {

    @get:Rule
    val myCar = MyCarApp(signedIn = false)

    /** The legal popup shows until the user asks not to see it again, and that choice is kept in the app's preferences. */
    @Test
    fun legalPopupChoiceIsSavedAndLoaded() {
        // The repository is taken from the app's own Koin graph, so it is wired as the app wires
        // it.
        val repository = myCar.app.getKoin().get<RemoteKeyDeactivationRepository>()
        // Nothing has been written yet, so the popup is due and the default reads true.
        assertEquals(true, onMain { repository.shouldShowLegalPopup() })
        onMain { repository.setShowLegalPopup(false) }
        assertEquals(false, onMain { repository.shouldShowLegalPopup() })
        onMain { repository.setShowLegalPopup(true) }
        assertEquals(true, onMain { repository.shouldShowLegalPopup() })
    }
}
