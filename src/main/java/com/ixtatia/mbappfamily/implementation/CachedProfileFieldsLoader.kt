/*
 * Returns profile fields from the ingress kit cache when they are present, wrapped as an already
 * completed task; otherwise it loads them through the user service. If the completed task object
 * yields no future task, it also falls back to the service.
 */
package com.ixtatia.mbappfamily.implementation

import com.ixtatia.mbappfamily.business.ProfileFieldsLoader
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.ProfileFieldsData
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

class CachedProfileFieldsLoader : ProfileFieldsLoader() {
    private val fieldsLoader: ProfileFieldsLoader = UserServiceProfileFieldsLoader(MBIngressKit.userService())

    /**
     * Both paths return the same FutureTask type, so callers cannot tell cached data from freshly
     * loaded data.
     */
    override fun loadFields(countryCode: String, locale: String): FutureTask<ProfileFieldsData, ResponseError<out RequestError>> {
        MBIngressKit.cachedProfileFields(countryCode, locale)?.let {
            val taskObject = TaskObject<ProfileFieldsData, ResponseError<out RequestError>>()
            taskObject.complete(it)
            taskObject.futureTask()?.let { task ->
                return task
            }
        }

        return fieldsLoader.loadFields(countryCode, locale)
    }
}
