/*
 * Turns a month request into a token-backed service call and an ordered result. The base class
 * supplies the token and the order of steps, and each subclass chooses the service call and the
 * ordering for its own overview type.
 */
package com.ixtatia.mbappfamily.chargingtransactions.transactions.interactor

import com.ixtatia.mbappfamily.business.TransactionsService
import com.ixtatia.mbappfamily.business.model.transactions.TransactionSortingStrategy
import com.ixtatia.mbappfamily.utils.extensions.NoTokenResponseError
import com.ixtatia.mbappfamily.utils.extensions.tokenOrNull
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

/** Loads a month's transactions (month 0 to 11), in the given order. */
interface TransactionsInteractor {
    suspend fun fetchTransactions(
        year: Int,
        month: Int,
        sortingStrategy: TransactionSortingStrategy
    ): AsyncResult<Any, ResponseError<out RequestError>>
}

/**
 * Gets a token, fetches the month from the service and orders it; each kind of transaction says
 * how to fetch and order its overview [T].
 */
abstract class BaseTransactionsInteractor<T : Any>(
    private val tokenProvider: TokenProvider,
    private val service: TransactionsService
) : TransactionsInteractor {

    /**
     * Narrows the interface's Any result to T, so callers that hold the interface type must cast
     * the value to the overview they expect.
     */
    override suspend fun fetchTransactions(
        year: Int,
        month: Int,
        sortingStrategy: TransactionSortingStrategy
    ): AsyncResult<T, ResponseError<out RequestError>> {
        // Without a token the service is not called, and the caller gets a NoTokenResponseError.
        val token = tokenProvider.tokenOrNull() ?: return AsyncResult.Error(NoTokenResponseError())
        // Only a Success goes through onPrepareTransactions with the caller's strategy. An Error
        // is returned exactly as the fetch produced it.
        return when (val result = onFetchTransactions(token, year, month, service)) {
            is AsyncResult.Success -> AsyncResult.Success(onPrepareTransactions(result.value, sortingStrategy))
            is AsyncResult.Error -> result
        }
    }

    /**
     * Gets the service itself, so the subclass picks which of its calls to make for the token,
     * year and month.
     */
    protected abstract suspend fun onFetchTransactions(
        token: String,
        year: Int,
        month: Int,
        service: TransactionsService
    ): AsyncResult<T, ResponseError<out RequestError>>

    /**
     * Receives only successfully fetched data and must return it arranged by sortingStrategy.
     */
    protected abstract suspend fun onPrepareTransactions(input: T, sortingStrategy: TransactionSortingStrategy): T
}
