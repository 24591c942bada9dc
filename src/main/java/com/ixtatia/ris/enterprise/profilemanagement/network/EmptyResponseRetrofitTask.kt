/*
 * Whenever the base task hands over a response body, completes with Unit, ignoring body and status
 * code.
 */
package com.ixtatia.ris.enterprise.profilemanagement.network

import com.ixtatia.mbnetworkkit.networking.BaseRetrofitTask

internal class EmptyResponseRetrofitTask : BaseRetrofitTask<Unit, Unit>() {
	override fun onHandleResponseBody(responseBody: Unit?, responseStatusCode: Int) {
		complete(Unit)
	}
}
