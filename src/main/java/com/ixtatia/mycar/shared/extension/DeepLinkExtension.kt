/*
 * Deep link helpers that recognize the scheme and survey id, add vehicle and user parameters, and
 * check whether an installed app can open the link.
 */
package com.ixtatia.mycar.shared.extension

import android.content.Context
import android.content.Intent
import com.ixtatia.mbdeeplinkkit.common.DeepLink
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mycar.shared.helper.MyCarProvider

const val US_INTERNAL_SURVEY_ID = "us.internal.survey"
const val MME_DEEPLINK_SCHEME = "MercedesMe"

const val VIN = "vin"
const val CIAM_ID = "ciamID"

fun DeepLink.addMmeParams(myCarProvider: MyCarProvider, user: User): DeepLink = apply {
    // VIN is added only when a car is selected and it has a finOrVin, but ciamID is added on every
    // call.
    myCarProvider.selectedCar?.finOrVin?.let { addParameter(VIN, it) }
    addParameter(CIAM_ID, user.ciamId)
}

fun DeepLink.isMmeDeepLink(): Boolean = scheme.contentEquals(MME_DEEPLINK_SCHEME)

fun DeepLink.isSurveyLink(): Boolean = id.contentEquals(US_INTERNAL_SURVEY_ID)

/**
 * The intent carries only the link's URI as data, with no action set.
 */
private fun DeepLink.createIntent(): Intent {
    return Intent().apply {
        data = this@createIntent.toUri()
    }
}

/**
 * Checks if any application is able to handle the provided DeepLink
 */
fun DeepLink.isResolvable(context: Context): Boolean {
    // A null result from resolveActivity means that no activity matches the intent.
    return context.packageManager.resolveActivity(
        createIntent(),
        0
    ) != null
}
