/*
 * Holds the state of a card capture form: input fields, per-field error messages, a loading flag,
 * and streams for the save result. init must run before any validation or save, because the string
 * provider, token, SDK and 3DS hooks are lateinit and reading them earlier throws
 * UninitializedPropertyAccessException. onSaveClick first checks every field locally, then builds
 * a Card and asks the SDK's card input controller, on an IO coroutine, to create an asset. The SDK
 * reports back through two callbacks: success goes to saveActionDone, recognised backend field
 * errors go to the matching error LiveData, and anything else goes to saveActionFailure.
 */
package com.drasazo.android.view

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drasazo.android.AssetOptions
import com.drasazo.android.Error.BackendError
import com.drasazo.android.DrasaZoSdk
import com.drasazo.android.api.threeds.ThreedsFlow
import com.drasazo.android.model.Asset
import com.drasazo.android.model.CaptureCardParams
import com.drasazo.android.model.Card
import com.drasazo.android.model.Token
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class CaptureCardViewModel(application: Application) : AndroidViewModel(application) {

    private lateinit var threedsFlowHooks: ThreedsFlow.ThreedsFlowHooks
    private lateinit var rawToken: Token
    private lateinit var drasaZoApi: DrasaZoSdk
    /**
     * Receives the created Asset from the success callback; observers get it through
     * getSaveActionDone.
     */
    private val saveActionDone = MutableLiveData<Asset>()
    /**
     * Typed as Any because it receives whatever error object the SDK failure callback passes,
     * BackendError or not.
     */
    private val saveActionFailure = MutableLiveData<Any>()
    /**
     * Only used as the source of localised error strings, including the placeholder token that
     * gets replaced with a minimum length.
     */
    private lateinit var context: ICCStringProvider
    val nameError = MutableLiveData<String>()
    val cardNumberError = MutableLiveData<String>()
    val expiryMonthError = MutableLiveData<String>()
    val expiryYearError = MutableLiveData<String>()
    val cvvError = MutableLiveData<String>()
    /**
     * postValue applies the initial false asynchronously on the main thread, so it is not set at
     * the moment of construction.
     */
    val isLoading = MutableLiveData<Boolean>().apply { postValue(false) }
    var consentUIVisible = true

    internal fun init(
        stringProvider: ICCStringProvider,
        consentUiActive: Boolean,
        rawToken: Token,
        drasaZoApi: DrasaZoSdk,
        threedsFlowHooks: ThreedsFlow.ThreedsFlowHooks,
    ) {
        this.context = stringProvider
        this.rawToken = rawToken
        this.drasaZoApi = drasaZoApi
        this.consentUIVisible = consentUiActive
        this.threedsFlowHooks = threedsFlowHooks
    }

    val name = MutableLiveData<String>()
    val cardNumber = MutableLiveData<String>()
    /**
     * Month and year start as empty strings, which the validators treat the same as null.
     */
    val expiryMonth = MutableLiveData<String>("")
    val expiryYear = MutableLiveData<String>("")
    val cvv = MutableLiveData<String>()
    val consentGiven = MutableLiveData<Boolean>(false)

    /**
     * Each validator runs before the results are combined, so all four fields post their errors in
     * one pass; combining the calls directly with && would stop at the first failure.
     */
    private fun validate(): Boolean {
        val isNameValid = validateName()
        val isCardNumberValid = validateCardNumber()
        val isExpiryDateValid = validateExpiryDate()
        val isCardCVVCValid = validateCVV()

        return isNameValid && isCardNumberValid && isExpiryDateValid && isCardCVVCValid
    }

    private fun validateCVV(): Boolean {
        var error: String? = null
        if (cvv.value.isNullOrEmpty()) {
            error = context.errorsEmpty
        } else {
            // The CVV must be all digits and at least 3 long, with no upper limit: "12" yields the
            // too-short message with "3" substituted, and "12a" yields the numbers-only message.
            if (cvv.value!!.all { it.isDigit() }) {
                if (cvv.value!!.length < 3) {
                    error = context.errorsTooShort.replace(context.placeholderTooShort, "3")
                }
            } else {
                error = context.errorOnlyNumbersAllowed
            }
        }

        cvvError.postValue(error)
        return error == null
    }

    private fun validateName(): Boolean {
        var error: String? = null
        if (name.value.isNullOrEmpty()) {
            error = context.errorsEmpty
        }

        nameError.postValue(error)

        return error == null
    }

    private fun validateExpiryDate(): Boolean {
        var expiryMonthError: String? = null
        var expiryYearError: String? = null

        var numericExpiryMonth: Int? = null

        if (expiryYear.value.isNullOrEmpty()) {
            expiryYearError = context.errorsEmpty
        } else {
            // Any length other than 4 gets the too-short message, including longer input such as
            // "20255".
            if (expiryYear.value!!.length != 4) {
                expiryYearError = context.errorsTooShort.replace(context.placeholderTooShort, "4")
            } else {
                try {
                    // The parsed value is discarded; parsing only checks that the year is numeric,
                    // so "20a5" gets the numbers-only message.
                    expiryYear.value!!.toInt()
                } catch (e: NumberFormatException) {
                    expiryYearError = context.errorOnlyNumbersAllowed
                }
            }
        }

        if (expiryMonth.value.isNullOrEmpty()) {
            expiryMonthError = context.errorsEmpty
        } else {
            try {
                // A leading zero parses fine, so "07" becomes 7; "0" or "13" fail the 1 to 12
                // range check.
                numericExpiryMonth = expiryMonth.value!!.toInt()
                if (numericExpiryMonth < 1 || numericExpiryMonth > 12) {
                    expiryMonthError = context.errorMonthMustBeInRange
                }
            } catch (e: NumberFormatException) {
                expiryMonthError = context.errorOnlyNumbersAllowed
            }
        }

        if (expiryMonthError == null &&
            expiryYearError == null
        ) {
        }

        // Posting null on success clears any error left from an earlier attempt or from a backend
        // response.
        this.expiryYearError.postValue(expiryYearError)
        this.expiryMonthError.postValue(expiryMonthError)

        return expiryYearError == null && expiryMonthError == null
    }

    private fun validateCardNumber(): Boolean {
        var error: String? = null
        if (cardNumber.value.isNullOrEmpty()) {
            error = context.errorsEmpty
        } else {
            // The stripped number is written back to the field, so "4111 1111 1111 1111" becomes
            // "4111111111111111" both in the form and in the Card built later.
            cardNumber.value = cardNumber.value!!.replace(" ", "")

            if (cardNumber.value!!.all { it.isDigit() }) {
                // At least 13 digits are required, with no upper limit checked locally.
                if (cardNumber.value!!.length < 13) {
                    error = context.errorsTooShort.replace(context.placeholderTooShort, "13")
                }
            } else {
                error = context.errorOnlyNumbersAllowed
            }
        }

        cardNumberError.postValue(error)
        return error == null
    }

    fun onSaveClick(activity: Activity) {
        // When validate succeeds, the name, number, CVV, month and year are all non-empty and the
        // numeric ones parse, so the non-null assertions and toInt calls below rely on that check.
        if (!validate()) return

        val card = Card(
            holder = name.value!!,
            number = cardNumber.value!!,
            cvc = cvv.value!!,
            expiryMonth = expiryMonth.value!!.toInt(),
            expiryYear = expiryYear.value!!.toInt()
        )

        // consentGiven starts as false, so it is non-null unless an observer sets it to null.
        val assetOptions = AssetOptions(consentGiven.value!!)
        // In the callbacks below, isLoading is reset to false only for the four recognised backend
        // error types.
        isLoading.postValue(true)

        // The callbacks use postValue, so they can update the LiveData from the IO thread or any
        // other thread the SDK uses.
        viewModelScope.launch(Dispatchers.IO) {
            drasaZoApi.cardInputController().createAsset(
                activity,
                CaptureCardParams(
                    initToken = rawToken.value,
                    card = card,
                    assetOptions = assetOptions,
                    locale = Locale.getDefault()
                ),
                {
                    saveActionDone.postValue(it)
                },
                {
                    when (it) {
                        is BackendError -> {
                            // Each entry in the backend error list is handled separately. For
                            // example, CardPanInvalid together with CardSecurityCodeInvalid sets
                            // both the card number and CVV errors. Each unrecognised type posts
                            // the whole error to saveActionFailure again.
                            if (it.error.errors.isNotEmpty()) {
                                it.error.errors.forEach { error ->
                                    Log.d("CaptureCardViewModel", "BackendError: ${error.id} | ${error.type} | ${error.message}")
                                    when (error.type) {
                                        "CardPanLengthInvalid" -> {
                                            isLoading.postValue(false)
                                            cardNumberError.postValue(context.errorsPanInvalid)
                                        }
                                        "CardSecurityCodeInvalid" -> {
                                            isLoading.postValue(false)
                                            cvvError.postValue(context.errorsCVCInvalid)
                                        }
                                        "CardPanInvalid" -> {
                                            isLoading.postValue(false)
                                            cardNumberError.postValue(context.errorsPanInvalid)
                                        }
                                        "CardExpirationDatesInvalid" -> {
                                            isLoading.postValue(false)
                                            // A single expiry error from the backend is shown on
                                            // both the month and year fields.
                                            expiryMonthError.postValue(context.errorsExpirationDatesInvalid)
                                            expiryYearError.postValue(context.errorsExpirationDatesInvalid)
                                        }
                                        else -> {
                                            saveActionFailure.postValue(it)
                                        }
                                    }
                                }
                            } else {
                                // A BackendError with an empty list cannot be mapped to a field,
                                // so it goes to the general failure stream.
                                saveActionFailure.postValue(it)
                            }
                        }
                        else -> {
                            saveActionFailure.postValue(it)
                        }
                    }
                },
                threedsFlowHooks
            )
        }
    }

    /**
     * Returns the mutable LiveData itself, so callers can post values to it as well as observe it.
     */
    fun getSaveActionDone(): MutableLiveData<Asset> {
        return saveActionDone
    }

    fun getSaveActionFailure(): MutableLiveData<Any> {
        return saveActionFailure
    }
}
