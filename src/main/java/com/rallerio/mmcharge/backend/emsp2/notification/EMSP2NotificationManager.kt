/*
 * Turns charging-session messages pushed over MQTT into an RxJava stream of ChargingSessionResult
 * values. Subscribing to fetchChargingSession connects the wrapper to a topic built from the
 * credentials' ciamId, and ending that subscription disconnects it. Each incoming JSON message is
 * parsed, converted and passed to publish. Parse and connection failures also go to publish, which
 * emits them as an error that ends the current subject and replaces it for later callers.
 */
package com.rallerio.mmcharge.backend.emsp2.notification

import com.rallerio.mmcharge.backend.emsp2.EMSP2
import com.rallerio.mmcharge.backend.emsp2.EMSP2BackendCredentials
import com.rallerio.mmcharge.backend.emsp2.EMSP2Parser
import com.rallerio.mmcharge.backend.emsp2.conversion.chargingSession.asChargingSession
import com.rallerio.mmcharge.backend.emsp2.model.chargingSession.EMSP2ChargingSession
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionResult
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.io.StringReader

class EMSP2NotificationManager(
    internal val mqttClientWrapper: MQTTClientWrapperProtocol,
    credentials: EMSP2BackendCredentials
) : EMSP2NotificationManagerProtocol {

    /**
     * This is a var because publish replaces it after an error, since a terminated PublishSubject
     * emits nothing further. fetchChargingSession reads the field at call time, so only calls made
     * after the error get the new subject.
     */
    private var chargingSessionUpdatesSubject: PublishSubject<ChargingSessionResult> = PublishSubject.create()
    
    internal val chargingSessionUpdateTopic = EMSP2.MQTT.chargingSessionUpdateTopic(credentials.ciamId)

    override fun fetchChargingSession(): Observable<ChargingSessionResult> =
        chargingSessionUpdatesSubject
            .doOnSubscribe {
                Timber.i("doOnSubscribe")
                // Each subscription connects again; the doFinally handler below undoes it.
                mqttClientWrapper.connect(
                    topic = chargingSessionUpdateTopic,
                    onNewDataCallback = { json ->
                        try {
                            // Any parse or conversion exception is caught and handed to publish as
                            // an error, so it ends the stream instead of escaping the MQTT
                            // callback.
                            val chargingSessionResultData = EMSP2Parser.gson.fromJson(StringReader(json), EMSP2ChargingSession::class.java)
                            val chargingSession = chargingSessionResultData.asChargingSession();
                            publish(ChargingSessionResult.Result(chargingSession));
                        } catch (exception: Exception) {
                            publish(exception)
                        }
                    },
                    onConnectionSuccessCallback = { Timber.i("MQTT connection and subscription is ready") },
                    onUnsubscribeSuccessCallback = { Timber.i("unsubscribe successful") },
                    onDisconnectionSuccessCallback = { Timber.i("disconnect successful") },
                    onFailureCallback = {
                        Timber.e(it)
                        publish(it)
                    }
                )
            }
            .doFinally {
                Timber.i("doOnDispose")
                // Runs when a subscriber disposes or the stream terminates and closes the topic
                // subscription opened in doOnSubscribe.
                mqttClientWrapper.disconnect(chargingSessionUpdateTopic)
            }

    // Values are only forwarded while someone observes; other types are ignored
    private fun publish(value: Any) {
        // With no observers nothing is emitted. Messages that arrive before anyone subscribes or
        // after disposal are dropped, and errors then leave the subject open.
        if (!chargingSessionUpdatesSubject.hasObservers()) return
        when (value) {
            is ChargingSessionResult -> chargingSessionUpdatesSubject.onNext(value)
            is Throwable -> {
                // The field is swapped before onError, so current subscribers receive the error
                // while the field already points to a subject that can still emit.
                val terminatedSubject = chargingSessionUpdatesSubject
                chargingSessionUpdatesSubject = PublishSubject.create()
                terminatedSubject.onError(value)
            }
        }
    }
}
