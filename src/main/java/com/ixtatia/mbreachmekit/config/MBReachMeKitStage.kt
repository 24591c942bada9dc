/*
 * Enum of three stages: DEV, INT and PROD, declared in that order.
 */
package com.ixtatia.mbreachmekit.config

enum class MBReachMeKitStage {
    DEV,
    INT,
    PROD
}
