/*
 * Renders the last charging summary of one wallbox in a dialog. The wallbox id travels in the
 * fragment arguments. onViewCreated registers an observer on the view model's state, then asks the
 * view model to fetch the summary for that id. Each state fills four text rows and swaps a success
 * or error layout into a group view. Closing the dialog asks the view model to refresh the home
 * page.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.charging

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxHelper
import com.ixtatia.mycar.screen.shared.binding.textOrGone
import com.ixtatia.mycar.shared.extension.observeFilterNotNull

import kotlinx.android.synthetic.main.dialog_wallbox_charging_summary.view.*
import kotlinx.android.synthetic.main.dialog_wallbox_charging_summary_error.view.*

import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * Shows the last charging summary of the wallbox with the given id. The id is kept in the
 * arguments, so a recreated dialog still has it.
 */
class WallBoxChargingSummaryDialog() :
    BaseDialogFragment<WallBoxChargingSummaryViewModel>() {

    /**
     * Used to create the dialog. The system recreates fragments through the no-argument
     * constructor, so the id must live in the arguments bundle rather than in a field.
     */
    constructor(wallBoxId: String) : this() {
        arguments = Bundle().apply { putString(ARG_WALLBOX_ID, wallBoxId) }
    }

    /**
     * Read from the arguments on each access; throws if the dialog was created without an id.
     */
    private val wallBoxId get() = requireArguments().getString(ARG_WALLBOX_ID)!!

    override val layoutRes = R.layout.dialog_wallbox_charging_summary
    override val titleRes = R.string.mystar_leafpage_wallbox_home_menu_title_last_charging_summary
    override fun createViewModel() = getViewModel<WallBoxChargingSummaryViewModel>()

    /**
     * The success or error layout currently inside the group, kept so the next state can remove it
     * first; without that, every update would stack another layout.
     */
    private var summaryContent: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are looked up on the fragment's current view each time the state changes
        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) {
            setChargingSummaryTextValue(requireView().wallbox_energy_value_txt, it.energy)
            setChargingSummaryTextValue(requireView().wallbox_start_time_value_txt, it.startTime)
            setChargingSummaryTextValue(requireView().wallbox_charging_duration_value_txt, it.chargingDuration)
            setChargingSummaryTextValue(requireView().wallbox_order_id_value_txt, it.orderId)

            val errorMessage = it.errorMessage
            val group = requireView().wallbox_summary_group_layout
            summaryContent?.let { old -> group.removeView(old) }
            if (errorMessage != null) {
                summaryContent = layoutInflater.inflate(
                        R.layout.dialog_wallbox_charging_summary_error,
                        group, false
                )
                group.addView(summaryContent)
                // Looked up only after addView, because the error text view is in the hierarchy
                // only once the error layout is attached.
                requireView().wallbox_summary_error_content.textOrGone(errorMessage)
            } else {
                summaryContent = layoutInflater.inflate(
                        R.layout.dialog_wallbox_charging_summary_success,
                        group, false
                )
                group.addView(summaryContent)
            }
        }

        viewModel.fetchLastChargingSummaryData(wallBoxId)
        WallBoxHelper.showCallCenter(this, requireView().findViewById(R.id.btn_save_icon))
    }

    private fun setChargingSummaryTextValue(textView: TextView, string: String?) {
        // A null value leaves whatever text the row already shows instead of clearing it.
        string?.let {
            textView.text = it
        }
    }

    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        super.onCloseButtonClicked(isClearingBackStack)
        viewModel.refreshHomePage()
    }

    companion object {
        private const val ARG_WALLBOX_ID = "ARG_WALLBOX_ID"
    }
}
