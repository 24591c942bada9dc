/*
 * Uses -1 as the missing Int and an empty String as the missing String; the vararg checks are true
 * if any argument is missing.
 */
package com.ixtatia.ris.enterprise.shared.utils

const val NO_VALUE_INT: Int = -1
const val NO_VALUE_STRING: String = ""

val String.isNoValue get() = isEmpty()
fun isAnyStringNoValue(vararg valuesToCheck: String) = valuesToCheck.any(String::isNoValue)
fun isAnyIntNoValue(vararg valuesToCheck: Int) =  valuesToCheck.any((-1)::equals)

val Int.isNoValue: Boolean get() = this == -1
