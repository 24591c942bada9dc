/*
 * Runs a periodic check of stored agreement flags and reports what it finds through a callback.
 * scheduleAgreementsWorker registers the check with the scheduler under one tag; each run reads
 * the feature toggle and, if it is on, reads the LDSSO flag and the pending new-version updates
 * from storage. destroy cancels the same tag.
 */
package com.ixtatia.mbappfamily.menu.interactor

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbappfamily.implementation.PeriodicScheduler
import com.ixtatia.mbappfamily.preferences.PendingAgreementsStorage
import com.ixtatia.mbloggerkit.MBLoggerKit

/**
 * Looks at start and then every hour whether new agreements are pending: LDSSO agreements that
 * must be accepted again, or agreements of a new app version; the toggle turns the check off.
 */
internal class AgreementsInteractorImpl(
    private val featureService: FeatureService,
    private val periodicScheduler: PeriodicScheduler,
    private val pendingAgreementsStorage: PendingAgreementsStorage,
    private val agreementsProvider: () -> String
) : AgreementsInteractor {

    override fun scheduleAgreementsWorker(callback: AgreementsInteractor.Callback) {
        periodicScheduler.schedule(TAG, INTERVAL_MILLIS) {
            // The toggle is read on every run, so turning it off skips the checks without
            // cancelling the schedule.
            if (featureService.isToggleEnabled(TOGGLE_AGREEMENTS_CHECK, true)) check(callback)
        }
    }

    private fun check(callback: AgreementsInteractor.Callback) {
        MBLoggerKit.d("Checking pending agreements for ${agreementsProvider()}.")
        if (pendingAgreementsStorage.newLdssoAgreementsAvailable.get()) {
            callback.onNewLdssoAgreements(MBAppFamily.userLocaleSettings())
        }
        val newVersion = pendingAgreementsStorage.pendingNewVersionAgreements.get()
        // Both callbacks can fire in one run; check clears neither stored value, so they are
        // reported again each hour until they change.
        if (newVersion.updates.isNotEmpty()) {
            callback.onNewVersionAgreements()
        }
    }

    override fun destroy() = periodicScheduler.cancel(TAG)

    private companion object {
        const val TAG = "agreements"
        // 60 × 60 × 1000 = 3,600,000 ms, which is one hour.
        const val INTERVAL_MILLIS = 60 * 60 * 1000L
        const val TOGGLE_AGREEMENTS_CHECK = "ris-sdk-check-agreements"
    }
}
