/*
 * Exposes the current push state and a suspending call whose Flow reports the outcome of a change:
 * loading, a completed change, a request to open system settings, or an error with optional
 * details.
 */
package com.ixtatia.mbappfamily.settings.interactor

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import kotlinx.coroutines.flow.Flow

interface SettingsPushInteractor {
    val pushesEnabled: Boolean

    suspend fun setPushesEnabledState(
        enabled: Boolean
    ): Flow<PushEnabledResult>

    sealed class PushEnabledResult {
        object StateChanged : PushEnabledResult()
        object ShowSystemSettings : PushEnabledResult()
        object Loading : PushEnabledResult()
        class Error(val error: ResponseError<out RequestError>?) : PushEnabledResult()
    }
}
