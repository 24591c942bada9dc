/*
 * Caches the current user's unit preferences and keeps that cache in step with the user service.
 * Both load and update first request a token from the token provider, then call the user service
 * with it, forwarding any failure from either step to the returned task. A successful load or
 * update overwrites the cached value, which the getter returns without any network call. Until one
 * of them succeeds, the getter returns null.
 */
package com.ixtatia.mbappfamily.units.interactor

import com.ixtatia.mbingresskit.common.UnitPreferences
import com.ixtatia.mbingresskit.login.UserService
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

/**
 * Implementation class for [UnitSettingsInteractor]
 * This consists of essential methods for unit preferences data fetching and operations.
 */
class UnitSettingsInteractorImpl(private val tokenProvider: TokenProvider, private val userService: UserService) : UnitSettingsInteractor {

    /**
     * Written only from the success callbacks below, so it holds the last preferences confirmed by
     * the user service.
     */
    private var _unitPreferences: UnitPreferences? = null

    override fun getUnitPreferences(): UnitPreferences? {
        return this._unitPreferences
    }

    /**
     * Returns the task at once; it completes later, when the token and user requests finish.
     */
    override fun loadUnitPreferences(): FutureTask<UnitPreferences, ResponseError<out RequestError>> {
        val futureTask = TaskObject<UnitPreferences, ResponseError<out RequestError>>()

        tokenProvider.requestToken(object : TokenProviderCallback {
            override fun onRequestFailed(error: ResponseError<out RequestError>) {
                futureTask.fail(error)
            }

            override fun onTokenReceived(token: String) {
                userService.loadUser(token)
                        .onComplete { user ->
                            _unitPreferences = user.unitPreferences
                            futureTask.complete(user.unitPreferences)
                        }
                        .onFailure { futureTask.fail(it) }
            }
        })
        return futureTask.futureTask()
    }

    override fun updateUnitPreferences(preferences: UnitPreferences): FutureTask<Unit, ResponseError<out RequestError>> {
        val futureTask = TaskObject<Unit, ResponseError<out RequestError>>()

        // Skips the token and network calls when the value equals the cache; a null cache never
        // matches, so the first update always goes to the service.
        if (_unitPreferences == preferences) {
            futureTask.complete(Unit)
        } else {
            tokenProvider.requestToken(object : TokenProviderCallback {
                override fun onRequestFailed(error: ResponseError<out RequestError>) {
                    futureTask.fail(error)
                }

                override fun onTokenReceived(token: String) {
                    userService.updateUnitPreferences(token, preferences)
                            .onComplete { futureTaskCallback ->
                                _unitPreferences = preferences.copy()
                                futureTask.complete(futureTaskCallback)
                            }
                            .onFailure { futureTask.fail(it) }
                }
            })
        }
        return futureTask.futureTask()
    }
}
