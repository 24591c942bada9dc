/*
 * Lists the fuel types a vehicle can report. Each constant is paired with the one raw string that
 * represents it in JSON, so it can be read through the generic enum wrapper.
 */
package com.rallerio.mmcharge.backend.emsp2.model.vehicle

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP2FuelType : JsonEnumRepresentation {
    Combustion,
    Electric,
    Plugin,
    Hybrid,
    FuelCellPlugin,
    VehicleError,
    CombustionEdison,
    CombustionSmart,
    ElectricEdision,
    ElectricSmart,
    Gas,
    GasSmart;

    /**
     * Each constant yields a one-element array. The string mostly follows the upper-cased name,
     * but VehicleError gains an underscore. The when is exhaustive, so a new constant needs its
     * own branch here.
     */
    override val rawValues: Array<String> get() = arrayOf(when (this) {
        Combustion -> "COMBUSTION"
        Electric -> "ELECTRIC"
        Plugin -> "PLUGIN"
        Hybrid -> "HYBRID"
        FuelCellPlugin -> "FUELCELLPLUGIN"
        VehicleError -> "VEHICLE_ERROR"
        CombustionEdison -> "COMBUSTIONEDISON"
        CombustionSmart -> "COMBUSTIONSMART"
        ElectricEdision -> "ELECTRICEDISON"
        ElectricSmart -> "ELECTRICSMART"
        Gas -> "GAS"
        GasSmart -> "GASSMART"
    })
}
