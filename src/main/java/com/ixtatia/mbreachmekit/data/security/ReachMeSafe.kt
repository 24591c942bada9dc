package com.ixtatia.mbreachmekit.data.security

import android.content.Context
import com.ixtatia.mbreachmekit.domain.security.Safe

/**
 * The kit's safe. Nothing is kept in it yet.
 */
@Suppress("UNUSED_PARAMETER")
class ReachMeSafe(context: Context) : Safe
