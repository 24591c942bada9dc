/*
 * Displays a dialog that inflates dialog_sample, titles it with the app name string, and fills its
 * txt_sample text view from SampleViewModel's state. Koin supplies the view model, and each state
 * observed once the view exists overwrites that text.
 */
package com.ixtatia.mycar.screen.leafpage.sample

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.viewmodel.ext.android.getViewModel

class SampleDialog : BaseDialogFragment<SampleViewModel>() {

    override fun createViewModel(): SampleViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observeFilterNotNull(this) {
            requireView().findViewById<TextView>(R.id.txt_sample)!!.text = it.sampleText
        }
    }

    override val layoutRes: Int
        get() = R.layout.dialog_sample

    override val titleRes = R.string.app_name
}
