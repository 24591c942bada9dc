/*
 * Gson model for one contact entry: a type string and its info text.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class ContactsItem(

	@SerializedName("type")
	var type: String? = null,

	@SerializedName("info")
	var info: String? = null
)
