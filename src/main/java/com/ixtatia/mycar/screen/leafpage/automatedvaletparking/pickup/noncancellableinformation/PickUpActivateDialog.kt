/*
 * Shows a dialog whose content comes only from the pickup-activate layout binding. It takes no
 * inputs or callbacks, so callers just show and dismiss it.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.pickup.noncancellableinformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogAvpPickupActivateBinding

class PickUpActivateDialog : DialogFragment() {
    override fun show(manager: FragmentManager, tag: String?) {
        // The style is set just before showing so that the custom dialog style applies on every
        // show call.
        setStyle(STYLE_NORMAL, R.style.AvpCustomDialogStyle)
        super.show(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogAvpPickupActivateBinding
            .inflate(inflater, container, false)

        binding.lifecycleOwner = this
        return binding.root
    }
}
