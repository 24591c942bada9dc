package com.ixtatia.mbappfamily.topview

/**
 * What the top view of the vehicle shows: each door, window, lid, roof and tire in its state, and
 * whether the vehicle is drawn upright or lying.
 */
data class VehicleConfig(
    val orientation: Orientation = Orientation.VERTICAL,
    val frontLeftDoorState: DoorState = DoorState.OK,
    val frontRightDoorState: DoorState = DoorState.OK,
    val rearLeftDoorState: DoorState = DoorState.OK,
    val rearRightDoorState: DoorState = DoorState.OK,
    val decklidState: DoorState = DoorState.OK,
    val frontLeftWindowState: WindowState = WindowState.OK,
    val frontRightWindowState: WindowState = WindowState.OK,
    val rearLeftWindowState: WindowState = WindowState.OK,
    val rearRightWindowState: WindowState = WindowState.OK,
    val sunroofState: WindowState = WindowState.OK,
    val flipWindowState: OpenState = OpenState.OK,
    val rooftopState: OpenState = OpenState.OK,
    val hoodState: WarningState = WarningState.OK,
    val tireFrontLeftState: WarningState = WarningState.OK,
    val tireFrontRightState: WarningState = WarningState.OK,
    val tireRearLeftState: WarningState = WarningState.OK,
    val tireRearRightState: WarningState = WarningState.OK
) {
    enum class Orientation { VERTICAL, HORIZONTAL }
    enum class DoorState { OK, OPENED, UNLOCKED }
    enum class WindowState { OK, OPENED, VENTILATE }
    enum class OpenState { OK, OPENED }
    enum class WarningState { OK, WARNING }

    /** The state of [component], as the name of the image layer that draws it in that state. */
    fun stateOf(component: VehicleComponent): String = when (component) {
        VehicleComponent.BODY -> "OK"
        VehicleComponent.DOOR_FRONT_LEFT -> frontLeftDoorState.name
        VehicleComponent.DOOR_FRONT_RIGHT -> frontRightDoorState.name
        VehicleComponent.DOOR_REAR_LEFT -> rearLeftDoorState.name
        VehicleComponent.DOOR_REAR_RIGHT -> rearRightDoorState.name
        VehicleComponent.DECKLID -> decklidState.name
        VehicleComponent.WINDOW_FRONT_LEFT -> frontLeftWindowState.name
        VehicleComponent.WINDOW_FRONT_RIGHT -> frontRightWindowState.name
        VehicleComponent.WINDOW_REAR_LEFT -> rearLeftWindowState.name
        VehicleComponent.WINDOW_REAR_RIGHT -> rearRightWindowState.name
        VehicleComponent.SUNROOF -> sunroofState.name
        VehicleComponent.FLIP_WINDOW -> flipWindowState.name
        VehicleComponent.ROOFTOP -> rooftopState.name
        VehicleComponent.HOOD -> hoodState.name
        VehicleComponent.TIRE_FRONT_LEFT -> tireFrontLeftState.name
        VehicleComponent.TIRE_FRONT_RIGHT -> tireFrontRightState.name
        VehicleComponent.TIRE_REAR_LEFT -> tireRearLeftState.name
        VehicleComponent.TIRE_REAR_RIGHT -> tireRearRightState.name
    }

    companion object {
        fun fromVehicleViewState(state: VehicleViewState, orientation: Orientation) = state.toConfig(orientation)
    }
}

typealias TopViewImageOrientation = VehicleConfig.Orientation

/** The parts of the top view, each an image layer, drawn in this order. */
enum class VehicleComponent {
    BODY,
    HOOD,
    DECKLID,
    ROOFTOP,
    SUNROOF,
    FLIP_WINDOW,
    DOOR_FRONT_LEFT,
    DOOR_FRONT_RIGHT,
    DOOR_REAR_LEFT,
    DOOR_REAR_RIGHT,
    WINDOW_FRONT_LEFT,
    WINDOW_FRONT_RIGHT,
    WINDOW_REAR_LEFT,
    WINDOW_REAR_RIGHT,
    TIRE_FRONT_LEFT,
    TIRE_FRONT_RIGHT,
    TIRE_REAR_LEFT,
    TIRE_REAR_RIGHT;

    /** The key of this part's image in [state] among the images of the vehicle. */
    fun imageKey(state: String) = "${name}_$state"

    companion object {
        val all: Set<VehicleComponent> = values().toSet()

        @JvmName("getAllComponents")
        fun getAll(): Set<VehicleComponent> = all
    }
}
