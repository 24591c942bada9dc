package com.ixtatia.mbappfamily.settings

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.implementation.BackendNotificationsService
import com.ixtatia.mbappfamily.implementation.NotificationsServiceProxy
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbnetworkkit.networking.HttpError
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

/** Hands out the handlers of the settings that the back end keeps: pushes and biometrics. */
object SettingsManager {

    fun pushSettingsHandler(): PushSettingsHandler = PushSettingsHandlerImpl(
        NotificationsServiceProxy(BackendNotificationsService(MBAppFamily.selectedRegion(), MBAppFamily.selectedStage())),
        MBAppFamily.pushSettings()
    )

    fun biometricsSettingsHandler(): BiometricsSettingsHandler = UserPinBiometricsSettingsHandler
}

/**
 * Biometrics unlock the user's PIN: a PIN is checked at the user service (changing it to itself,
 * which the service refuses for a wrong PIN), and the choice is kept in the user settings.
 */
private object UserPinBiometricsSettingsHandler : BiometricsSettingsHandler {

    override fun validatePinInput(token: String, pin: String): FutureTask<Boolean, ResponseError<out RequestError>> {
        val task = TaskObject<Boolean, ResponseError<out RequestError>>()
        MBIngressKit.userPinService().changePin(token, pin, pin)
            .onComplete { task.complete(true) }
            .onFailure { error -> if (error.requestError is HttpError.Forbidden) task.complete(false) else task.fail(error) }
        return task.futureTask()
    }

    override fun biometricsEnabled(pin: String) = MBAppFamily.userSettings().pinBiometricsEnabled.set(true)

    override fun disableBiometrics(token: String): FutureTask<Unit, ResponseError<out RequestError>> {
        biometricsDisabled()
        return TaskObject<Unit, ResponseError<out RequestError>>().apply { complete(Unit) }.futureTask()
    }

    override fun biometricsDisabled() = MBAppFamily.userSettings().pinBiometricsEnabled.set(false)
}
