/*
 * Gson maps one partner assignment log object from JSON onto this immutable record, matching each
 * property by its SerializedName key.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ApiPartnerAssignmentLog(

	@SerializedName("assignmentTimeStamp")
	val assignmentTimeStamp: Date,

	@SerializedName("errorMessage")
	val errorMessage: String,

	@SerializedName("type")
	val type: Type,

	@SerializedName("wasSuccessful")
	val wasSuccessful: Boolean
){
	/**
	 * Gson matches enum constants by name, so the JSON type value must read exactly CREATE, DELETE
	 * or REFRESH.
	 */
	enum class Type {
		CREATE, DELETE, REFRESH
	}
}
