/*
 * Decides whether to show an in-app rating prompt and, if so, builds and shows a dialog whose
 * buttons feed back into the InAppRatingHelper counters. showInAppRatingIfPossible combines the
 * helper's threshold check, remote flags from LaunchDarklyRepository and a fragment-tag lookup.
 * Each button click is tracked first: the yes path then calls positiveClick, the optional no path
 * resets the helper and calls back the caller, and the later path switches the helper into
 * remind-later mode. positiveClick opens either the Play in-app review flow or the store listing,
 * depending on another flag.
 */
package com.ixtatia.mycar.rating

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.google.android.play.core.review.ReviewManagerFactory

open class InAppRatingDialogCreator(
    private val inAppRatingHelper: InAppRatingHelper,
    private val launchDarklyRepository: LaunchDarklyRepository
) {

    companion object {
        /**
         * Fragment tag used both to show the dialog and to detect one that is already attached.
         */
        private const val TAG_IN_APP_RATING_DIALOG = "tag.in.app.rating.dialog"
        /**
         * replaceAfter keeps the text up to the first "android" and drops what follows it; nothing
         * follows it here, so the package id goes into the market: URI as written.
         */
        val PLAY_STORE_LINK =
            "market://details?id=${"com.ixtatia.ris.mercedesme.kr.android".replaceAfter("android", "")}"
    }

    fun showInAppRatingIfPossible(
        activity: Activity?,
        fragmentManager: FragmentManager,
        onNegativeButtonClicked: () -> Unit
    ) {
        // All four checks must pass. A null activity skips everything, because the strings and the
        // review flow need it, and the tag lookup keeps a second dialog from stacking on one that
        // is still shown.
        if (activity != null &&
            inAppRatingHelper.shouldShowRatingDialog() &&
            launchDarklyRepository.getVisibilityForKey("ris-mystar-in-app-ratings") &&
            fragmentManager.findFragmentByTag(TAG_IN_APP_RATING_DIALOG) == null
        ) {
            MBLoggerKit.d("InApp rating showed!")

            // Tracked before the dialog is built, so the shown event fires once per call that
            // passes the checks.
            MBTrackingService.trackEvent(MyStarEvent.InAppRatingDialogShown)

            MBDialogFragment.Builder()
                .withTitle(activity.getString(R.string.mystar_inappRating_popup_title))
                .withMessage(activity.getString(R.string.mystar_inappRating_popup_text))
                .addPrimaryNeutralButton(
                    activity.getString(R.string.mystar_inappRating_popup_yes_button_title)
                ) {
                    MBTrackingService.trackEvent(MyStarEvent.InAppRatingDialogYesClicked)
                    positiveClick(activity, fragmentManager)
                }
                .also {
                    // The no button is added only when this separate flag is on; otherwise the
                    // builder passes through unchanged and the chain continues.
                    if (launchDarklyRepository.getVisibilityForKey(
                            "ris-mystar-in-app-ratings-no-option"
                        )
                    ) {
                        it.addPrimaryNeutralButton(
                            activity.getString(R.string.mystar_inappRating_popup_no_button_title)
                        ) {
                            MBTrackingService.trackEvent(MyStarEvent.InAppRatingDialogDismissClicked)
                            // Declining is handled like a finished prompt: the counters reset and
                            // the next threshold set is selected, so no remind-later wait follows.
                            inAppRatingHelper.resetAndNext()
                            onNegativeButtonClicked()
                        }
                    }
                }
                .addNeutralButton(
                    activity.getString(R.string.mystar_inappRating_popup_later_button_title)
                ) {
                    MBTrackingService.trackEvent(MyStarEvent.InAppRatingDialogLaterClicked)
                    // Only sets remind-later mode; the dialog returns once InAppRatingHelper has
                    // counted enough remind-later sessions.
                    inAppRatingHelper.remindMe()
                }
                .build()
                .show(fragmentManager, TAG_IN_APP_RATING_DIALOG)
        }
    }

    /**
     * Open so subclasses can replace the action taken on yes.
     */
    open fun positiveClick(activity: Activity, fragmentManager: FragmentManager) {
        try {
            // Flag on uses the Play Core in-app review; flag off opens the store page through an
            // ACTION_VIEW intent on the market URI.
            if (launchDarklyRepository.getVisibilityForKey(
                    "ris-mystar-in-app-ratings-android-native"
                )
            ) {
                ReviewManagerFactory.create(activity).run {
                    // Review info is requested asynchronously. Only a successful request leads to
                    // launchReviewFlow, and a failure at either step is only logged.
                    this.requestReviewFlow().addOnCompleteListener { request ->
                        if (request.isSuccessful) {
                            MBLoggerKit.d("Request Review Successful")
                            this.launchReviewFlow(
                                activity,
                                request.result
                            ).addOnFailureListener { e ->
                                MBLoggerKit.d("Request launch failed : $e")
                            }.addOnSuccessListener {
                                MBLoggerKit.d("Finished with rating")
                            }
                        } else {
                            MBLoggerKit.d("Request Review failed ${request.exception}")
                        }
                    }
                }
            } else {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_LINK)))
            }
            // Runs as soon as the flow is requested or the intent is sent, not after the review
            // completes, because the listeners above run later.
            inAppRatingHelper.resetAndNext()
        } catch (e: Exception) {
            // Any failure thrown synchronously, such as no activity handling the market URI, still
            // resets the counters so the prompt does not come back at once; exceptions inside the
            // listeners are not caught here.
            inAppRatingHelper.resetAndNext()
            MBLoggerKit.d("Error requesting a review")
        }
    }

    /**
     * Adds a neutral button that is styled as a primary button.
     */
    private fun MBDialogFragment.Builder.addPrimaryNeutralButton(
        title: String,
        clickAction: ((Unit) -> Unit)? = null
    ): MBDialogFragment.Builder {
        // Buttons are appended in call order, so in showInAppRatingIfPossible yes comes before the
        // optional no; a null clickAction leaves the button without an action from this call.
        neutralButtons.add(
            TypedDialogButton(
                title,
                ClickablePurpose.NEUTRAL,
                DialogButtonStyle.PRIMARY,
                true,
                clickAction,
                false,
                null
            )
        )
        return this
    }
}
