/*
 * Lets the user type the police case id and reports progress to the parent fragment. The footnote
 * is filled from the view model's state once it is non-null. Each text change tells a
 * TheftCaseBuildingListener parent whether Screen.POLICE_CONTACT_2 is complete and, when the text
 * is non-empty, passes on the typed id.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import com.ixtatia.mbuikit.widgets.edittexts.MBEditText
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.Screen
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.TheftCaseBuildingListener
import com.ixtatia.mycar.shared.extension.observeFilterNotNull

import org.koin.android.viewmodel.ext.android.getViewModel

class PoliceContactEnterCaseFragment :
        BaseStolenVehicleHelpPollingFragment<PoliceContactEnterCaseViewModel>() {

    override val layoutRes: Int = R.layout.fragment_svh_police_contact_enter_case

    override fun createViewModel(): PoliceContactEnterCaseViewModel =
            getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observeFilterNotNull(this) {
            requireView().findViewById<TextView>(R.id.tv_police_contact_enter_case_footnote).text = it.footnote
        }
        requireView().findViewById<MBEditText>(R.id.et_enter_case_id).addTextChangedListener(object : TextWatcher{

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // If the parent is not a TheftCaseBuildingListener the safe cast yields null and
                // every callback below is skipped.
                val listener = parentFragment as? TheftCaseBuildingListener
                // Empty text only marks the screen incomplete; typing "12" reports "1" then "12",
                // but deleting back to empty sends no id at all.
                if (s.isNullOrEmpty()) {
                    listener?.screenInCompleted(Screen.POLICE_CONTACT_2)
                } else {
                    listener?.screenCompleted(Screen.POLICE_CONTACT_2)
                    listener?.onCaseIdTyped(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }
}
