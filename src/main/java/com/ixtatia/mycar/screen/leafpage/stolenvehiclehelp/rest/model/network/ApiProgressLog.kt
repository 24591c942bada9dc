/*
 * Gson fills this record from one progress log entry in JSON. Every property is nullable, so
 * callers must check each one before use, because any key may be absent from the payload.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Progress
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.ProgressStatus
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ApiProgressLog(

	@SerializedName("progress")
	val progress: Progress?,

	@SerializedName("progressStatus")
	val progressStatus: ProgressStatus?,

	@SerializedName("progressTimeStamp")
	val progressTimeStamp: Date?,

	@SerializedName("visibleToUser")
	val visibleToUser: Boolean?
)
