/*
 * Stand-in for the vehicle back end that commands the cars (a server that can't be had): it takes
 * the commands the app sends over the vehicle socket, keeps a small state of each vehicle (doors
 * locked, engine running, windows, sunroof, teenage and valet driving modes, the head unit's
 * departure times, the cabin temperature of each zone, the auxiliary heater and climate now (both off until
 * started), the heater's three departure times and which one it warms the car for (none), its departure time mode (off),
 * departure time (none set), weekly departure times (none; in weekly mode it reports the next of them as its departure
 * time and weekday) and climate at departure (off), whether it charges, its charging programs (each with its charge
 * limit, auto unlock, location based and eco charging), the one it charges by, and its minimum charge and bidirectional
 * charging, the last park event, where it is parked,
 * its alarm (armed, sounding or not, and its sensors on or off), whether its keys are switched on, its parking brake
 * applied, the user's PIN), and answers each command as the back end
 * would: its progress, its errors, and a status update of what it changed, each state
 * [STATE_INTERVAL_MILLIS] after the one before, as a car reports them. Valet parking commands
 * go to the vehicles' valet drives ([valetParking]). When the app connects, it sends the state it
 * keeps of the user's vehicles (with their mileage, levels, ranges and positions, tyre pressures, next service,
 * driving score and trip figures), and later what the back end pushes unasked (a park event, its deletion, the
 * car parked elsewhere). It speaks the socket's messages
 * (VehicleCommands, VehicleEvents) over the web socket that a host (a test's MockWebServer)
 * upgrades to with [socket]. MBCarKit.init(socketUrl = ...) points the app at the host.
 */
package com.ixtatia.mbcarkit.standin

import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandName
import com.ixtatia.mbcarkit.business.model.vehicle.ActiveSelectionState
import com.ixtatia.mbcarkit.business.model.vehicle.AuxheatState
import com.ixtatia.mbcarkit.business.model.vehicle.AuxheatTimeSelectionState
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingProgram
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingStatus
import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.DepartureTimeMode
import com.ixtatia.mbcarkit.business.model.vehicle.DoorLockOverallStatus
import com.ixtatia.mbcarkit.business.model.vehicle.IgnitionState
import com.ixtatia.mbcarkit.business.model.vehicle.ParkEventLevel
import com.ixtatia.mbcarkit.business.model.vehicle.ParkEventType
import com.ixtatia.mbcarkit.business.model.vehicle.PrecondErrorState
import com.ixtatia.mbcarkit.business.model.vehicle.PreconditioningType
import com.ixtatia.mbcarkit.business.model.vehicle.SensorState
import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum
import com.ixtatia.mbcarkit.business.model.vehicle.SunroofState
import com.ixtatia.mbcarkit.business.model.vehicle.TireSrdkState
import com.ixtatia.mbcarkit.business.model.vehicle.WindowState
import com.ixtatia.mbcarkit.business.model.vehicle.WindowsOverallStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.ClockHourUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.ElectricityConsumptionUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.PressureUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.SpeedUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.TemperatureUnit
import com.ixtatia.mbprotokit.dto.car.drivingmodes.DrivingModeState
import com.ixtatia.mbprotokit.dto.car.zev.TemperatureZone
import com.ixtatia.mbprotokit.generated.VehicleCommands.ClientMessage
import com.ixtatia.mbprotokit.generated.VehicleCommands.CommandError
import com.ixtatia.mbprotokit.generated.VehicleCommands.CommandParameter
import com.ixtatia.mbprotokit.generated.VehicleCommands.CommandRequest
import com.ixtatia.mbprotokit.generated.VehicleCommands.CommandState
import com.ixtatia.mbprotokit.generated.VehicleCommands.CommandStatusUpdate
import com.ixtatia.mbprotokit.generated.VehicleCommands.PushMessage
import com.ixtatia.mbprotokit.generated.VehicleEvents.AttributeInfo
import com.ixtatia.mbprotokit.generated.VehicleEvents.AttributeUnit
import com.ixtatia.mbprotokit.generated.VehicleEvents.ChargeProgramParameters
import com.ixtatia.mbprotokit.generated.VehicleEvents.ChargeProgramsValue
import com.ixtatia.mbprotokit.generated.VehicleEvents.TemperaturePoint
import com.ixtatia.mbprotokit.generated.VehicleEvents.TemperaturePointsValue
import com.ixtatia.mbprotokit.generated.VehicleEvents.TimeProfile
import com.ixtatia.mbprotokit.generated.VehicleEvents.VEPUpdate
import com.ixtatia.mbprotokit.generated.VehicleEvents.VEPUpdatesByVIN
import com.ixtatia.mbprotokit.generated.VehicleEvents.VehicleAttributeStatus
import com.ixtatia.mbprotokit.generated.VehicleEvents.WeeklyProfileValue
import com.ixtatia.mbprotokit.generated.VehicleEvents.WeeklySetting
import com.ixtatia.mbprotokit.generated.VehicleEvents.WeeklySettingsHeadUnitValue
import com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class VehicleBackendStandIn(private val pin: String, private val now: () -> Long = System::currentTimeMillis) {

    private class Vehicle {
        var locked = true
        var engineRunning = false
        /** A remote start runs the engine with the ignition left as it is: off, with nobody in the car. */
        var ignition = IgnitionState.OFF
        var windows = WindowState.CLOSED
        var sunroof = SunroofState.CLOSED
        var teenageDrivingMode = false
        var valetDrivingMode = false
        var timeProfiles = emptyList<TimeProfile>()
        /** The cabin temperature of each zone the car has (the EQC's front left and right), in °C. */
        var temperatures = mapOf(TemperatureZone.FRONT_LEFT to 22.0, TemperatureZone.FRONT_RIGHT to 21.0)
        /** The auxiliary heater and climate now (preconditioning): on from start ([RUN_MINUTES] to run) to stop, no warning or error. */
        var heating = false
        var preconditioning = false
        /** The heater's three departure times, in minutes since midnight, and the one it warms the car for. */
        var auxheatTimes = listOf(390, 420, 450)
        var auxheatTimeSelection = AuxheatTimeSelectionState.NONE
        /** The departure time mode, the departure time in minutes of the day (-1, none set) and whether climate at departure is on. */
        var departureTimeMode = DepartureTimeMode.DISABLED
        var departureTime = -1
        var precondAtDeparture = false
        /** The weekly departure times: each a day (0 Monday .. 6 Sunday) and minutes since midnight. */
        var weeklyTimes = emptyList<Pair<Int, Int>>()
        var lastParkEvent = 0L
        var parkEventType = ParkEventType.IDLE
        var parkEventLevel = ParkEventLevel.UNKNOWN
        var failedPins = 0
        /** Whether all its keys are switched on (the immobilizer lets them open and start the car). */
        var keysActive = true
        /** The car is parked with its parking brake applied. */
        val parkBrakeApplied = true
        var odometer = 12_345
        var tankLevel = 80
        var liquidRange = 600
        var stateOfCharge = 70
        /** The charging programs the EQC offers, the one it charges by, and the charge limit: that program's maximum state of charge. */
        val chargePrograms = mapOf(
            ChargingProgram.DEFAULT to ChargeProgram(80), ChargingProgram.HOME to ChargeProgram(80, locationBased = true),
            ChargingProgram.WORK to ChargeProgram(100, locationBased = true)
        )
        var chargeProgram = ChargingProgram.DEFAULT
        val maxSoc get() = chargePrograms.getValue(chargeProgram).maxSoc
        /** The charge control (of the home program): the state of charge kept when it gives power back, and whether it does (bidirectional charging). */
        var minSoc = 50
        var bidirectionalCharging = false
        /** Parked without a cable plugged in: it does not charge. */
        val chargingStatus = ChargingStatus.UNPLUGGED
        var electricRange = 300
        /** The tyre pressures in kPa (front left, front right, rear left, rear right); none of them low. */
        val tirePressures = listOf(250.0, 250.0, 270.0, 270.0)
        /** The next service is due in so many days, or after so many km. */
        val serviceDays = 120
        val serviceDistance = 15_000
        /** The driving score in % (all of it, acceleration, constant speed, coasting) and the range it won, in km. */
        val ecoScore = listOf(71, 68, 75, 70)
        val ecoBonusRange = 8.5
        /** What the trip computer counts since the car was started, and since it was last reset. */
        val sinceStart = Trip(42.5, 47, 54.3, 18.9)
        val sinceReset = Trip(1_234.5, 1_396, 53.1, 20.4)
        /** Where the car is parked: the car park of the charging stations in Stuttgart's centre, until it is parked elsewhere. */
        var latitude = 48.7840
        var longitude = 9.1817
        /** The alarm: armed, not sounding, and whether each of its sensors (interior, tow, damage detection) is on. */
        val alarmArmed = true
        var alarmSounding = false
        var alarmSensors = ALARM_SENSOR_KEYS.associateWith { true }
    }

    /** A charging program's settings: its charge limit in %, whether it unlocks the cable when done, is chosen by where the car is, charges eco. */
    private class ChargeProgram(var maxSoc: Int, var autoUnlock: Boolean = false, var locationBased: Boolean = false, var ecoCharging: Boolean = false)

    /** A trip computer's count: km driven, minutes driven, the average speed in km/h, the consumption in kWh per 100 km. */
    private class Trip(val distance: Double, val minutes: Int, val averageSpeed: Double, val consumption: Double)

    private val vehicles = mutableMapOf<String, Vehicle>()
    private var sequenceNumber = 0

    /** The valet parking drives of the vehicles. */
    val valetParking = ValetParkingStandIn()

    /** Sends a frame to the app unasked; set when the vehicle socket opens. */
    @Volatile
    private var push: (ByteArray) -> Unit = {}

    /** The departure times the head unit of vehicle [vin] keeps, as the app last set them. */
    @Synchronized
    fun timeProfiles(vin: String): List<TimeProfile> = vehicles[vin]?.timeProfiles.orEmpty()

    /** The car detected damage of [type] and [level] while parked, now: the back end keeps the event and tells the app. */
    @Synchronized
    fun parkEvent(vin: String, type: ParkEventType, level: ParkEventLevel) = setParkEvent(vin, now() / 1000, type, level)

    /** The app deleted the vehicle's park event (on the REST side): it is cleared, and the app is told so. */
    @Synchronized
    fun deleteParkEvent(vin: String) = setParkEvent(vin, 0, ParkEventType.IDLE, ParkEventLevel.UNKNOWN)

    private fun setParkEvent(vin: String, seconds: Long, type: ParkEventType, level: ParkEventLevel) {
        val vehicle = vehicles.getOrPut(vin) { Vehicle() }.apply { lastParkEvent = seconds; parkEventType = type; parkEventLevel = level }
        push(statusUpdate(vin, parkEvent(vehicle)).toByteArray())
    }

    /**
     * The car [vin] is parked at [latitude], [longitude] (its battery at [stateOfCharge] % and its electric range
     * [electricRange] km, when given): the back end keeps it and tells the app.
     */
    @Synchronized
    fun park(vin: String, latitude: Double, longitude: Double, stateOfCharge: Int? = null, electricRange: Int? = null) {
        val vehicle = vehicles.getOrPut(vin) { Vehicle() }.apply {
            this.latitude = latitude
            this.longitude = longitude
            stateOfCharge?.let { this.stateOfCharge = it }
            electricRange?.let { this.electricRange = it }
        }
        push(statusUpdate(vin, position(vehicle) + levels(vehicle)).toByteArray())
    }

    /** The car's position, known (error code 0) and given without a check of the user's distance to it. */
    private fun position(vehicle: Vehicle) = mapOf(
        ApiVehicleKey.POSITION_LAT to VehicleAttributeStatus.newBuilder().setDoubleValue(vehicle.latitude),
        ApiVehicleKey.POSITION_LONG to VehicleAttributeStatus.newBuilder().setDoubleValue(vehicle.longitude),
        ApiVehicleKey.POSITION_HEADING to VehicleAttributeStatus.newBuilder().setDoubleValue(0.0),
        ApiVehicleKey.POSITION_ERROR_CODE to int(0),
        ApiVehicleKey.PROXIMITY_CALCULATION_FOR_VEHICLE_POSITION_REQUIRED to bool(false)
    )

    private fun parkEvent(vehicle: Vehicle) = mapOf(
        ApiVehicleKey.LAST_PARK_EVENT to VehicleAttributeStatus.newBuilder().setIntValue(vehicle.lastParkEvent)
            .setInfo(AttributeInfo.newBuilder().setDisplayValue("${vehicle.lastParkEvent}")),
        ApiVehicleKey.LAST_PARK_EVENT_NOT_CONFIRMED to bool(vehicle.lastParkEvent != 0L),
        ApiVehicleKey.PARK_EVENT_TYPE to int(vehicle.parkEventType.ordinal),
        ApiVehicleKey.PARK_EVENT_LEVEL to int(vehicle.parkEventLevel.ordinal)
    )

    /** Answers one frame of the app with the frames the back end sends back, one list for each state of the command, in order. */
    @Synchronized
    fun answer(frame: ByteArray): List<List<ByteArray>> {
        val message = ClientMessage.parseFrom(frame)
        if (!message.hasCommandRequest()) return emptyList()
        return execute(message.commandRequest).map { state -> state.map { it.toByteArray() } }
    }

    /**
     * One connection of the vehicle socket: when it opens, the state kept of the user's vehicles
     * [vins]; then the answers to each frame of the app, each state [STATE_INTERVAL_MILLIS] after the one before.
     */
    fun socket(vins: () -> Collection<String>): WebSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            push = { webSocket.send(it.toByteString()) }
            connected(vins()).forEach(push)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) = answer(bytes.toByteArray()).forEachIndexed { index, state ->
            REPORTS.schedule({ state.forEach { webSocket.send(it.toByteString()) } }, index * STATE_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
        }
    }

    /** The frames the back end sends when the app connects: the state it keeps of each of the user's vehicles. */
    @Synchronized
    private fun connected(vins: Collection<String>): List<ByteArray> = vins.map { vin ->
        val vehicle = vehicles.getOrPut(vin) { Vehicle() }
        val state = STATE_COMMANDS.map { changed(vehicle, it) }.fold(levels(vehicle) + parkEvent(vehicle) + position(vehicle)) { all, part -> all + part }
        statusUpdate(vin, state + readings(vehicle)).toByteArray()
    }

    /** The messages that answer [request], one list for each state of the command; the status update of what it changed comes with its end. */
    private fun execute(request: CommandRequest): List<List<PushMessage>> {
        val vehicle = vehicles.getOrPut(request.vin) { Vehicle() }
        val command = CommandName.values().firstOrNull { it.name == request.command } ?: CommandName.UNKNOWN
        val accepted = listOf(progress(request, CommandState.ACCEPTED, 0))
        if (command in PIN_COMMANDS) checkPin(vehicle, request.pin)?.let { return listOf(accepted, listOf(failure(request, it))) }
        refusal(vehicle, command, request)?.let { return listOf(accepted, listOf(failure(request, error(it)))) }
        val processing = listOf(progress(request, CommandState.PROCESSING, 1))
        val changed = apply(vehicle, command, request)
        val finished = listOf(progress(request, CommandState.FINISHED, 2))
        return listOf(accepted, processing, if (changed.isEmpty()) finished else finished + statusUpdate(request.vin, changed))
    }

    /** Null for the right PIN; else the error, which blocks the user after the third wrong one. */
    private fun checkPin(vehicle: Vehicle, given: String): CommandError? {
        if (vehicle.failedPins < MAX_PIN_ATTEMPTS && given == pin) {
            vehicle.failedPins = 0
            return null
        }
        vehicle.failedPins = (vehicle.failedPins + 1).coerceAtMost(MAX_PIN_ATTEMPTS)
        val attempts = MAX_PIN_ATTEMPTS - vehicle.failedPins
        return if (attempts == 0) {
            CommandError.newBuilder().setCode("USER_BLOCKED").setBlockingTimeSeconds(BLOCKING_TIME_SECONDS).build()
        } else {
            CommandError.newBuilder().setCode("PIN_INVALID").setAttempts(attempts).build()
        }
    }

    /** Why the vehicle refuses the command in its present state, or null. */
    private fun refusal(vehicle: Vehicle, command: CommandName, request: CommandRequest): String? = when {
        command == CommandName.DOORS_LOCK && vehicle.engineRunning -> "IGNITION_ON"
        command == CommandName.AUTOMATIC_VALET_PARKING_ACTIVATE &&
            !valetParking.booked(request.vin, parameter(request, "BOOKING_ID")?.stringValue.orEmpty()) -> SERVICE_NOT_AUTHORIZED
        command == CommandName.ENGINE_START && !vehicle.locked -> "DOORS_NOT_LOCKED"
        command in WINDOW_COMMANDS + SUNROOF_COMMANDS && vehicle.engineRunning -> "REMOTE_ENGINE_START_IS_ACTIVE"
        else -> null
    }

    /** Carries the command out; returns the attributes it changed. */
    private fun apply(vehicle: Vehicle, command: CommandName, request: CommandRequest): Map<ApiVehicleKey, VehicleAttributeStatus.Builder> {
        when (command) {
            CommandName.DOORS_LOCK -> vehicle.locked = true
            CommandName.DOORS_UNLOCK -> vehicle.locked = false
            CommandName.ENGINE_START -> vehicle.engineRunning = true
            CommandName.ENGINE_STOP -> vehicle.engineRunning = false
            CommandName.AUXHEAT_START, CommandName.AUXHEAT_STOP -> vehicle.heating = command == CommandName.AUXHEAT_START
            CommandName.AUXHEAT_CONFIGURE -> {
                vehicle.auxheatTimes = listOf("TIME_1", "TIME_2", "TIME_3").map { parameter(request, it)?.intValue?.toInt() ?: 0 }
                vehicle.auxheatTimeSelection = AuxheatTimeSelectionState.values()
                    .firstOrNull { it.name == parameter(request, "TIME_SELECTION")?.stringValue } ?: AuxheatTimeSelectionState.UNKNOWN
            }
            CommandName.ZEV_PRECONDITIONING_START, CommandName.ZEV_PRECONDITIONING_STOP -> when (parameter(request, "PRECONDITIONING_TYPE")?.stringValue) {
                PreconditioningType.NOW.name -> vehicle.preconditioning = command == CommandName.ZEV_PRECONDITIONING_START
                in DEPARTURE_TYPES -> {
                    vehicle.precondAtDeparture = command == CommandName.ZEV_PRECONDITIONING_START
                    return changed(vehicle, CommandName.ZEV_PRECONDITION_CONFIGURE)
                }
                else -> return emptyMap()
            }
            CommandName.ZEV_PRECONDITION_CONFIGURE -> {
                parameter(request, "DEPARTURE_TIME_MODE")?.let { vehicle.departureTimeMode = DepartureTimeMode.valueOf(it.stringValue) }
                parameter(request, "DEPARTURE_TIME")?.let { vehicle.departureTime = it.intValue.toInt() }
            }
            CommandName.WINDOWS_OPEN -> vehicle.windows = WindowState.OPENED
            CommandName.WINDOWS_VENTILATE -> vehicle.windows = WindowState.AIRING_POSITION
            CommandName.WINDOWS_CLOSE -> vehicle.windows = WindowState.CLOSED
            CommandName.SUNROOF_OPEN -> vehicle.sunroof = SunroofState.OPENED
            CommandName.SUNROOF_LIFT -> vehicle.sunroof = SunroofState.OPEN_LIFTING
            CommandName.SUNROOF_CLOSE -> vehicle.sunroof = SunroofState.CLOSED
            CommandName.TEENAGE_DRIVING_MODE_ACTIVATE, CommandName.TEENAGE_DRIVING_MODE_DEACTIVATE ->
                vehicle.teenageDrivingMode = command == CommandName.TEENAGE_DRIVING_MODE_ACTIVATE
            CommandName.VALET_DRIVING_MODE_ACTIVATE, CommandName.VALET_DRIVING_MODE_DEACTIVATE ->
                vehicle.valetDrivingMode = command == CommandName.VALET_DRIVING_MODE_ACTIVATE
            CommandName.WEEK_PROFILE_CONFIGURE -> vehicle.weeklyTimes = weeklyTimes(request)
            CommandName.WEEK_PROFILE_CONFIGURE_V2 -> vehicle.timeProfiles = timeProfiles(request)
            CommandName.TEMPERATURE_CONFIGURE -> vehicle.temperatures += temperatures(request).filterKeys { it in vehicle.temperatures }
            CommandName.CHARGE_PROGRAM_CONFIGURE -> {
                parameter(request, "CHARGE_PROGRAM")?.let { vehicle.chargeProgram = ChargingProgram.valueOf(it.stringValue) }
                vehicle.chargePrograms.getValue(vehicle.chargeProgram).apply {
                    parameter(request, "MAX_SOC")?.let { maxSoc = it.intValue.toInt() }
                    parameter(request, "LOCATION_BASED_CHARGING")?.let { locationBased = it.boolValue }
                    parameter(request, "AUTO_UNLOCK")?.let { autoUnlock = it.boolValue }
                    parameter(request, "ECO_CHARGING")?.let { ecoCharging = it.boolValue }
                }
            }
            CommandName.CHARGE_CONTROL_CONFIGURE -> {
                parameter(request, "MIN_SOC")?.let { vehicle.minSoc = it.intValue.toInt() }
                parameter(request, "BIDIRECTIONAL_CHARGING")?.let { vehicle.bidirectionalCharging = it.boolValue }
            }
            in ALARM_SENSOR_COMMANDS -> vehicle.alarmSensors += ALARM_SENSOR_COMMANDS.getValue(command)
            CommandName.THEFTALARM_STOP -> vehicle.alarmSounding = false
            CommandName.IMMOBILIZER_SEARCH_KEYLINE_ACTIVATE, CommandName.IMMOBILIZER_SEARCH_KEYLINE_DEACTIVATE ->
                vehicle.keysActive = command == CommandName.IMMOBILIZER_SEARCH_KEYLINE_ACTIVATE
            CommandName.AUTOMATIC_VALET_PARKING_ACTIVATE -> {
                valetParking.activate(request.vin, parameter(request, "DRIVE_TYPE")?.stringValue.orEmpty(), parameter(request, "BOOKING_ID")?.stringValue.orEmpty())
                return emptyMap()
            }
            else -> return emptyMap()
        }
        return changed(vehicle, command)
    }

    /** The attributes that [command] changes, as the vehicle has them now. */
    private fun changed(vehicle: Vehicle, command: CommandName): Map<ApiVehicleKey, VehicleAttributeStatus.Builder> =
        when (command) {
            CommandName.DOORS_LOCK, CommandName.DOORS_UNLOCK -> LOCK_KEYS.associateWith { bool(vehicle.locked) } +
                (ApiVehicleKey.DOOR_LOCK_STATUS_OVERALL to int((if (vehicle.locked) DoorLockOverallStatus.LOCKED else DoorLockOverallStatus.UNLOCKED).ordinal))
            CommandName.ENGINE_START, CommandName.ENGINE_STOP -> mapOf(
                ApiVehicleKey.ENGINE_STATE to bool(vehicle.engineRunning), ApiVehicleKey.REMOTE_START_ACTIVE to bool(vehicle.engineRunning),
                ApiVehicleKey.IGNITION_STATE to int(vehicle.ignition.ordinal)
            )
            CommandName.AUXHEAT_START, CommandName.AUXHEAT_STOP -> mapOf(
                ApiVehicleKey.AUXHEAT_ACTIVE to bool(vehicle.heating),
                ApiVehicleKey.AUXHEAT_STATE to int((if (vehicle.heating) AuxheatState.HEATING_NORMAL else AuxheatState.INACTIVE).ordinal),
                ApiVehicleKey.AUXHEAT_RUNTIME to int(if (vehicle.heating) RUN_MINUTES else 0), ApiVehicleKey.AUXHEAT_WARNINGS to int(0)
            )
            CommandName.AUXHEAT_CONFIGURE -> AUXHEAT_TIME_KEYS.zip(vehicle.auxheatTimes.map(::clockTime)).toMap() +
                (ApiVehicleKey.AUXHEAT_TIME_SELECTION to int(vehicle.auxheatTimeSelection.ordinal))
            CommandName.ZEV_PRECONDITIONING_START, CommandName.ZEV_PRECONDITIONING_STOP -> mapOf(
                ApiVehicleKey.PRECOND_NOW to bool(vehicle.preconditioning), ApiVehicleKey.PRECOND_ACTIVE to bool(vehicle.preconditioning),
                ApiVehicleKey.PRECOND_ERROR to int(PrecondErrorState.NO_CHANGE.ordinal),
                ApiVehicleKey.PRECOND_NOW_ERROR to int(PrecondErrorState.NO_CHANGE.ordinal),
                ApiVehicleKey.PRECOND_DURATION to int(if (vehicle.preconditioning) RUN_MINUTES else 0)
            )
            CommandName.ZEV_PRECONDITION_CONFIGURE -> mapOf(
                ApiVehicleKey.DEPARTURE_TIME_MODE to int(vehicle.departureTimeMode.ordinal),
                ApiVehicleKey.PRECOND_AT_DEPARTURE to bool(vehicle.precondAtDeparture)
            ) + departure(vehicle)
            in WINDOW_COMMANDS -> WINDOW_KEYS.associateWith { int(vehicle.windows.ordinal) } +
                (ApiVehicleKey.WINDOW_STATUS_OVERALL to int(overall(vehicle.windows).ordinal))
            CommandName.TEENAGE_DRIVING_MODE_ACTIVATE, CommandName.TEENAGE_DRIVING_MODE_DEACTIVATE ->
                mapOf(ApiVehicleKey.TEENAGE_DRIVING_MODE to int(drivingMode(vehicle.teenageDrivingMode)))
            CommandName.VALET_DRIVING_MODE_ACTIVATE, CommandName.VALET_DRIVING_MODE_DEACTIVATE ->
                mapOf(ApiVehicleKey.VALET_DRIVING_MODE to int(drivingMode(vehicle.valetDrivingMode)))
            CommandName.WEEK_PROFILE_CONFIGURE -> mapOf(ApiVehicleKey.WEEKLY_SET_HU to VehicleAttributeStatus.newBuilder().setWeeklySettingsHeadUnitValue(
                WeeklySettingsHeadUnitValue.newBuilder().addAllWeeklySettings(vehicle.weeklyTimes.map { (day, minutes) ->
                    WeeklySetting.newBuilder().setDay(day).setMinutesSinceMidnight(minutes).build()
                })
            )) + departure(vehicle)
            CommandName.WEEK_PROFILE_CONFIGURE_V2 -> mapOf(ApiVehicleKey.WEEKLY_PROFILE to VehicleAttributeStatus.newBuilder().setWeeklyProfileValue(
                WeeklyProfileValue.newBuilder().setSingleTimeProfileEntriesActivatable(true)
                    .setMaxNumberOfWeeklyTimeProfileSlots(MAX_TIME_PROFILE_SLOTS).setMaxNumberOfTimeProfiles(MAX_TIME_PROFILES)
                    .setCurrentNumberOfTimeProfileSlots(vehicle.timeProfiles.sumOf { it.daysCount })
                    .setCurrentNumberOfTimeProfiles(vehicle.timeProfiles.size).addAllTimeProfiles(vehicle.timeProfiles)
            ))
            CommandName.TEMPERATURE_CONFIGURE -> mapOf(ApiVehicleKey.TEMPERATURE_POINTS to VehicleAttributeStatus.newBuilder().setTemperaturePointsValue(
                TemperaturePointsValue.newBuilder().addAllTemperaturePoints(vehicle.temperatures.map { (zone, temperature) ->
                    TemperaturePoint.newBuilder().setZone(zone.apiName).setTemperature(temperature).setTemperatureDisplayValue("$temperature").build()
                })
            ).apply { infoBuilder.setDisplayUnit(AttributeUnit.newBuilder().setTemperatureUnit(TemperatureUnit.CELSIUS.ordinal)) })
            CommandName.CHARGE_PROGRAM_CONFIGURE -> mapOf(
                ApiVehicleKey.SELECTED_CHARGE_PROGRAM to int(vehicle.chargeProgram.ordinal), ApiVehicleKey.MAX_SOC to percent(vehicle.maxSoc),
                ApiVehicleKey.CHARGE_PROGRAMS to VehicleAttributeStatus.newBuilder().setChargeProgramsValue(ChargeProgramsValue.newBuilder()
                    .addAllChargeProgramParameters(vehicle.chargePrograms.map { (program, settings) ->
                        ChargeProgramParameters.newBuilder().setChargeProgramValue(program.ordinal).setMaxSoc(settings.maxSoc).setAutoUnlock(settings.autoUnlock)
                            .setLocationBasedCharging(settings.locationBased).setEcoCharging(settings.ecoCharging).build()
                    }))
            )
            CommandName.CHARGE_CONTROL_CONFIGURE ->
                mapOf(ApiVehicleKey.MIN_SOC to percent(vehicle.minSoc), ApiVehicleKey.BIDIRECTIONAL_CHARGING_ACTIVE to bool(vehicle.bidirectionalCharging))
            in ALARM_SENSOR_COMMANDS, CommandName.THEFTALARM_STOP -> alarm(vehicle)
            CommandName.IMMOBILIZER_SEARCH_KEYLINE_ACTIVATE, CommandName.IMMOBILIZER_SEARCH_KEYLINE_DEACTIVATE ->
                mapOf(ApiVehicleKey.KEY_ACTIVATION_STATE to bool(vehicle.keysActive))
            else -> mapOf(ApiVehicleKey.SUNROOF_STATUS to int(vehicle.sunroof.ordinal))
        }

    /**
     * The departure time the car reports: in weekly mode the next of its weekly departures, with its weekday; else the
     * one it keeps, with no valid weekday (none is left over from weekly mode).
     */
    private fun departure(vehicle: Vehicle): Map<ApiVehicleKey, VehicleAttributeStatus.Builder> {
        val next = if (vehicle.departureTimeMode == DepartureTimeMode.WEEKLY) nextWeeklyDeparture(vehicle) else null
        return mapOf(
            ApiVehicleKey.DEPARTURE_TIME to clockTime(next?.second ?: vehicle.departureTime),
            ApiVehicleKey.DEPARTURE_TIME_WEEKDAY to (next?.let { int(it.first) } ?: VehicleAttributeStatus.newBuilder().apply { infoBuilder.setStatus(StatusEnum.INVALID.ordinal) })
        )
    }

    /**
     * The weekly departure that comes next on the car's clock, in the time zone the app reads day and time in (the
     * device's), one at this minute included: its day and minutes since midnight, or null for none.
     */
    private fun nextWeeklyDeparture(vehicle: Vehicle): Pair<Int, Int>? {
        val clock = Instant.ofEpochMilli(now()).atZone(ZoneId.systemDefault())
        val minuteOfWeek = clock.dayOfWeek.ordinal * MINUTES_PER_DAY + clock.hour * 60 + clock.minute
        return vehicle.weeklyTimes.minByOrNull { (day, minutes) -> Math.floorMod(day * MINUTES_PER_DAY + minutes - minuteOfWeek, 7 * MINUTES_PER_DAY) }
    }

    /** The alarm as the car reports it: a sensor switched off is neither active nor selected. */
    private fun alarm(vehicle: Vehicle) = vehicle.alarmSensors.mapValues { (_, on) ->
        int((if (on) ActiveSelectionState.ACTIVE else ActiveSelectionState.NOT_ACTIVE_UNSELECTED).ordinal)
    } + mapOf(ApiVehicleKey.THEFT_SYSTEM_ARMED to bool(vehicle.alarmArmed), ApiVehicleKey.THEFT_ALARM_ACTIVE to bool(vehicle.alarmSounding))

    /** Mileage, levels (with the charge limit and whether it charges) and ranges, each with the unit it is shown in. */
    private fun levels(vehicle: Vehicle) = mapOf(
        ApiVehicleKey.ODO to distance(vehicle.odometer),
        ApiVehicleKey.TANK_LEVEL_PERCENT to percent(vehicle.tankLevel),
        ApiVehicleKey.RANGE_LIQUID to distance(vehicle.liquidRange),
        ApiVehicleKey.SOC to percent(vehicle.stateOfCharge),
        ApiVehicleKey.CHARGING_STATUS to int(vehicle.chargingStatus.ordinal),
        ApiVehicleKey.MAX_SOC to percent(vehicle.maxSoc),
        ApiVehicleKey.RANGE_ELECTRIC to distance(vehicle.electricRange)
    )

    /**
     * What the car only reports: its parking brake (applied), its tyres (no warning), its next service, its driving score
     * and its trip figures, each with its unit.
     */
    private fun readings(vehicle: Vehicle) = mapOf(
        ApiVehicleKey.PARK_BRAKE_STATUS to bool(vehicle.parkBrakeApplied),
        ApiVehicleKey.TIRE_SENSOR_AVAILABLE to int(SensorState.ALL_AVAILABLE.ordinal),
        ApiVehicleKey.TIRE_WARNING_SRDK to int(TireSrdkState.NO_WARNING.ordinal),
        ApiVehicleKey.WARNING_TIRE_LAMP to int(0),
        ApiVehicleKey.SERVICE_INTERVAL_DAYS to int(vehicle.serviceDays),
        ApiVehicleKey.SERVICE_INTERVAL_DISTANCE to distance(vehicle.serviceDistance),
        ApiVehicleKey.ECO_SCORE_BONUS_RANGE to double(vehicle.ecoBonusRange, unit().setDistanceUnit(DistanceUnit.KILOMETERS.ordinal))
    ) + TIRE_KEYS.zip(vehicle.tirePressures.map { double(it, unit().setPressureUnit(PressureUnit.KPA.ordinal)) }) +
        ECO_SCORE_KEYS.zip(vehicle.ecoScore.map(::percent)) + trip(vehicle.sinceStart, TRIP_START_KEYS) + trip(vehicle.sinceReset, TRIP_RESET_KEYS)

    /** The [trip]'s distance, driven time (in minutes, without a unit), average speed and consumption, under [keys] in that order. */
    private fun trip(trip: Trip, keys: List<ApiVehicleKey>) = keys.zip(listOf(
        double(trip.distance, unit().setDistanceUnit(DistanceUnit.KILOMETERS.ordinal)), int(trip.minutes),
        double(trip.averageSpeed, unit().setSpeedUnit(SpeedUnit.KM_PER_H.ordinal)),
        double(trip.consumption, unit().setElectricityConsumptionUnit(ElectricityConsumptionUnit.KWH_PER_100KM.ordinal))
    ))

    private fun parameter(request: CommandRequest, name: String): CommandParameter? = request.parametersList.firstOrNull { it.name == name }

    /** The groups that the command's parameter [name] carries, each as its parameters by name. */
    private fun groups(request: CommandRequest, name: String): List<Map<String, CommandParameter>> =
        parameter(request, name)?.groupsValue?.groupsList.orEmpty().map { group -> group.parametersList.associateBy { it.name } }

    /**
     * The departure times a weekly profile command carries, each with its days (0 Monday .. 6 Sunday); a new one
     * (sent without an identifier) gets the lowest identifier that none of the others has, as the car numbers them.
     */
    private fun timeProfiles(request: CommandRequest): List<TimeProfile> {
        val groups = groups(request, "WEEKLY_PROFILE")
        val taken = groups.mapNotNull { it["IDENTIFIER"]?.intValue?.toInt() }.toMutableSet()
        return groups.map { values ->
            val identifier = values["IDENTIFIER"]?.intValue?.toInt() ?: generateSequence(1) { it + 1 }.first { it !in taken }.also { taken += it }
            TimeProfile.newBuilder().setIdentifier(identifier)
                .setHour(values["HOUR"]?.intValue?.toInt() ?: 0).setMinute(values["MINUTE"]?.intValue?.toInt() ?: 0)
                .setActive(values["ACTIVE"]?.boolValue ?: false)
                .addAllDays(values["DAYS"]?.groupsValue?.groupsList.orEmpty().map { Day.valueOf(it.getParameters(0).stringValue).ordinal })
                .build()
        }
    }

    /** The weekly departure times that WEEK_PROFILE_CONFIGURE carries: each a day (0 Monday .. 6 Sunday) and minutes since midnight. */
    private fun weeklyTimes(request: CommandRequest): List<Pair<Int, Int>> =
        groups(request, "WEEKLY_PROFILE").map { values ->
            Day.valueOf(values.getValue("DAY").stringValue).ordinal to (values["TIME"]?.intValue?.toInt() ?: 0)
        }

    /** The temperature of each zone (named as the app's zones) that a temperature command carries. */
    private fun temperatures(request: CommandRequest): Map<TemperatureZone, Double> =
        groups(request, "TEMPERATURE_POINTS").mapNotNull { values ->
            val zone = TemperatureZone.values().firstOrNull { it.name == values["TEMPERATURE_POINTS_ZONE"]?.stringValue }
            values["TEMPERATURE_POINTS_TEMPERATURE"]?.let { temperature -> zone?.to(temperature.doubleValue) }
        }.toMap()

    /** The command's [state], its [index]th (from 0), stamped at the time it is sent. */
    private fun progress(request: CommandRequest, state: CommandState, index: Int) = PushMessage.newBuilder().setCommandStatusUpdate(
        CommandStatusUpdate.newBuilder().setRequestId(request.requestId).setVin(request.vin).setState(state)
            .setTimestampInMs(now() + index * STATE_INTERVAL_MILLIS)
    ).build()

    /** The command failed with [error], its state after ACCEPTED. */
    private fun failure(request: CommandRequest, error: CommandError) = PushMessage.newBuilder().setCommandStatusUpdate(
        CommandStatusUpdate.newBuilder().setRequestId(request.requestId).setVin(request.vin).setState(CommandState.FAILED)
            .setTimestampInMs(now() + STATE_INTERVAL_MILLIS).addErrors(error)
    ).build()

    private fun error(code: String) = CommandError.newBuilder().setCode(code).build()

    private fun statusUpdate(vin: String, attributes: Map<ApiVehicleKey, VehicleAttributeStatus.Builder>): PushMessage {
        val update = VEPUpdate.newBuilder().setVin(vin).setSequenceNumber(++sequenceNumber).setEmitTimestampInMs(now())
            .putAllAttributes(attributes.entries.associate { (key, value) -> key.id to value.apply { infoBuilder.setTimestampInMs(now()) }.build() })
        return PushMessage.newBuilder().setVepUpdates(VEPUpdatesByVIN.newBuilder().setSequenceNumber(sequenceNumber).putUpdates(vin, update.build())).build()
    }

    private fun overall(windows: WindowState) = when (windows) {
        WindowState.CLOSED -> WindowsOverallStatus.CLOSED
        WindowState.AIRING_POSITION -> WindowsOverallStatus.AIRING
        else -> WindowsOverallStatus.COMPLETELY_OPEN
    }

    private fun bool(value: Boolean) = VehicleAttributeStatus.newBuilder().setBoolValue(value)

    private fun int(value: Int) = VehicleAttributeStatus.newBuilder().setIntValue(value.toLong())

    private fun distance(km: Int) = int(km).apply {
        infoBuilder.setDisplayValue("$km").setDisplayUnit(AttributeUnit.newBuilder().setDistanceUnit(DistanceUnit.KILOMETERS.ordinal))
    }

    private fun percent(value: Int) = int(value).apply {
        infoBuilder.setDisplayValue("$value").setDisplayUnit(AttributeUnit.newBuilder().setRatioUnit(RatioUnit.PERCENT.ordinal))
    }

    private fun unit() = AttributeUnit.newBuilder()

    /** A time of day, [minutes] since midnight, shown on a 24-hour clock. */
    private fun clockTime(minutes: Int) = int(minutes).apply {
        infoBuilder.setDisplayValue("%02d:%02d".format(minutes / 60, minutes % 60)).setDisplayUnit(unit().setClockHourUnit(ClockHourUnit.T24H.ordinal))
    }

    private fun double(value: Double, unit: AttributeUnit.Builder) = VehicleAttributeStatus.newBuilder().setDoubleValue(value).apply {
        infoBuilder.setDisplayValue("$value").setDisplayUnit(unit)
    }

    private fun drivingMode(on: Boolean) = (if (on) DrivingModeState.ON else DrivingModeState.OFF).id

    private companion object {
        const val MAX_PIN_ATTEMPTS = 3
        const val BLOCKING_TIME_SECONDS = 300L
        const val MAX_TIME_PROFILES = 7
        const val MAX_TIME_PROFILE_SLOTS = 21
        const val MINUTES_PER_DAY = 24 * 60
        /** How long the heater and climate now run once started, in minutes. */
        const val RUN_MINUTES = 20
        /** The time between two states of a command that the car reports. */
        const val STATE_INTERVAL_MILLIS = 100L
        /** Sends the states of the commands at their times. */
        val REPORTS = Executors.newSingleThreadScheduledExecutor { Thread(it, "vehicle back end reports").apply { isDaemon = true } }
        /** The valet parking error of a booking that is none of the vehicle's. */
        const val SERVICE_NOT_AUTHORIZED = "2004"
        val PIN_COMMANDS = setOf(
            CommandName.DOORS_UNLOCK, CommandName.ENGINE_START,
            CommandName.IMMOBILIZER_SEARCH_KEYLINE_ACTIVATE, CommandName.IMMOBILIZER_SEARCH_KEYLINE_DEACTIVATE
        )
        /** One command of each kind, whose changed attributes together are the state kept. */
        val STATE_COMMANDS = listOf(
            CommandName.DOORS_LOCK, CommandName.ENGINE_START, CommandName.WINDOWS_OPEN, CommandName.SUNROOF_OPEN,
            CommandName.AUXHEAT_START, CommandName.AUXHEAT_CONFIGURE, CommandName.ZEV_PRECONDITIONING_START,
            CommandName.ZEV_PRECONDITION_CONFIGURE,
            CommandName.TEENAGE_DRIVING_MODE_ACTIVATE, CommandName.VALET_DRIVING_MODE_ACTIVATE, CommandName.WEEK_PROFILE_CONFIGURE,
            CommandName.WEEK_PROFILE_CONFIGURE_V2,
            CommandName.TEMPERATURE_CONFIGURE,
            CommandName.THEFTALARM_STOP, CommandName.IMMOBILIZER_SEARCH_KEYLINE_ACTIVATE,
            CommandName.CHARGE_PROGRAM_CONFIGURE, CommandName.CHARGE_CONTROL_CONFIGURE
        )
        val AUXHEAT_TIME_KEYS = listOf(ApiVehicleKey.AUXHEAT_TIME1, ApiVehicleKey.AUXHEAT_TIME2, ApiVehicleKey.AUXHEAT_TIME3)
        /** The types of ZEV_PRECONDITIONING_START and _STOP that switch climate at departure. */
        val DEPARTURE_TYPES = setOf(PreconditioningType.DEPARTURE.name, PreconditioningType.DEPARTURE_WEEKLY.name)
        val WINDOW_COMMANDS = setOf(CommandName.WINDOWS_OPEN, CommandName.WINDOWS_VENTILATE, CommandName.WINDOWS_CLOSE)
        val SUNROOF_COMMANDS = setOf(CommandName.SUNROOF_OPEN, CommandName.SUNROOF_LIFT, CommandName.SUNROOF_CLOSE)
        val LOCK_KEYS = listOf(
            ApiVehicleKey.DOOR_LOCK_STATE_FRONT_LEFT, ApiVehicleKey.DOOR_LOCK_STATE_FRONT_RIGHT,
            ApiVehicleKey.DOOR_LOCK_STATE_REAR_LEFT, ApiVehicleKey.DOOR_LOCK_STATE_REAR_RIGHT
        )
        val ALARM_SENSOR_KEYS = listOf(
            ApiVehicleKey.INTERIOR_PROTECTION_SENSOR_STATUS, ApiVehicleKey.TOW_PROTECTION_SENSOR_STATUS, ApiVehicleKey.PARK_EVENT_SENSOR_STATUS
        )
        /** The sensor of the alarm that each command switches, and whether on. */
        val ALARM_SENSOR_COMMANDS = mapOf(
            CommandName.THEFTALARM_SELECT_INTERIOR to (ApiVehicleKey.INTERIOR_PROTECTION_SENSOR_STATUS to true),
            CommandName.THEFTALARM_DESELECT_INTERIOR to (ApiVehicleKey.INTERIOR_PROTECTION_SENSOR_STATUS to false),
            CommandName.THEFTALARM_SELECT_TOW to (ApiVehicleKey.TOW_PROTECTION_SENSOR_STATUS to true),
            CommandName.THEFTALARM_DESELECT_TOW to (ApiVehicleKey.TOW_PROTECTION_SENSOR_STATUS to false),
            CommandName.THEFTALARM_SELECT_DAMAGEDETECTION to (ApiVehicleKey.PARK_EVENT_SENSOR_STATUS to true),
            CommandName.THEFTALARM_DESELECT_DAMAGEDETECTION to (ApiVehicleKey.PARK_EVENT_SENSOR_STATUS to false)
        )
        val TIRE_KEYS = listOf(
            ApiVehicleKey.TIRE_PRESSURE_FRONT_LEFT, ApiVehicleKey.TIRE_PRESSURE_FRONT_RIGHT,
            ApiVehicleKey.TIRE_PRESSURE_REAR_LEFT, ApiVehicleKey.TIRE_PRESSURE_REAR_RIGHT
        )
        val ECO_SCORE_KEYS = listOf(ApiVehicleKey.ECO_SCORE_TOTAL, ApiVehicleKey.ECO_SCORE_ACCEL, ApiVehicleKey.ECO_SCORE_CONST, ApiVehicleKey.ECO_SCORE_FREE_WHL)
        /** The EQC's trip figures (distance, driven time, average speed, consumption) since the start and since the reset. */
        val TRIP_START_KEYS = listOf(
            ApiVehicleKey.DISTANCE_ELECTRICAL_START, ApiVehicleKey.DRIVEN_TIME_START, ApiVehicleKey.AVERAGE_SPEED_START, ApiVehicleKey.ELECTRIC_CONSUMPTION_START
        )
        val TRIP_RESET_KEYS = listOf(
            ApiVehicleKey.DISTANCE_ELECTRICAL_RESET, ApiVehicleKey.DRIVEN_TIME_RESET, ApiVehicleKey.AVERAGE_SPEED_RESET, ApiVehicleKey.ELECTRIC_CONSUMPTION_RESET
        )
        val WINDOW_KEYS = listOf(
            ApiVehicleKey.WINDOW_STATUS_FRONT_LEFT, ApiVehicleKey.WINDOW_STATUS_FRONT_RIGHT,
            ApiVehicleKey.WINDOW_STATUS_REAR_LEFT, ApiVehicleKey.WINDOW_STATUS_REAR_RIGHT
        )
    }
}
