/*
 * Steps the session and command counters of InAppRatingHelper toward the point where
 * InAppRatingDialogCreator shows its dialog, with both in-app rating toggles on. The dialog is
 * looked up by its tag in a bare AppCompatActivity. After each show attempt the main looper is
 * idled, so a pending fragment transaction completes before the check.
 */
package com.ixtatia.mycar.rating

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.featuretoggling.LocalFeatureService
import com.ixtatia.mycar.MyCarApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class InAppRatingTest {

    @get:Rule
    val myCar = MyCarApp(signedIn = false)

    /**
     * The app counts a session at each start and asks for a rating once five sessions and five
     * successful commands are reached. Asked for a review, the app store gives none (no store on
     * this machine); the app does not ask again in this version.
     */
    @Test
    fun ratingIsAskedWhenDueAndNotAgainAfterTheAnswer() {
        val koin = myCar.app.getKoin()
        val helper = koin.get<InAppRatingHelper>()
        val dialogs = koin.get<InAppRatingDialogCreator>()
        (MBAppFamily.featureToggleService() as LocalFeatureService).apply {
            setToggle("ris-mystar-in-app-ratings", true)
            setToggle("ris-mystar-in-app-ratings-android-native", true)
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Returns null until the rating dialog's fragment has been added under this tag.
        val shown = { activity.supportFragmentManager.findFragmentByTag("tag.in.app.rating.dialog") }

        // With four successful commands, the threshold of five is not yet met.
        repeat(4) { helper.incrementSessions() }
        repeat(4) { helper.incrementSuccessFullyCommands() }
        dialogs.showInAppRatingIfPossible(activity, activity.supportFragmentManager) {}
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shown())

        // The fifth successful command reaches the threshold, and the dialog appears.
        helper.incrementSuccessFullyCommands()
        dialogs.showInAppRatingIfPossible(activity, activity.supportFragmentManager) {}
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(shown())

        dialogs.positiveClick(activity, activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        // No store is available, so the review request starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
        // Counts far past both thresholds still give false, so the answer is remembered.
        repeat(60) { helper.incrementSessions() }
        repeat(5) { helper.incrementSuccessFullyCommands() }
        assertFalse(helper.shouldShowRatingDialog())
    }
}
