/*
 * Forwards app config fetches unchanged to the wrapped service and returns its task, on which
 * callers await the config or the error.
 */
package com.ixtatia.mbappfamily.implementation

import com.ixtatia.mbappfamily.business.RemoteConfigService
import com.ixtatia.mbappfamily.business.model.AppConfig
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

class RemoteConfigServiceProxy(private val service: RemoteConfigService) : RemoteConfigService {
    override fun fetchAppConfig(): FutureTask<AppConfig, ResponseError<out RequestError>> {
        return service.fetchAppConfig()
    }
}
