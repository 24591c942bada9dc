package com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat

/**
 * Status of the Auxiliary Heating function.
 */
enum class AuxHeatStatus {
    /**
     * invalid value
     */
    INVALID,

    /**
     * no value
     */
    NO_VALUE,

    /**
     * Auxiliary heating is inactive.
     */
    INACTIVE,

    /**
     * Auxiliary heating is active.
     */
    ACTIVE,

    /**
     * Normal heating is active.
     */
    HEATING_NORMAL,

    /**
     * Manual heating is active.
     */
    HEATING_MANUAL,

    /**
     * Post heating is active.
     */
    HEATING_POST,

    /**
     * Automatic heating is active.
     */
    HEATING_AUTO,

    /**
     * Normal ventilation is active.
     */
    VENTILATION_NORMAL,

    /**
     * Post ventilation is active.
     */
    VENTILATION_POST,
}
