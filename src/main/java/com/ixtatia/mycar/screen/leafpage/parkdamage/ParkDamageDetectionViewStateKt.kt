/*
 * Defines 24 lower-case string keys, one for each pairing of a side (front, rear, left, right) or
 * a corner (front or rear with left or right) with a level (high, medium, low). Each key joins its
 * parts with underscores.
 */
package com.ixtatia.mycar.screen.leafpage.parkdamage

internal const val FRONT_HIGH: String = "front_high"

internal const val FRONT_MEDIUM: String = "front_medium"

internal const val FRONT_LOW: String = "front_low"

internal const val REAR_HIGH: String = "rear_high"

internal const val REAR_MEDIUM: String = "rear_medium"

internal const val REAR_LOW: String = "rear_low"

internal const val LEFT_HIGH: String = "left_high"

internal const val LEFT_MEDIUM: String = "left_medium"

internal const val LEFT_LOW: String = "left_low"

internal const val RIGHT_HIGH: String = "right_high"

internal const val RIGHT_MEDIUM: String = "right_medium"

internal const val RIGHT_LOW: String = "right_low"

/**
 * The corner keys keep the same side_level pattern, with front or rear always written before left
 * or right.
 */
internal const val FRONT_LEFT_HIGH: String = "front_left_high"

internal const val FRONT_LEFT_LOW: String = "front_left_low"

internal const val FRONT_RIGHT_HIGH: String = "front_right_high"

internal const val FRONT_RIGHT_LOW: String = "front_right_low"

internal const val FRONT_LEFT_MEDIUM: String = "front_left_medium"

internal const val FRONT_RIGHT_MEDIUM: String = "front_right_medium"

internal const val REAR_RIGHT_HIGH: String = "rear_right_high"

internal const val REAR_LEFT_HIGH: String = "rear_left_high"

internal const val REAR_RIGHT_LOW: String = "rear_right_low"

internal const val REAR_LEFT_LOW: String = "rear_left_low"

internal const val REAR_RIGHT_MEDIUM: String = "rear_right_medium"

internal const val REAR_LEFT_MEDIUM: String = "rear_left_medium"
