package com.ixtatia.mbappfamily.pin

/** Why the PIN screen is shown: to set a first PIN, to change it, or as a step of an assignment. */
enum class PinCategory {
    INITIAL,
    CHANGE,
    ASSIGNMENT
}
