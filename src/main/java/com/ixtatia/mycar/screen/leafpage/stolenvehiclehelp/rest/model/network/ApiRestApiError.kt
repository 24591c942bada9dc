/*
 * Gson reads an error response body into this record. It pairs a required application error code
 * with an optional exception, message and HTTP status name, and toString joins the optional parts
 * into one line of text.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName

data class ApiRestApiError(

	@SerializedName("appErrorCode")
	val appErrorCode: String,

	@SerializedName("exception")
	val exception: String?,

	@SerializedName("message")
	val message: String?,

	@SerializedName("status")
	val status: Status?

) {
	/**
	 * The constants are HTTP status reason names, and Gson matches the JSON status string against
	 * the exact constant name.
	 */
	enum class Status {
		ACCEPTED,
		BAD_GATEWAY,
		BAD_REQUEST,
		CONFLICT,
		CREATED,
		EXPECTATION_FAILED,
		FORBIDDEN,
		FOUND,
		GATEWAY_TIMEOUT,
		GONE,
		HTTP_VERSION_NOT_SUPPORTED,
		INTERNAL_SERVER_ERROR,
		LENGTH_REQUIRED,
		METHOD_NOT_ALLOWED,
		MOVED_PERMANENTLY,
		NETWORK_AUTHENTICATION_REQUIRED,
		NOT_ACCEPTABLE,
		NOT_FOUND,
		NOT_IMPLEMENTED,
		NOT_MODIFIED,
		NO_CONTENT,
		OK,
		PARTIAL_CONTENT,
		PAYMENT_REQUIRED,
		PRECONDITION_FAILED,
		PRECONDITION_REQUIRED,
		PROXY_AUTHENTICATION_REQUIRED,
		REQUESTED_RANGE_NOT_SATISFIABLE,
		REQUEST_ENTITY_TOO_LARGE,
		REQUEST_HEADER_FIELDS_TOO_LARGE,
		REQUEST_TIMEOUT,
		REQUEST_URI_TOO_LONG,
		RESET_CONTENT,
		SEE_OTHER,
		SERVICE_UNAVAILABLE,
		TEMPORARY_REDIRECT,
		TOO_MANY_REQUESTS,
		UNAUTHORIZED,
		UNSUPPORTED_MEDIA_TYPE,
		USE_PROXY
	}

	/**
	 * appErrorCode is left out of the text, and a missing part prints as null, e.g. Exception:
	 * null Message: Timed out Status: GATEWAY_TIMEOUT.
	 */
	override fun toString(): String {
		return "Exception: $exception Message: $message Status: $status"
	}
}
