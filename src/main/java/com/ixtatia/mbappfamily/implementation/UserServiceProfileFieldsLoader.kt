/*
 * Loads a country's profile fields by handing the country code and locale straight to the user
 * service; its task reaches the caller unchanged.
 */
package com.ixtatia.mbappfamily.implementation

import com.ixtatia.mbappfamily.business.ProfileFieldsLoader
import com.ixtatia.mbingresskit.common.ProfileFieldsData
import com.ixtatia.mbingresskit.login.UserService
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/** Fetches the profile fields of a country from the user service. */
class UserServiceProfileFieldsLoader(private val userService: UserService) : ProfileFieldsLoader() {

    override fun loadFields(countryCode: String, locale: String): FutureTask<ProfileFieldsData, ResponseError<out RequestError>> =
        userService.fetchProfileFields(countryCode, locale)
}
