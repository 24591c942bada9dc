/*
 * Declares the three stages INT, PROD and MOCK as a plain enum.
 */
package com.ixtatia.mmparkinglib.shared.utils

enum class Stage {
    INT,
    PROD,
    MOCK
}
