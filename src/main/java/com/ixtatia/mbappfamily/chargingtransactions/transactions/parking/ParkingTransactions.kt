/*
 * Shows one month of parking transactions. The view model queues each month change on ActionQueue,
 * loads the month through TransactionsInteractor newest first, and fills items, totalAmount and
 * the visibility flags. The fragment observes items and totalAmount through its view lifecycle,
 * and each transaction is drawn as a ParkingTransactionItem.
 */
package com.ixtatia.mbappfamily.chargingtransactions.transactions.parking

import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.ActionQueue
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.business.model.transactions.TransactionSortingStrategy
import com.ixtatia.mbappfamily.business.model.transactions.parking.ParkingTransaction
import com.ixtatia.mbappfamily.business.model.transactions.parking.ParkingTransactionsOverview
import com.ixtatia.mbappfamily.chargingtransactions.transactions.interactor.TransactionsInteractor
import com.ixtatia.mbappfamily.databinding.FragmentParkingTransactionsBinding
import com.ixtatia.mbappfamily.databinding.PlainViewDataBinding
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.utils.bindings.setItems
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Calendar

/** A parking transaction: place, date and amount. */
class ParkingTransactionItem(val transaction: ParkingTransaction) : MBBaseRecyclerItem(), PlainViewDataBinding.ViewBinder {

    /**
     * Fills the row's views directly. The date and amount use the device's default locale, so
     * amount 3.5 with currency EUR shows as 3.50 EUR, or as 3,50 EUR where the decimal mark is a
     * comma.
     */
    override fun bindViews(root: View) {
        root.findViewById<TextView>(R.id.tv_parking_location).text = transaction.location
        root.findViewById<TextView>(R.id.tv_parking_date).text = DateFormat.getDateInstance().format(transaction.date)
        root.findViewById<TextView>(R.id.tv_parking_amount).text = "%.2f %s".format(transaction.amount, transaction.currency)
    }

    override fun getLayoutRes(): Int = R.layout.item_parking_transaction

    override fun getModelId(): Int = BR.item
}

/** The parking transactions of one month, newest first; the month can be changed. */
class ParkingTransactionsViewModel(
    private val actionQueue: ActionQueue,
    private val errorMessageProvider: ErrorMessageProvider,
    private val transactionsInteractor: TransactionsInteractor
) : ViewModel() {

    val items = MutableLiveArrayList<ParkingTransactionItem>()
    val progressVisible = MutableLiveData(false)
    /**
     * Set only after a successful load. It is true when the month has no transactions, and an
     * error leaves it unchanged.
     */
    val emptyVisible = MutableLiveData(false)
    val totalAmount = MutableLiveData<String>()
    val year = MutableLiveData<Int>()
    /**
     * Holds Calendar's 0-based month, for example 2 for March.
     */
    val month = MutableLiveData<Int>()
    internal val errorEvent = MutableLiveEvent<String>()
    private var loadJob: Job? = null

    /**
     * Starts on the current month, so a load is queued as soon as the view model is created.
     */
    init {
        val now = Calendar.getInstance()
        selectMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH))
    }

    /** Loads the transactions of [month] (0 to 11, as Calendar counts) of [year]. */
    fun selectMonth(year: Int, month: Int) {
        this.year.value = year
        this.month.value = month
        // Drops a load of an earlier selection that is still waiting in the queue before queueing
        // this month's load.
        actionQueue.dispose()
        actionQueue.post({ load(year, month) }, 0L)
    }

    private fun load(year: Int, month: Int) {
        progressVisible.value = true
        // Cancels any earlier load before starting a new one. A cancelled coroutine stops at its
        // next cancellable suspension point.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // The interactor's value is typed Any. A Success whose value is not a
            // ParkingTransactionsOverview changes nothing except the progress flag.
            when (val result = transactionsInteractor.fetchTransactions(year, month, TransactionSortingStrategy.NEWEST_FIRST)) {
                is AsyncResult.Success -> (result.value as? ParkingTransactionsOverview)?.let { overview ->
                    items.value = ArrayList(overview.transactions.map { ParkingTransactionItem(it) })
                    emptyVisible.value = overview.transactions.isEmpty()
                    // Example: a total of 12.5 with currency EUR gives "12.50 EUR". With a null
                    // currency the trailing space is trimmed, giving "12.50".
                    totalAmount.value = "%.2f %s".format(overview.totalAmount, overview.currency.orEmpty()).trim()
                }
                is AsyncResult.Error -> errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(result.error))
            }
            // Reached after both a success and an error, so the progress indicator hides in either
            // case.
            progressVisible.value = false
        }
    }

    /**
     * Drops any load still waiting in the queue. viewModelScope itself cancels a load that is
     * already running.
     */
    override fun onCleared() {
        super.onCleared()
        actionQueue.dispose()
    }
}

class ParkingTransactionsFragment : MBBaseViewModelFragment<FragmentParkingTransactionsBinding, ParkingTransactionsViewModel>() {

    /**
     * ViewModelProvider keeps this view model for the fragment across configuration changes, so
     * the selected month and the loaded items survive a rotation.
     */
    override fun createViewModel(): ParkingTransactionsViewModel =
        ViewModelProvider(this, ParkingTransactionsViewModelFactory(requireContext())).get(ParkingTransactionsViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.fragment_parking_transactions

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentParkingTransactionsBinding) {
        super.onBindingCreated(binding)
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        // Each change passes the whole live list to setItems.
        viewModel.items.observe(viewLifecycleOwner) { setItems(binding.recyclerTransactions, viewModel.items) }
        viewModel.totalAmount.observe(viewLifecycleOwner) { binding.tvTotal.text = it }
    }

    companion object {
        fun newInstance() = ParkingTransactionsFragment()
    }
}
