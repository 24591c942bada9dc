package com.ixtatia.mbprotokit.dto.car

/** An enum of the update whose constants stand for the numbers the vehicle sends. */
interface IdEnum {
    val id: Int
}

/** The constant whose [IdEnum.id] is [id]; null for null or a number no constant has. */
inline fun <reified E> enumForId(id: Int?): E? where E : Enum<E>, E : IdEnum =
    enumValues<E>().firstOrNull { it.id == id }
