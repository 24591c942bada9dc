/*
 * Station name and address; the mapper fills the name from the station's brand.
 */
package com.ixtatia.payment.berthapaysdk.fueling.model

data class Station(val name: String, val address: String)
