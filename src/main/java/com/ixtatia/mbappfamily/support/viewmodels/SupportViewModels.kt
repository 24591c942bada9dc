/*
 * View models for the support screens. The phone model fetches the support number for the default
 * locale's language tag and falls back to the service's table of defaults. The feedback model
 * loads vehicles once on creation. For a question it refreshes the token, asks the bot through
 * AskBotQuestionAction and, on a blank answer, sends a mail through SendCacMailAction. Each action
 * calls back into the model, which posts progress, answer and event values. The finance model only
 * turns its two button clicks into events.
 */
package com.ixtatia.mbappfamily.support.viewmodels

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.BackendUrls
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.databinding.PlainViewDataBinding
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.Vehicles
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbsupportkit.common.MessageAnswerType
import com.ixtatia.mbsupportkit.common.MessageQuestion
import com.ixtatia.mbsupportkit.network.implementation.RetrofitSupportService
import com.ixtatia.mbsupportkit.repository.CacMessageRepository
import com.ixtatia.mbsupportkit.repository.CacMessageService
import com.ixtatia.mbsupportkit.repository.CacPhoneRepository
import com.ixtatia.mbsupportkit.repository.CacPhoneService
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent
import java.util.Locale

/**
 * Each call builds a new service for the support back-end URL; the feedback factory passes a
 * single one for both repository arguments.
 */
internal fun supportService() = RetrofitSupportService(BackendUrls.support)

/** The phone number of the customer assistance centre (CAC) for the user's locale. */
open class SupportCommonPhoneViewModel @JvmOverloads constructor(
    app: Application,
    private val phoneService: CacPhoneService = CacPhoneRepository(supportService(), app)
) : AndroidViewModel(app) {

    // Holds the fetched number or, after a failure, the fallback; it stays unset until one of them
    // is posted.
    val cacPhoneNumber = MutableLiveData<String>()

    init {
        loadPhoneNumber()
    }

    // The default locale's language tag, such as en-US, is the key both for the request and for
    // the fallback table.
    fun loadPhoneNumber() {
        val locale = Locale.getDefault().toLanguageTag()
        phoneService.fetchCacPhoneNumber(locale)
            .onComplete { cacPhoneNumber.postValue(it) }
            .onFailure {
                // Looks up the default number for the exact tag; with no entry an empty string is
                // posted, so the view shows nothing rather than staying unset.
                cacPhoneNumber.postValue(phoneService.getDefaultPhoneNumbers()[locale] ?: "")
            }
    }
}

/**
 * A question to the support: first the bot answers; when it cannot, the question goes to the
 * support as a mail. The selected vehicle is part of the context the support sees.
 */
class SupportFeedbackViewModel(
    app: Application,
    private val messageService: CacMessageService,
    internal val stringProvider: StringProvider
) : AndroidViewModel(app), PlainViewDataBinding.ViewBinder {

    /**
     * Starts empty; bindViews copies the input into it on each send.
     */
    val question = MutableLiveData("")
    val answer = MutableLiveData<String>()
    val progressVisible = MutableLiveData(false)
    val vehicles = MutableLiveData<Vehicles>()

    internal val mailSentEvent = MutableLiveUnitEvent()
    internal val errorEvent = MutableLiveEvent<String>()

    init {
        // Vehicles are loaded once, at construction.
        VehiclesLoadAction(this).run()
    }

    fun onSendClicked() {
        // A null, empty or whitespace-only question sends nothing.
        if (question.value.isNullOrBlank()) return
        AskBotQuestionAction(this).run()
    }

    internal fun onVehiclesLoaded(vehicles: Vehicles) = this.vehicles.postValue(vehicles)

    /**
     * A null or blank bot answer goes on to a mail; progress is turned off here and send turns it
     * on again for the mail.
     */
    internal fun onBotAnswer(text: String?) {
        progressVisible.postValue(false)
        if (text.isNullOrBlank()) sendCacMail() else answer.postValue(text)
    }

    /** Sends the question to the support as a mail. */
    fun sendCacMail() = SendCacMailAction(this).run()

    internal fun onMailSent() {
        progressVisible.postValue(false)
        answer.postValue(stringProvider.getString(R.string.support_mail_sent))
        mailSentEvent.sendEvent()
    }

    internal fun onSendMailFailed(message: String) {
        progressVisible.postValue(false)
        errorEvent.sendEvent(message)
    }

    /**
     * Shared by both actions: it shows progress, builds the question from the current text and
     * locale tag, and runs block only with a refreshed access token; a failed refresh ends as the
     * default error message.
     */
    internal fun send(block: (token: String, question: MessageQuestion) -> Unit) {
        progressVisible.postValue(true)
        // The question is read before the token refresh, so text typed while the refresh runs is
        // not sent.
        val messageQuestion = MessageQuestion(question.value.orEmpty(), Locale.getDefault().toLanguageTag())
        MBIngressKit.refreshTokenIfRequired()
            .onComplete { block(it.accessToken, messageQuestion) }
            .onFailure { onSendMailFailed(stringProvider.getString(R.string.default_error_msg)) }
    }

    /**
     * Gives the actions access to the message service.
     */
    internal val messages: CacMessageService
        get() = messageService

    /**
     * Wires the send button and the answer text; answers and errors are observed with the view's
     * lifecycle owner, and nothing is observed when the root has none.
     */
    override fun bindViews(root: View) {
        val input = root.findViewById<EditText>(R.id.et_support_message)
        root.findViewById<View>(R.id.btn_support_send).setOnClickListener {
            // The input is copied only at click time; the field is not bound in both directions.
            question.value = input.text.toString()
            onSendClicked()
        }
        val answerView = root.findViewById<TextView>(R.id.tv_support_answer)
        // Each answer, or the error of a failed send, shows as it comes, while the view lives.
        ViewTreeLifecycleOwner.get(root)?.let { owner ->
            answer.observe(owner) { answerView.text = it }
            errorEvent.observe(owner, LiveEventObserver { answerView.text = it })
        }
    }
}

/** Asks the bot; a failed request falls back to a mail to the support. */
internal class AskBotQuestionAction(val viewModel: SupportFeedbackViewModel) {
    /**
     * A bot reply goes to onBotAnswer, which may go on to a mail; a failed request goes to the
     * failure handler.
     */
    fun run() = viewModel.send { token, question ->
        viewModel.messages.sendBotMessage(token, question)
            .onComplete { viewModel.onBotAnswer(it.answer) }
            .onFailure(AskBotQuestionFailureHandler(this))
    }
}

/** Sends the question to the support as a mail. */
internal class SendCacMailAction(val viewModel: SupportFeedbackViewModel) {
    /**
     * Completion alone does not mean success: only the CAC_MAIL_SEND answer type counts as sent,
     * and any other type shows the default error.
     */
    fun run() = viewModel.send { token, question ->
        viewModel.messages.sendSupportMail(token, question)
            .onComplete {
                // The repository completes a failed send too, with an error type.
                if (it.type == MessageAnswerType.CAC_MAIL_SEND) viewModel.onMailSent()
                else viewModel.onSendMailFailed(viewModel.stringProvider.getString(R.string.default_error_msg))
            }
            .onFailure(SendCacMailFailureHandler(this))
    }
}

/** Loads the user's vehicles from the car kit's cache. */
internal class VehiclesLoadAction(val viewModel: SupportFeedbackViewModel) {
    /**
     * The cache read may throw IllegalStateException; that case is handed to the failure handler
     * as a no-connection network error.
     */
    fun run() {
        try {
            viewModel.onVehiclesLoaded(Vehicles(MBCarKit.loadVehicles()))
        } catch (e: IllegalStateException) {
            VehiclesLoadFailureHandler(this).invoke(com.ixtatia.mbnetworkkit.networking.ResponseError.networkError(
                com.ixtatia.mbnetworkkit.networking.NetworkError.NO_CONNECTION))
        }
    }
}

/**
 * Builds the feedback model with one support service for both repository arguments and strings
 * from the app's resources, whatever class is asked for.
 */
class SupportFeedbackViewModelFactory(private val app: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        val service = supportService()
        return SupportFeedbackViewModel(app, CacMessageRepository(service, service), AndroidStringProvider(app.resources)) as T
    }
}

/** The finance support: call it or write to it. */
class SupportFinanceViewModel(app: Application) : AndroidViewModel(app), PlainViewDataBinding.ViewBinder {

    internal val callButtonClickEvent = MutableLiveUnitEvent()
    internal val messageButtonClickEvent = MutableLiveEvent<CharSequence>()

    fun onCallClicked() = callButtonClickEvent.sendEvent()

    /**
     * The message event carries an empty text.
     */
    fun onMessageClicked() = messageButtonClickEvent.sendEvent("")

    /**
     * The click handlers only emit events; what a call or message does is up to whoever observes
     * them.
     */
    override fun bindViews(root: View) {
        root.findViewById<View>(R.id.btn_finance_call).setOnClickListener { onCallClicked() }
        root.findViewById<View>(R.id.btn_finance_message).setOnClickListener { onMessageClicked() }
    }
}
