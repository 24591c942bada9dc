/*
 * Holds the current fueling state in a flow and turns each incoming action into a state change
 * plus an asynchronous side effect. action() rewrites user confirmations into internal actions
 * based on the current state, asks the reducer for a transition, publishes the new state and
 * launches the effect on a scope built from the given dispatcher. An effect that yields a
 * follow-up action feeds it back through action(), so the flow advances as effects complete.
 * Observers are told of each transition afterwards, also asynchronously.
 */
package com.ixtatia.payment.berthapaysdk.fueling

import com.ixtatia.payment.berthapaysdk.fueling.transition.FuelingTransition
import com.ixtatia.payment.berthapaysdk.fueling.transition.LogTransitionListener
import com.ixtatia.payment.berthapaysdk.fueling.transition.RealTransitionObserver
import com.ixtatia.payment.berthapaysdk.fueling.transition.TransitionObserver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class RealFuelingStateMachine(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val reducer: FuelingReducer = RealFuelingReducer(),
    private val effectHandler: EffectHandler = EffectHandler(),
    private val transitionObserver: TransitionObserver = RealTransitionObserver(
        listOf(LogTransitionListener())
    )
) : FuelingStateMachine {
    private val job = Job()
    private val scope = CoroutineScope(dispatcher + job)

    /**
     * Starts at Idle. Within this class, emitState is the only place that writes it.
     */
    private val _state: MutableStateFlow<FuelingState> = MutableStateFlow(FuelingState.Idle)
    override val state: MutableStateFlow<FuelingState> = _state

    override fun action(action: FuelingAction) {
        // The lock makes reading the state, reducing and writing the new state one step, so two
        // concurrent actions cannot both reduce from the same old state.
        val transition = synchronized(this) {
            val actionResult = processAction(action)
            val reduced = reducer.reduce(actionResult, state.value)
            processTransition(reduced)
            reduced
        }
        // The observer gets the caller's original action, not the one rewritten by processAction,
        // together with the resulting transition.
        scope.launch {
            transitionObserver.notify(action, transition)
        }
    }

    /**
     * ConfirmPrePayment in StationDataAvailable(data) becomes StartPrePaymentInternalAction with
     * station = data. In any other state, such as Idle, it becomes ErrorInternalAction and the
     * machine ends in Error.
     */
    private fun processAction(action: FuelingAction): FuelingAction {
        if (action is FuelingAction.ConfirmPrePayment) {
            return when (val value = state.value) {
                is FuelingState.StationDataAvailable ->
                    FuelingAction.StartPrePaymentInternalAction(
                        pump = action.selectedPump,
                        amount = action.plannedAmount,
                        station = value.data,
                        executor = action.threeDSExecutor
                    )

                else ->
                    FuelingAction.ErrorInternalAction
            }
        } else if (action == FuelingAction.DonePumping) {
            // DonePumping is accepted only in WaitingForPumping, whose pump, amount and station
            // seed payment processing.
            return when (val value = state.value) {
                is FuelingState.WaitingForPumping -> FuelingAction.StartPaymentProcessingInternalAction(
                    pump = value.pump,
                    amount = value.amount,
                    station = value.station
                )

                else -> FuelingAction.ErrorInternalAction
            }
        }
        return action
    }

    private fun processTransition(transition: FuelingTransition) {
        emitState(transition.newState)
        handleEffect(transition.effect)
    }

    private fun emitState(newState: FuelingState) {
        _state.value = newState
    }

    /**
     * A coroutine is launched even for FuelingEffect.None. A non-null result re-enters action() on
     * a scope thread and takes the lock again.
     */
    private fun handleEffect(effect: FuelingEffect) {
        scope.launch {
            effectHandler.effect(effect)?.let {
                action(it)
            }
        }
    }

    /**
     * Cancels the shared job, stopping running effects and notifications. Later action() calls
     * still update state, but their launched effects and notifications no longer run.
     */
    override fun cancel() {
        scope.cancel()
    }
}
