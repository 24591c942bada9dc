package com.ixtatia.mbcarkit.business.model.command

/**
 * An error that the vehicle back end (or the kit itself) reports for a command.
 */
interface VehicleCommandError {

    /** The error code as the vehicle back end sends it. */
    val rawErrorCode: String

    /** The kit-wide error behind this one, for errors that are not specific to a command. */
    val errorCode: InternalVehicleCommandError?
}

/**
 * An error of one command's own kinds: its code is its name in upper snake case.
 */
abstract class SpecificVehicleCommandError : VehicleCommandError {
    override val rawErrorCode: String get() = errorCodeOf(javaClass)
    override val errorCode: InternalVehicleCommandError? get() = null
    override fun toString(): String = rawErrorCode
}

/** "DoorFrontLeftNotLocked" -> "DOOR_FRONT_LEFT_NOT_LOCKED". */
internal fun errorCodeOf(type: Class<*>): String =
    type.simpleName.replace(Regex("(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])"), "_").uppercase()

/** The kind of [E] (a sealed class of objects) whose code is [code], or null. */
internal inline fun <reified E : VehicleCommandError> specificError(code: String): E? =
    E::class.java.declaredClasses.firstOrNull { E::class.java.isAssignableFrom(it) && errorCodeOf(it) == code }
        ?.let { kind -> kind.declaredFields.firstOrNull { it.name == "INSTANCE" }?.get(null) as? E }
