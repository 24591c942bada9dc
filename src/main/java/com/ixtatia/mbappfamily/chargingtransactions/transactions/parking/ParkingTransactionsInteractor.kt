/*
 * Supplies the parking-specific steps of a transactions interactor: fetching one month of parking
 * transactions from the service, and returning the overview with its transactions reordered by a
 * given sorting strategy. The token provider and service go unchanged to the base class.
 */
package com.ixtatia.mbappfamily.chargingtransactions.transactions.parking

import com.ixtatia.mbappfamily.business.TransactionsService
import com.ixtatia.mbappfamily.business.model.transactions.TransactionSortingStrategy
import com.ixtatia.mbappfamily.business.model.transactions.parking.ParkingTransactionsOverview
import com.ixtatia.mbappfamily.chargingtransactions.transactions.interactor.BaseTransactionsInteractor
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

class ParkingTransactionsInteractor(
    tokenProvider: TokenProvider,
    service: TransactionsService
) : BaseTransactionsInteractor<ParkingTransactionsOverview>(
    tokenProvider, service
) {

    /**
     * Passes month plus one to the service, so a month of 0 here is requested as 1 and 11 as 12.
     * The service's result, success or error, is returned as it is.
     */
    override suspend fun onFetchTransactions(
        token: String,
        year: Int,
        month: Int,
        service: TransactionsService
    ): AsyncResult<ParkingTransactionsOverview, ResponseError<out RequestError>> =
        service.fetchParkingTransactions(token, year, month + 1)

    /**
     * Copies the overview and replaces only the transactions list with the strategy's sorted
     * result. Every other field of the input stays as it was.
     */
    override suspend fun onPrepareTransactions(
        input: ParkingTransactionsOverview,
        sortingStrategy: TransactionSortingStrategy
    ): ParkingTransactionsOverview = input.copy(
        transactions = sortingStrategy.sort(input.transactions)
    )
}
