package com.ixtatia.mycar.rating

/**
 * Model class contains thresholds for showing in app rating
 */
data class ShowRatingModel(
    val sessionCount: Int,
    val remindLaterSessionCount: Int,
    val successCommands: Int
)
