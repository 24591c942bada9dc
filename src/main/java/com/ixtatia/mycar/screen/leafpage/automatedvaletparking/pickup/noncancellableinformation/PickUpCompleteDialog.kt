/*
 * Shows the pickup-complete dialog and lets the caller set its title, info text and optional
 * action button after it is on screen. show applies the custom style and onCreateView inflates the
 * layout. updateUi then rewrites those inflated views by looking them up by id.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.pickup.noncancellableinformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogAvpPickupCompleteBinding

class PickUpCompleteDialog : DialogFragment() {
    override fun show(manager: FragmentManager, tag: String?) {
        setStyle(STYLE_NORMAL, R.style.AvpCustomDialogStyle)
        super.show(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogAvpPickupCompleteBinding
            .inflate(inflater, container, false)

        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Call this only after onCreateView has run: every lookup dereferences view with !! and throws
     * otherwise. showButton switches the divider and the button together.
     */
    fun updateUi(
        @StringRes title: Int,
        @StringRes subtext: Int,
        showButton: Boolean = false,
        onClick: () -> Unit
    ) {
        view!!.findViewById<TextView>(R.id.txt_title)?.apply {
            setText(title)
        }
        view!!.findViewById<TextView>(R.id.txt_info)?.apply {
            setText(subtext)
        }
        view!!.findViewById<View>(R.id.divider_avp_pickup)?.apply {
            isVisible = showButton
        }
        view!!.findViewById<MBSecondaryTextButton>(R.id.btn_avp_pick_up_complete)?.apply {
            visibility = if (showButton) View.VISIBLE else View.GONE
            // The listener dismisses first and then runs onClick. The listener is attached even
            // when the button is hidden.
            setOnClickListener {
                dismiss()
                onClick()
            }
        }
    }
}
