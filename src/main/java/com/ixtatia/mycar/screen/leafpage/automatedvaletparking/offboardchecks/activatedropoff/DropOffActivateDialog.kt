package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.activatedropoff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogAvpDropoffActivateBinding
import org.koin.android.viewmodel.ext.android.getViewModel

class DropOffActivateDialog : DialogFragment() {

    override fun show(manager: FragmentManager, tag: String?) {
        // The style is set before super.show adds the fragment, because setStyle only takes effect
        // if called before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AvpCustomDialogStyle)
        super.show(manager, tag)
    }

    // Looked up on each use: the same dialog is shown again after a dismiss, which cleared the
    // view model of the last showing (and cancelled its title timer).
    private val dropOffActivateViewModel: DropOffActivateViewModel
        get() = getViewModel<DropOffActivateViewModel>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = DialogAvpDropoffActivateBinding.inflate(inflater, container, false)
        binding.viewModel = dropOffActivateViewModel
        // Without a lifecycle owner the binding would not observe dropOffActivateTitle, so the
        // later title change would never reach the view.
        binding.lifecycleOwner = this

        val view: View? = binding.root
        if (savedInstanceState == null) {
            dropOffActivateViewModel.setDefaultTitle()//default title should be shown for the first 15 s
        }
        return view
    }
}
