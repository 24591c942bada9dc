/*
 * Holds one error entry: status and code may be missing, while title and detail are required.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response.error

data class ResponseErrorEntry(val status: String? = null, val code: String? = null,
                              val title: String, val detail: String)
