/*
 * Lists eleven fuel types, and adding or reordering constants changes their ordinals and breaks
 * any exhaustive `when` over them.
 */
package com.rallerio.mmcharge.common.userInformation

enum class FuelType {
    Combustion,
    Electric,
    Plugin,
    Hybrid,
    FuelcellPlugin,
    CombustionEdison,
    CombustionSmart,
    ElectricEdison,
    ElectricSmart,
    Gas,
    GasSmart
}
