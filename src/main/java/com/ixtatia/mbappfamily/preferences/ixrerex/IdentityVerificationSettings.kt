package com.ixtatia.mbappfamily.preferences.ixrerex

import android.content.Context
import com.ixtatia.mbappfamily.preferences.Preference
import com.ixtatia.mbappfamily.preferences.appFamilyPreferences

/**
 * Whether an identity check was sent and waits for its approval.
 */
class IdentityVerificationSettings(context: Context) {
    val pendingApproval = Preference.of(context.appFamilyPreferences(), "identity.pendingApproval", false)
}
