package com.ixtatia.mbappfamily.vehiclestage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the stage indicator of the onboarding screens looks: how many stages, which one is
 * current (counted from 1) and its name.
 */
@Parcelize
data class StageConfig(
    val stages: Int,
    val selectedStage: Int,
    val stagesVisible: Boolean,
    val stageText: String?
) : Parcelable

/** The stages of a new user's onboarding: registration, vehicle assignment, services, summary. */
sealed class RegistrationStage(private val number: Int, private val name: String) {
    class Registration : RegistrationStage(1, "Registration")
    class VehicleAssignment : RegistrationStage(2, "Vehicle")
    class ServiceActivation : RegistrationStage(3, "Services")
    class Summary : RegistrationStage(4, "Summary")

    fun toStageConfig() = StageConfig(STAGES, number, true, name)

    private companion object {
        const val STAGES = 4
    }
}
