/*
 * Contract for one vehicle-access status: a self-typed value, a title and a value string resource,
 * and three flags.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess.components

interface CarComponent<Component> {

    fun getType(): Component
    fun getValueTextRes(): Int
    fun getTitleTextRes(): Int
    fun isInvalid(): Boolean
    fun isNoValue(): Boolean
    fun isWarning(): Boolean

}
