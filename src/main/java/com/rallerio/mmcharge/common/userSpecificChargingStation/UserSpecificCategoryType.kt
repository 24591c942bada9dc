/*
 * Labels a user-specific station with one of three categories.
 */
package com.rallerio.mmcharge.common.userSpecificChargingStation

enum class UserSpecificCategoryType {
    Home,
    Work,
    Other,
}
