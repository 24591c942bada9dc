/*
 * Gson maps one status log entry from JSON onto this record: the status reached, its entry number,
 * when it was checked, and whether the user checked it.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Status
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ApiStatusLog(

	@SerializedName("checkedByUser")
	val checkedByUser: Boolean,

	@SerializedName("checkedTimeStamp")
	val checkedTimeStamp: Date,

	@SerializedName("entry")
	val entry: Int,

	@SerializedName("status")
	val status: Status
)
