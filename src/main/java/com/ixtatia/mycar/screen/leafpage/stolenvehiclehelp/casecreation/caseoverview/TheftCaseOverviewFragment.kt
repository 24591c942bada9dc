package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseoverview

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.TheftOverviewStatusLineText
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.dialog.DrawableDialogFragment
import org.koin.android.viewmodel.ext.android.getViewModel

class TheftCaseOverviewFragment : BaseStolenVehicleHelpPollingFragment<TheftCaseOverviewViewModel>() {

    companion object {
        const val STATUS_1 = "1"
        const val STATUS_2 = "2"
        const val STATUS_3 = "3"
    }

    /**
     * Lazy because resources need an attached context; the first read happens inside the observer.
     */
    private val drawableMargin by lazy { resources.getDimensionPixelSize(R.dimen.mb_margin_default) }

    /**
     * Called immediately after [onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null states are filtered out, so the views keep their last bound values until a non-null
        // state arrives.
        viewModel.viewState.observeFilterNotNull(this) {
            requireView().findViewById<TheftOverviewStatusLineText>(R.id.tv_overview_status_1).bind(
                STATUS_1, it.statusOne.statusIconType, it.statusOne.statusTitleString, it.statusOne.statusSubTitleString
            )
            requireView().findViewById<TheftOverviewStatusLineText>(R.id.tv_overview_status_2).bind(
                STATUS_2, it.statusTwo.statusIconType, it.statusTwo.statusTitleString, it.statusTwo.statusSubTitleString
            )
            requireView().findViewById<TheftOverviewStatusLineText>(R.id.tv_overview_status_3).bind(
                STATUS_3, it.statusThree.statusIconType, it.statusThree.statusTitleString, it.statusThree.statusSubTitleString
            )
            // isTheftCaseEnd flips three views together: before the end, update info and expert
            // contact show; after it, only support contact shows.
            requireView().findViewById<FrameLayout>(R.id.container_update_info).visibility =
                if (!it.isTheftCaseEnd) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.tv_contact_experts).visibility =
                if (!it.isTheftCaseEnd) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.tv_contact_support).visibility =
                if (!it.isTheftCaseEnd) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_further_information_message).text =
                it.furtherInformationText
            // Listeners are set again on every emitted state, each replacing the previous one on
            // the same view.
            requireView().findViewById<TextView>(R.id.tv_contact_support).setOnClickListener {
                startActivity(Intent(context, SdkSupportPageActivity::class.java))
            }
            // The only argument passed to this navigation call is always true.
            requireView().findViewById<TextView>(R.id.tv_contact_experts).setOnClickListener {
                leafPageNavigator.navigateToStolenVehicleHelpContactExpertsDialog(true)
            }
        }
        viewModel.displayNewUpdatePopup.observeFilterNotNull(this) {
            // A null from contentIfNotHandled shows nothing, so an event only triggers a dialog
            // when it yields content.
            it.contentIfNotHandled?.let {
                // The dialog is added to the parent fragment manager with a null tag, so it cannot
                // be looked up by tag later.
                DrawableDialogFragment.Builder()
                    .withImageAboveMessage(it.topDrawableRes, DrawableDialogFragment.Margin(bottom = drawableMargin))
                    .withTitle(getString(it.titleRes))
                    .withMessage(getString(it.messageRes))
                    .withPositiveButton(getString(R.string.mystar_leafpage_svh_infopopup_button_okay))
                    .build()
                    .show(parentFragmentManager, null)
            }
        }
    }

    /**
     * Creates your view model.
     * Note: Please create the viewModel using [getViewModel].
     *
     * @return your viewModel
     */
    override fun createViewModel(): TheftCaseOverviewViewModel {
        return getViewModel()
    }

    /**
     * Returns the layout's resource ID.
     */
    override val layoutRes: Int get() {
        return R.layout.fragment_svh_theft_case_overview
    }
}
