package com.ixtatia.mbappfamily.pin.interactor

import com.ixtatia.mbappfamily.featuretoggling.FeatureService

/** Which PIN actions the features allow. */
interface UserPinFeatureInteractor {
    val resetPinAvailable: Boolean
}

class UserPinFeatureInteractorImpl(private val featureService: FeatureService) : UserPinFeatureInteractor {
    override val resetPinAvailable: Boolean
        get() = featureService.isToggleEnabled(TOGGLE_RESET_PIN, true)

    private companion object {
        const val TOGGLE_RESET_PIN = "ris-sdk-reset-pin"
    }
}

/** Turns biometrics on for the PIN that the user just set. */
interface UserPinBiometricsInteractor {
    fun biometricsEnabled(pin: String)
}

/** Checks a new PIN against the PIN rules. */
interface UserPinInputValidator {
    /** Why [pin] is refused, or null when it is good. */
    fun validate(pin: String, confirmation: String): Violation?

    enum class Violation {
        LENGTH,
        NOT_DIGITS,
        TOO_SIMPLE,
        NOT_CONFIRMED
    }
}

/**
 * The user value policy: four digits, neither all the same nor a plain ascending or descending
 * row, typed twice alike.
 */
class UserValuePolicyPinValidator(private val length: Int = PIN_LENGTH) : UserPinInputValidator {

    override fun validate(pin: String, confirmation: String): UserPinInputValidator.Violation? = when {
        pin.length != length -> UserPinInputValidator.Violation.LENGTH
        !pin.all { it.isDigit() } -> UserPinInputValidator.Violation.NOT_DIGITS
        pin.toSet().size == 1 || pin.isRow(1) || pin.isRow(-1) -> UserPinInputValidator.Violation.TOO_SIMPLE
        pin != confirmation -> UserPinInputValidator.Violation.NOT_CONFIRMED
        else -> null
    }

    private fun String.isRow(step: Int) = zipWithNext().all { (a, b) -> b - a == step }

    companion object {
        const val PIN_LENGTH = 4
    }
}
