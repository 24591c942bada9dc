package com.ixtatia.mbcarkit.business.model.command.capabilities

/**
 * The commands a vehicle offers, as the vehicle back end lists them.
 */
data class CommandCapabilities(
    val commands: List<Command>
)

/**
 * One command of a vehicle: whether it can be used now, its parameters and further facts
 * (e.g. "doubleDoorLock").
 */
data class Command(
    val name: CommandName,
    val available: Boolean,
    val parameters: List<CommandParameter>,
    val additionalInformation: List<String>?
)

/**
 * A parameter of a command, with its bounds or the values it allows.
 */
data class CommandParameter(
    val name: CommandParameterName,
    val minValue: Double,
    val maxValue: Double,
    val steps: Double,
    val allowedEnums: List<AllowedEnums>
)

/** The commands of the vehicle back end. */
enum class CommandName {
    AUTOMATIC_VALET_PARKING_ACTIVATE,
    AUXHEAT_CONFIGURE,
    AUXHEAT_START,
    AUXHEAT_STOP,
    BATTERY_MAX_SOC_CONFIGURE,
    CHARGE_CONTROL_CONFIGURE,
    CHARGE_COUPLER_UNLOCK,
    CHARGE_FLAP_UNLOCK,
    CHARGE_OPTIMIZATION_CONFIGURE,
    CHARGE_OPTIMIZATION_START,
    CHARGE_OPTIMIZATION_STOP,
    CHARGE_PROGRAM_CONFIGURE,
    CHARGING_BREAK_CLOCKTIMER_CONFIGURE,
    DOORS_LOCK,
    DOORS_UNLOCK,
    ENGINE_START,
    ENGINE_STOP,
    IMMOBILIZER_SEARCH_KEYLINE_ACTIVATE,
    IMMOBILIZER_SEARCH_KEYLINE_DEACTIVATE,
    SIGPOS_START,
    SPEEDALERT_START,
    SPEEDALERT_STOP,
    SUNROOF_CLOSE,
    SUNROOF_LIFT,
    SUNROOF_MOVE,
    SUNROOF_OPEN,
    TEENAGE_DRIVING_MODE_ACTIVATE,
    TEENAGE_DRIVING_MODE_DEACTIVATE,
    TEMPERATURE_CONFIGURE,
    THEFTALARM_CONFIRM_DAMAGEDETECTION,
    THEFTALARM_DESELECT_DAMAGEDETECTION,
    THEFTALARM_DESELECT_INTERIOR,
    THEFTALARM_DESELECT_TOW,
    THEFTALARM_SELECT_DAMAGEDETECTION,
    THEFTALARM_SELECT_INTERIOR,
    THEFTALARM_SELECT_TOW,
    THEFTALARM_START,
    THEFTALARM_STOP,
    VALET_DRIVING_MODE_ACTIVATE,
    VALET_DRIVING_MODE_DEACTIVATE,
    WEEK_PROFILE_CONFIGURE,
    WEEK_PROFILE_CONFIGURE_V2,
    WINDOWS_CLOSE,
    WINDOWS_MOVE,
    WINDOWS_OPEN,
    WINDOWS_VENTILATE,
    ZEV_PRECONDITIONING_START,
    ZEV_PRECONDITIONING_STOP,
    ZEV_PRECONDITION_CONFIGURE,
    ZEV_PRECONDITION_CONFIGURE_SEATS,
    UNKNOWN
}

/** The parameters of the commands, as named in the capabilities and in the commands sent. */
enum class CommandParameterName {
    ACTIVE,
    AUTO_UNLOCK,
    BIDIRECTIONAL_CHARGING,
    BLIND_REAR,
    BLIND_REAR_LEFT,
    BLIND_REAR_RIGHT,
    BOOKING_ID,
    CHARGE_PROGRAM,
    DAY,
    DAYS,
    DEPARTURE_TIME,
    DEPARTURE_TIME_MODE,
    DRIVE_TYPE,
    ECO_CHARGING,
    EXPIRATION_TIME,
    HOUR,
    IDENTIFIER,
    LOCATION_BASED_CHARGING,
    MAX_SOC,
    MIN_SOC,
    MINUTE,
    PRECONDITIONING_TYPE,
    PRECOND_SEAT_FRONT_LEFT,
    PRECOND_SEAT_FRONT_RIGHT,
    PRECOND_SEAT_REAR_LEFT,
    PRECOND_SEAT_REAR_RIGHT,
    SIGPOS_TYPE,
    SPEED_LIMIT,
    SUNROOF,
    SUNROOF_BLIND_FRONT,
    SUNROOF_BLIND_REAR,
    TEMPERATURE_POINTS,
    TEMPERATURE_POINTS_TEMPERATURE,
    TEMPERATURE_POINTS_ZONE,
    TIME,
    TIME_1,
    TIME_2,
    TIME_3,
    TIME_SELECTION,
    WEEKLY_PROFILE,
    WINDOW_FRONT_LEFT,
    WINDOW_FRONT_RIGHT,
    WINDOW_REAR_LEFT,
    WINDOW_REAR_RIGHT,
    UNKNOWN
}

/** The values an enumerated command parameter may allow. */
enum class AllowedEnums {
    HORN_ONLY,
    LIGHT_AND_HORN,
    LIGHT_ONLY,
    PANIC_ALARM,
    UNKNOWN
}
