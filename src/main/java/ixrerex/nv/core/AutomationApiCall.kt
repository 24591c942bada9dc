/*
 * Sends a POST with an empty body to scans/<scanRef>/automations/<resultKey> and parses the reply
 * into an AutomationModel. It reports each response's code and duration to analytics under the
 * name "automation". On the first getUri call, scanRef is read from the stored InitiateModel and
 * cached; a value assigned beforehand skips that lookup. The mocked network error code is one
 * value shared by all instances.
 */
package ixrerex.nv.core

import android.content.Context

import com.ixrerex.analytics.IxrerexAnalytics
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.commons.log.Log
import com.ixrerex.core.mvp.model.Subscriber
import com.ixrerex.core.network.ApiCall
import com.ixrerex.core.network.SimpleApiCall
import com.ixrerex.nv.models.InitiateModel
import com.ixrerex.nv.models.automation.AutomationModel
import com.ixrerex.persistence.DataAccess

/**
 * Posts an automation request for the current scan and parses the
 * returned [AutomationModel].
 */
internal class AutomationApiCall(
    context: Context,
    provider: ApiCall.DynamicProvider,
    resultKey: String,
    subscriber: Subscriber<AutomationModel>
) : SimpleApiCall<AutomationModel>(context, provider, subscriber) {
    /** Key of the automation result appended to the request path. */
    @JvmField
    var resultKey: String = resultKey

    /**
     * The scan reference, loaded lazily from the stored [InitiateModel].
     */
    @JvmField
    var scanRef: String? = null

    init {
        // Applied in init, so every instance has this timeout before it is configured or sent.
        setTimeout(3000)
    }

    companion object {
        @JvmField
        var mockCode = 0
    }

    /**
     * @see SimpleApiCall.configure
     */
    override fun configure(endpoint: String, userAgent: String) {
        super.configure(endpoint, userAgent)
    }

    override fun getUri(): String {
        // The stored model is loaded only while scanRef is unset; a missing model throws instead
        // of building a path with null.
        if (scanRef == null) {
            val model = DataAccess.load(context, InitiateModel::class.java)
                ?: throw IllegalStateException("SelectionModel cannot be null!")
            scanRef = model.ixrerexScanRef
        }
        // For example, scanRef "abc" and resultKey "k" give "scans/abc/automations/k".
        return "scans/$scanRef/automations/$resultKey"
    }

    /** The request has an empty body. */
    @Throws(Exception::class)
    override fun getRequest(): String = ""

    override fun getMethod(): String = "POST"

    override fun networkErrorMock(): Int {
        return mockCode
    }

    override fun parseResponse(response: String?): AutomationModel? {
        var result: AutomationModel? = null
        // A null or empty response returns null without parsing; a parse exception is logged as a
        // warning and also returns null.
        if (!response.isNullOrEmpty()) {
            try {
                result = AutomationModel(response)
            } catch (e: Exception) {
                Log.w(
                    TAG,
                    "Exception",
                    e
                )
            }
        }
        return result
    }

    override fun responseReceived(responseCode: Int, responseTime: Long) {
        // Called with the response code and time; the event is tagged with the current analytics
        // session id.
        IxrerexAnalytics.add(
            MobileEvents.networkRequest(
                IxrerexAnalytics.getSessionId(),
                "automation",
                responseCode,
                responseTime
            )
        )
    }
}
