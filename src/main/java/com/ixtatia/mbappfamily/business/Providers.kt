package com.ixtatia.mbappfamily.business

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.ixtatia.mbingresskit.common.UserInputError
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

interface StringProvider {
    fun getString(@StringRes id: Int, vararg formatArgs: Any): String
}

interface ColorProvider {
    fun getColor(@ColorRes id: Int): Int
}

/** The message a screen shows for a failed request. */
interface ErrorMessageProvider {
    fun defaultErrorMessage(error: ResponseError<out RequestError>?): String
}

/** The message a screen shows for a value the user typed that the back end refused. */
interface UserInputErrorMessageProvider : ErrorMessageProvider {
    fun userInputErrorMessage(error: UserInputError): String
}

/** Runs actions later on one thread; [dispose] drops those not yet run. */
interface ActionQueue {
    fun post(action: () -> Unit, delayMillis: Long)
    fun dispose()
}

/** Makes the links of a text clickable. */
interface TextLinkCreator {
    fun createLinks(text: String, onLinkClicked: (String) -> Unit): CharSequence
}

/** The URI that a web flow (such as an account linkage) returns to. */
abstract class RedirectUriProvider<T>(protected val source: T) {
    abstract val redirectUri: String
}

/** Which back end (region, stage) and sign-in type the app uses. */
interface StageSelector {
    fun getCurrentRegion(): com.ixtatia.mbappfamily.app.Region
    fun getCurrentStage(): com.ixtatia.mbappfamily.app.Stage
    fun getCurrentAuthenticationType(): com.ixtatia.mbingresskit.common.authentication.AuthenticationType
    fun selectStage(region: com.ixtatia.mbappfamily.app.Region, stage: com.ixtatia.mbappfamily.app.Stage)
    fun selectAuthenticationType(authenticationType: com.ixtatia.mbingresskit.common.authentication.AuthenticationType)
    fun selectForUrl(url: String): com.ixtatia.mbappfamily.app.Endpoint?
}
