/*
 * Keeps in SharedPreferences the counters that decide when the rating prompt may appear: app
 * sessions, successful commands, a remind-later flag with its own session count, the index of the
 * active threshold set, and the version string recorded at the last reset. Callers bump counters
 * through incrementSessions and incrementSuccessFullyCommands, ask shouldShowRatingDialog, and
 * report the user's answer through remindMe or resetAndNext. Thresholds come from a fixed list of
 * ShowRatingModel entries chosen by the stored index, which resetAndNext advances up to the last
 * entry.
 */
package com.ixtatia.mycar.rating

import android.content.SharedPreferences
import com.ixtatia.mbloggerkit.MBLoggerKit

class InAppRatingHelper(
    private val prefs: SharedPreferences
) {

    companion object {
        private const val IN_APP_SESSION_COUNTED_TAG = "INAPP_SESSIONS_COUNTED"
        private const val IN_APP_SUCCESSFULLY_COMMANDS_TAG = "INAPP_SUCCESSFULLY_COMMANDS_COUNTED"
        private const val IN_APP_REMIND_LATER_ACTIVE = "IN_APP_REMIND_LATER_ACTIVE"
        private const val IN_APP_REMIND_LATER_SESSION_COUNT = "IN_APP_REMIND_LATER_COUNT"
        private const val IN_APP_RATING_INDEX_TAG = "IN_APP_RATING_INDEX_TAG"
        private const val IN_APP_RATING_SHOWED_VERSION = "IN_APP_RATING_SHOWED_VERSION"

        /**
         * The first entry applies until the first reset; every later reset stays on the second
         * entry, which needs 60 sessions instead of 5.
         */
        private val showRatingModelList: List<ShowRatingModel> = listOf(
            ShowRatingModel(sessionCount = 5, remindLaterSessionCount = 30, successCommands = 5),
            ShowRatingModel(sessionCount = 60, remindLaterSessionCount = 30, successCommands = 5)
        )
    }

    fun incrementSessions() {
        // While remind-later is active, the regular session count stays frozen and only the
        // remind-later counter grows.
        val remindMeLater = prefs.getBoolean(IN_APP_REMIND_LATER_ACTIVE, false)
        if (!remindMeLater) {
            increment(IN_APP_SESSION_COUNTED_TAG)
            MBLoggerKit.d(
                "Session incremented, " +
                    "current count : ${prefs.getInt(IN_APP_SESSION_COUNTED_TAG, 0)} / ${getCurrentShowRatingModel()?.sessionCount} "
            )
        } else {
            increment(IN_APP_REMIND_LATER_SESSION_COUNT)
            MBLoggerKit.d(
                "Session remind me later incremented, " +
                    "current count : ${prefs.getInt(
                        IN_APP_REMIND_LATER_SESSION_COUNT,
                        0
                    )} / ${getCurrentShowRatingModel()?.remindLaterSessionCount} "
            )
        }
    }

    fun incrementSuccessFullyCommands() {
        // Counted in both modes, although remind-later mode ignores this count when deciding.
        increment(IN_APP_SUCCESSFULLY_COMMANDS_TAG)

        MBLoggerKit.d(
            "SuccessFully command incremented," +
                " current count : ${prefs.getInt(
                    IN_APP_SUCCESSFULLY_COMMANDS_TAG,
                    0
                )} / ${getCurrentShowRatingModel()?.successCommands}"
        )
    }

    fun resetAndNext() {
        // Records the version literal that shouldShowRatingDialog compares against, which blocks
        // the regular path for as long as that literal is unchanged.
        prefs.edit()
            .putString(
                IN_APP_RATING_SHOWED_VERSION,
                "1.6.3"
            ).apply()
        // Each key is written in its own edit; apply updates the in-memory values at once, so
        // reads made right afterwards already see them.
        prefs.edit().putInt(IN_APP_SESSION_COUNTED_TAG, 0).apply()
        prefs.edit().putInt(IN_APP_SUCCESSFULLY_COMMANDS_TAG, 0).apply()
        prefs.edit().putBoolean(IN_APP_REMIND_LATER_ACTIVE, false).apply()
        prefs.edit().putInt(IN_APP_REMIND_LATER_SESSION_COUNT, 0).apply()
        // The index advances only while it is below size - 1: from 0 it becomes 1, and at 1 the
        // check 1 < 1 fails, so it never runs past the list.
        if (prefs.getInt(IN_APP_RATING_INDEX_TAG, 0) < showRatingModelList.size - 1) {
            increment(IN_APP_RATING_INDEX_TAG)
        }
    }

    fun resetSuccessfullyCommands() {
        // Clears only the command count and leaves sessions, mode and index as they are.
        prefs.edit().putInt(IN_APP_SUCCESSFULLY_COMMANDS_TAG, 0).apply()
    }

    fun shouldShowRatingDialog(): Boolean {
        // A null model, meaning the index is outside the list, falls through to false at the
        // bottom.
        getCurrentShowRatingModel()?.let { showRatingCount ->
            val commandCount = prefs.getInt(IN_APP_SUCCESSFULLY_COMMANDS_TAG, 0)
            val sessionCount = prefs.getInt(IN_APP_SESSION_COUNTED_TAG, 0)
            val remindMeLater = prefs.getBoolean(IN_APP_REMIND_LATER_ACTIVE, false)
            val remindMeLaterSessionCount = prefs.getInt(IN_APP_REMIND_LATER_SESSION_COUNT, 0)
            val lastVersionShowed = prefs.getString(IN_APP_RATING_SHOWED_VERSION, null)

            if (!remindMeLater) {
                MBLoggerKit.d(
                    "Session count : $sessionCount / ${showRatingCount.sessionCount} , " +
                        "Command count : $commandCount / ${showRatingCount.successCommands},Last version showed:$lastVersionShowed " +
                        ",Current version :1.6.3"
                )

                // Example: at index 0, with 5 commands, 5 sessions and no stored version, the
                // result is true; 4 commands, or a stored version equal to the literal, gives
                // false.
                if (commandCount < showRatingCount.successCommands ||
                    sessionCount < showRatingCount.sessionCount ||
                    "1.6.3" == lastVersionShowed
                ) {
                    return false
                }
            } else {
                MBLoggerKit.d(
                    "Session remind later count : $remindMeLaterSessionCount / ${showRatingCount.remindLaterSessionCount},Last version showed:$lastVersionShowed " +
                        ",Current version :1.6.3"
                )

                // In remind-later mode only this count is checked, and commands and the stored
                // version are ignored, so 30 remind-later sessions alone are enough.
                if (remindMeLaterSessionCount < showRatingCount.remindLaterSessionCount) {
                    return false
                }
            }
            return true
        }
        return false
    }

    fun remindMe() {
        // The regular counters are left as they are; in this class only resetAndNext turns the
        // flag off again.
        prefs.edit().putBoolean(IN_APP_REMIND_LATER_ACTIVE, true).apply()
        prefs.edit().putInt(IN_APP_REMIND_LATER_SESSION_COUNT, 0).apply()
        MBLoggerKit.d("Remind me later active")
    }

    private fun increment(tag: String) {
        // A missing key reads as 0, so the first increment stores 1.
        prefs.edit().putInt(tag, prefs.getInt(tag, 0) + 1).apply()
    }

    private fun getCurrentShowRatingModel(): ShowRatingModel? {
        // getOrNull returns null instead of throwing when the stored index lies outside the list.
        return showRatingModelList.getOrNull(
            prefs.getInt(IN_APP_RATING_INDEX_TAG, 0)
        )
    }
}
