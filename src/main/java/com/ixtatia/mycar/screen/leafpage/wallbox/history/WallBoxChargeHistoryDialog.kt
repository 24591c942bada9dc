/*
 * Shows a dialog with the wallbox's charge history for a date range, backed by
 * WallBoxChargeHistoryViewModel. onViewCreated sets things up in order. First initView gives the
 * adapter its default dates and builds the date picker, then setClickListener wires the adapter
 * callbacks and attaches the adapter, then setObservers subscribes to view-model state, and
 * finally getDefaultHistory asks for the first load. The adapter's picker callback opens the
 * dialog, and onDateSet validates the choice through the view model and reloads the range. The
 * observers turn results into the list, an empty or error text, the energy total, or the footer
 * state.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.utils.extensions.toast
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxHelper
import org.koin.android.viewmodel.ext.android.getViewModel
import java.util.Calendar

class WallBoxChargeHistoryDialog :
    BaseDialogFragment<WallBoxChargeHistoryViewModel>(),
    DatePickerDialog.OnDateSetListener {
    override val titleRes = R.string.mystar_leafpage_wallbox_charging_history_title
    private lateinit var datePickerDialog: DatePickerDialog
    private val adapter = WallBoxChargeHistoryAdapter()

    /**
     * Records which date field opened the picker, because onDateSet receives no such flag but must
     * know which end to validate and update.
     */
    private var isClickStartDate = false
    /**
     * Lazy, so the Handler is made on first use; it posts to the main thread.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before setClickListener attaches the adapter, because the adapter needs its
        // default dates before it creates the date-picker holder.
        initView(view.context)

        WallBoxHelper.showCallCenter(this, requireView().findViewById<ImageView>(R.id.btn_save_icon))

        setClickListener()
        setObservers()
        // Runs last, so the observers are already registered when results arrive.
        getDefaultHistory()
    }

    private fun setClickListener() {
        // Callbacks are set before the adapter is attached, since the adapter hands them to the
        // picker holder when it creates it.
        adapter.onDatePickerViewClick = {
            isClickStartDate = it
            showDatePickerDialog(isClickStartDate)
        }
        // Resets one side to its default date, redraws the picker row, resets the view model's
        // dates and reloads the list for the resulting range.
        adapter.onDataBackDefaultClick = {
            val startDate = viewModel.getBackDefaultStartDate(it)
            val endDate = viewModel.getBackDefaultEndDate(it)
            adapter.resetDatePicker(startDate, endDate, it)
            viewModel.resetDate()
            viewModel.refreshHistoryData(startDate, endDate)
        }
        adapter.setOnLoadMoreListener(object : WallBoxCustomAdapter.OnLoadMoreListener {
            override fun onLoadMore(isReload: Boolean) {
                // isReload is ignored, so every load-more request goes through the same delayed
                // call.
                loadMore()
            }
        })
        requireView().findViewById<RecyclerView>(R.id.wallbox_history_recycler).layoutManager = LinearLayoutManager(
            activity
        )
        requireView().findViewById<RecyclerView>(R.id.wallbox_history_recycler).adapter = adapter
    }

    private fun loadMore() {
        // The delay length comes from an integer resource.
        handler.postDelayed(
            {
                viewModel.loadMoreHistoryData()
            },
            resources.getInteger(R.integer.info_dialog_popup_delay).toLong()
        )
    }

    private fun showDatePickerDialog(isStartDate: Boolean) {
        // The view model splits the stored date for the chosen side, and the callback moves the
        // picker to that date before showing it, so the picker does not open on the constructor's
        // date.
        viewModel.splitDate(isStartDate) { year, month, day ->
            datePickerDialog.updateDate(year, month, day)
            datePickerDialog.show()
        }
    }

    private fun setObservers() {
        viewModel.run {
            viewState.observe(
                this@WallBoxChargeHistoryDialog,
                Observer {
                    // null means the load failed and an empty list means there are no records.
                    // Both go through showErrorText, which clears the adapter down to the picker
                    // row.
                    if (it == null) {
                        showError()
                    } else if (it.isEmpty()) {
                        showEmpty()
                    } else {
                        showContent(it)
                    }
                }
            )
            energySumViewState.observe(
                this@WallBoxChargeHistoryDialog,
                Observer {
                    // Written into the adapter's shared sum object, then the picker row is
                    // redrawn.
                    adapter.refreshEnergySum(it)
                }
            )
            loadMoreViewState.observe(
                this@WallBoxChargeHistoryDialog,
                Observer {
                    // Any state other than ERROR or END returns the footer to stateNormal.
                    when (it) {
                        WallBoxChargeHistoryViewModel.LoadMoreState.ERROR -> adapter.loadFailed()
                        WallBoxChargeHistoryViewModel.LoadMoreState.END -> adapter.loadEnd()
                        else -> adapter.stateNormal()
                    }
                }
            )
        }
    }

    private fun showContent(chargingDetails: List<ChargingDetailItemWrapper>) {
        requireView().findViewById<TextView>(R.id.wallbox_history_error).visibility = View.GONE
        adapter.setData(chargingDetails)
    }

    private fun showEmpty() {
        showErrorText(viewModel.getHistoryDataEmptyMessage())
    }

    private fun showError() {
        showErrorText(viewModel.getHistoryDataErrorMessage())
    }

    private fun showErrorText(errorText: String) {
        requireView().findViewById<TextView>(R.id.wallbox_history_error).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.wallbox_history_error).text = errorText
        adapter.clearData()
    }

    private fun getDefaultHistory() {
        viewModel.getDefaultHistory()
    }

    /**
     * on date picked
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Example: after picking a start date, isClickStartDate is true, so updatePickDate gets
        // startCanBack true and endCanBack false, marking only the start side as able to go back.
        // An invalid choice only shows a toast and leaves the dates and list untouched.
        if (viewModel.checkDateValid(year, month, dayOfMonth, isClickStartDate)) {
            adapter.updatePickDate(
                viewModel.startDateStr,
                viewModel.endDateStr,
                isClickStartDate,
                isClickStartDate.not()
            )
            viewModel.refreshHistoryData(viewModel.startDateStr, viewModel.endDateStr)
        } else {
            toast(viewModel.getPickDateErrorMessage())
        }
    }

    private fun initView(context: Context) {
        adapter.setDefaultData(viewModel.defaultStartDateStr, viewModel.defaultEndDateStr)
        // The current date only fills the constructor; showDatePickerDialog replaces it before
        // each show.
        val calendar = Calendar.getInstance()
        datePickerDialog = DatePickerDialog(
            context,
            R.style.MBDatePickerDialogTheme,
            this,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Limits the picker to the view model's default range, so dates outside it cannot be
        // chosen.
        datePickerDialog.datePicker.maxDate = viewModel.defaultEndDateLong
        datePickerDialog.datePicker.minDate = viewModel.defaultStartDateLong
    }

    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        super.onCloseButtonClicked(isClearingBackStack)
        // Runs after the base class's close handling.
        viewModel.refreshHomePage()
    }

    override fun createViewModel(): WallBoxChargeHistoryViewModel {
        // Koin supplies the view model instance.
        return getViewModel(WallBoxChargeHistoryViewModel::class)
    }

    override val layoutRes: Int
        get() = R.layout.dialog_wallbox_charge_history
}
