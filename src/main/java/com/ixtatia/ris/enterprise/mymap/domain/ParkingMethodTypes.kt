/*
 * Holds one payment method's display text and type code, both nullable, as a Serializable value.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import java.io.Serializable

data class ParkingMethodTypes(val text: String?, val type: String?) : Serializable
