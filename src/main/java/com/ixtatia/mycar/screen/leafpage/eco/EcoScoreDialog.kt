/*
 * Shows the eco score dialog and binds each view state from EcoScoreViewModel into its text views,
 * the EcoBoxView and three "more" buttons. The layout and title come from the overridden
 * resources, and the view model is obtained through Koin. Each button calls showDialog with the
 * matching tip's title and content, and the pop-up opens on the parent fragment manager.
 */
package com.ixtatia.mycar.screen.leafpage.eco

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.ecoscoreview.EcoBoxView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.viewmodel.ext.android.getViewModel

class EcoScoreDialog : BaseDialogFragment<EcoScoreViewModel>() {

    override val titleRes = R.string.mystar_leafpage_eco_score_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for each state delivered through observeFilterNotNull with this fragment as owner.
        // Every view is looked up again through requireView, which throws if the fragment has no
        // view when a state arrives.
        viewModel.viewState.observeFilterNotNull(this) {
            requireView().findViewById<TextView>(R.id.score_type).text = it.scoreType
            requireView().findViewById<TextView>(R.id.score_type_value).text =
                it.scoreTypeValue
            requireView().findViewById<TextView>(R.id.score_type_unit).text =
                it.scoreTypeUnit

            // The asterisk is visible only when scoreType is non-empty. An empty scoreType sets it
            // to GONE, so it takes no layout space.
            requireView().findViewById<TextView>(R.id.txt_asterisk).visibility =
                if (it.scoreType.isNotEmpty()) View.VISIBLE else View.GONE

            requireView().findViewById<TextView>(R.id.tv_acceleration_infomation).text =
                it.accelerationTip
            requireView().findViewById<TextView>(R.id.tv_balance_information).text =
                it.balanceTip
            requireView().findViewById<TextView>(R.id.tv_coasting_infomation).text =
                it.coastingTip

            requireView().findViewById<EcoBoxView>(R.id.eco_score_view).setData(it.partData)

            requireView().findViewById<MBPrimaryTextButton>(R.id.eco_acceleration_more).apply {
                // A listener is added only when none is set, so later state emissions do not
                // register it again on the same button.
                if (!hasOnClickListeners()) {
                    setOnClickListener { _ ->
                        showDialog(
                            it.accelerationTipDialogTitle,
                            it.accelerationDialogContent
                        )
                    }
                }
            }

            requireView().findViewById<MBPrimaryTextButton>(R.id.eco_balance_more).apply {
                // This uses the same one-time listener guard as the acceleration button, here
                // opening the balance tip pop-up.
                if (!hasOnClickListeners()) {
                    setOnClickListener { _ ->
                        showDialog(it.balanceTipDialogTitle, it.balanceTipDialogContent)
                    }
                }
            }
            requireView().findViewById<MBPrimaryTextButton>(R.id.eco_coasting_more).apply {
                // This uses the same one-time listener guard, here opening the coasting tip
                // pop-up.
                if (!hasOnClickListeners()) {
                    setOnClickListener { _ ->
                        showDialog(it.coastingTipDialogTitle, it.coastingTipDialogContent)
                    }
                }
            }
        }
    }

    /**
     * Builds an MBDialogFragment with the given title and message and a single positive button
     * labelled with the close string. It is shown on the parent fragment manager with a null tag.
     */
    internal fun showDialog(title: String, message: String) {
        MBDialogFragment.Builder().apply {
            withTitle(title)
            withMessage(message)
            withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button))
        }
            .build()
            .show(parentFragmentManager, null)
    }

    override fun createViewModel() = getViewModel<EcoScoreViewModel>()

    override val layoutRes = R.layout.dialog_eco_score
}
