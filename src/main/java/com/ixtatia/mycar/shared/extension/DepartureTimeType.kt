/*
 * Names the two departure time kinds that getDepartureTimeType can return.
 */
package com.ixtatia.mycar.shared.extension

enum class DepartureTimeType {
    PRE_NTG7,
    NTG_7
}
