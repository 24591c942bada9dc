/*
 * Captures ApiRestApiError as a Gson TypeToken for generic-aware parsing.
 */
package com.ixtatia.mycar.data.remote

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.ApiRestApiError
import com.google.gson.reflect.TypeToken

class ApiErrorTypeToken : TypeToken<ApiRestApiError>()
