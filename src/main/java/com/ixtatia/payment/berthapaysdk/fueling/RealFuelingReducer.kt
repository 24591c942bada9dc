/*
 * Maps each fueling action to a FuelingTransition that records the previous state, the next state
 * and a side effect to run, but performs nothing itself. The next state is chosen from the action
 * alone. The incoming state is only copied into prevState, or kept as the new state for station
 * retrieval and for actions the machine has already handled. The state machine calls reduce after
 * it has rewritten user confirmations into internal actions, then publishes newState and hands the
 * effect to its effect handler.
 */
package com.ixtatia.payment.berthapaysdk.fueling

import com.ixtatia.payment.berthapaysdk.fueling.transition.FuelingTransition

class RealFuelingReducer : FuelingReducer {
    /**
     * The when has no else branch, so each new FuelingAction subtype needs a case here before this
     * compiles. ThreeDSError and ErrorInternalAction both lead to Error, whatever the current
     * state is.
     */
    override fun reduce(action: FuelingAction, state: FuelingState): FuelingTransition =
        when (action) {
            is FuelingAction.Init -> initTransition(state, action)
            is FuelingAction.RetrieveStationData -> retrieveStationTransition(state, action)
            is FuelingAction.StationDataInternalAction -> stationDataResultTransition(state, action)
            is FuelingAction.StartPrePaymentInternalAction -> startPrePaymentTransition(state, action)
            is FuelingAction.StartPaymentProcessingInternalAction -> paymentProcessingTransition(state, action)
            is FuelingAction.PaymentPollingResultInternalAction -> paymentSuccessTransition(state, action)
            is FuelingAction.ThreeDSSuccess -> threeDSSuccessTransition(state, action)

            is FuelingAction.ThreeDSError,
            FuelingAction.ErrorInternalAction -> errorTransition(state)

            is FuelingAction.ConfirmPrePayment,
            FuelingAction.DonePumping ->
                /* these actions are handled in state machine before action is sent to reducer,
                 * no transition is needed here
                 */
                noTransition(state)
        }

    /**
     * After 3-D Secure succeeds, the pump, amount and station move into WaitingForPumping with no
     * effect. DonePumping later reads them back from this state.
     */
    private fun threeDSSuccessTransition(
        state: FuelingState,
        action: FuelingAction.ThreeDSSuccess
    ): FuelingTransition {
        return transitionWith(
            prevState = state,
            newState = FuelingState.WaitingForPumping(pump = action.pump, amount = action.amount, station = action.station),
            effect = FuelingEffect.None
        )
    }

    /**
     * The polling result ends the flow in FuelingFinished, carrying the summary. The default None
     * effect means nothing further is scheduled.
     */
    private fun paymentSuccessTransition(
        state: FuelingState,
        action: FuelingAction.PaymentPollingResultInternalAction
    ): FuelingTransition {
        return transitionWith(
            prevState = state,
            newState = FuelingState.FuelingFinished(summary = action.summary)
        )
    }

    /**
     * Starts status polling for the pump and station. The action also carries an amount, but
     * ProcessingPayment does not keep it.
     */
    private fun paymentProcessingTransition(
        state: FuelingState,
        action: FuelingAction.StartPaymentProcessingInternalAction
    ): FuelingTransition {
        return transitionWith(
            prevState = state,
            newState = FuelingState.ProcessingPayment(pump = action.pump, station = action.station),
            effect = FuelingEffect.PollPaymentStatus(pump = action.pump, station = action.station)
        )
    }

    /**
     * The executor goes only to the StartTransaction effect, while ProcessingPrePayment records
     * pump, amount and station.
     */
    private fun startPrePaymentTransition(
        state: FuelingState,
        action: FuelingAction.StartPrePaymentInternalAction
    ): FuelingTransition {
        return transitionWith(
            prevState = state,
            newState = FuelingState.ProcessingPrePayment(
                action.pump,
                action.amount,
                action.station
            ),
            effect = FuelingEffect.StartTransaction(
                amount = action.amount,
                pump = action.pump,
                station = action.station,
                executor = action.executor
            )
        )
    }

    /**
     * Takes no action parameter because both error actions lead to the same Error state with no
     * effect.
     */
    private fun errorTransition(
        state: FuelingState,
    ): FuelingTransition {
        return transitionWith(
            prevState = state,
            newState = FuelingState.Error
        )
    }

    private fun stationDataResultTransition(
        state: FuelingState,
        action: FuelingAction.StationDataInternalAction
    ): FuelingTransition {
        return transitionWith(
            prevState = state,
            newState = FuelingState.StationDataAvailable(action.data)
        )
    }

    /**
     * Leaves the state unchanged and only schedules the station lookup for action.id, so it
     * behaves the same from any state.
     */
    private fun retrieveStationTransition(
        state: FuelingState,
        action: FuelingAction.RetrieveStationData
    ): FuelingTransition {
        return transitionWith(
            prevState = state,
            newState = state,
            effect = FuelingEffect.RetrieveStationData(action.id)
        )
    }

    /**
     * Whatever the current state, this moves to LoadingStationData and requests a fueling token
     * for action.id.
     */
    private fun initTransition(
        state: FuelingState,
        action: FuelingAction.Init
    ): FuelingTransition {
        return transitionWith(
            prevState = state,
            newState = FuelingState.LoadingStationData,
            effect = FuelingEffect.RetrieveFuelingToken(action.id)
        )
    }

    /**
     * Returns the same state as both prev and new, with effect None.
     */
    private fun noTransition(state: FuelingState): FuelingTransition {
        return transitionWith(
            prevState = state,
            newState = state
        )
    }

    /**
     * This is the single builder for every transition here. Effect defaults to None, so state-only
     * transitions leave it out.
     */
    private fun transitionWith(
        prevState: FuelingState,
        newState: FuelingState,
        effect: FuelingEffect = FuelingEffect.None
    ): FuelingTransition {
        return FuelingTransition(
            prevState = prevState,
            newState = newState,
            effect = effect
        )
    }
}
