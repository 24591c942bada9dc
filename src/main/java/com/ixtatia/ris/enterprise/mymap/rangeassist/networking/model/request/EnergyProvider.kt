/*
 * Gson model naming an energy provider and listing its ContactsItem entries, null when absent.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class EnergyProvider(

	@SerializedName("name")
	var name: String? = null,

	@SerializedName("contacts")
	var contacts: List<ContactsItem>? = null
)
