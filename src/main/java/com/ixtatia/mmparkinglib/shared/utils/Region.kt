/*
 * Declares the four supported regions as a plain enum.
 */
package com.ixtatia.mmparkinglib.shared.utils

enum class Region {
    ECE,
    AMAP,
    CN,
    AP
}
