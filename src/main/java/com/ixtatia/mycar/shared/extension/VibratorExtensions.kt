/*
 * Gives short haptic feedback on a Vibrator. Success is a 100 ms pulse at default amplitude, and
 * error is a 200 ms pulse at amplitude 200. Each uses VibrationEffect when the helper reports SDK
 * compatibility with O, and otherwise the duration-only vibrate call.
 */
package com.ixtatia.mycar.shared.extension

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.ixtatia.mycar.shared.helper.SdkCompatibilityCheckHelper

/**
 * Any FeedbackType other than SUCCESS or ERROR gives no vibration.
 */
fun Vibrator.giveUserFeedback(type: FeedbackType) {
    when (type) {
        FeedbackType.SUCCESS -> successFeedback()
        FeedbackType.ERROR -> errorFeedback()
        else -> {
        }
    }
}

fun Vibrator.successFeedback() {
    if (SdkCompatibilityCheckHelper().isSdkCompatibleTo(Build.VERSION_CODES.O))
        vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
    else vibrate(100)
}

fun Vibrator.errorFeedback() {
    if (SdkCompatibilityCheckHelper().isSdkCompatibleTo(Build.VERSION_CODES.O))
        vibrate(
            VibrationEffect.createOneShot(
                200,
                200
            )
        )
    else vibrate(200)
}
