/*
 * Hosts the fueling flow in a full-height bottom sheet that cannot be dismissed by back press,
 * outside touch or dragging. It creates the shared FuelingStateMachine when its view is ready,
 * then shows the start step. Child step fragments reach the machine, and call back into the
 * container, through their parent fragment. Each step swap replaces the previous child and shows
 * either the cancel or the close button. Loading is a single overlay that is toggled on and off,
 * and the error dialog appears at most once per container.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView
import com.ixtatia.payment.berthapaysdk.fueling.FuelingStateMachine
import com.ixtatia.payment.berthapaysdk.fueling.di.Environment
import com.ixtatia.payment.berthapaysdk.fueling.di.FuelingMachineProvider
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.ui.error.FuelingErrorDialog
import com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentprocessing.PaymentProcessingFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart.PaymentStartFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentsummary.PaymentSummaryFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.pumping.PumpingFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.MainScope

class FuelingFlowContainer : BottomSheetDialogFragment() {

  val scope = MainScope()
  /**
   * Assigned in onViewCreated, so reading it any earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var theIncredibleMachine: FuelingStateMachine

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater
    .inflate(R.layout.container_fueling_flow, container, false)

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Overriding back press with an empty body, together with the two flags below, leaves
    // closeFlow as the only way to dismiss the sheet.
    val dialog = object : BottomSheetDialog(requireContext(), theme) {
      override fun onBackPressed() {
        // disable back press
      }
    }

    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    // Deferred until the dialog shows, because only then is the fragment's view attached inside
    // the sheet's parent view.
    dialog.setOnShowListener { setupFullHeight() }

    return dialog
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Must come before startFlow, since step fragments read this field lazily through their parent
    // fragment.
    theIncredibleMachine = FuelingMachineProvider.provide(Environment.Prod)

    startFlow()

    requireView().findViewById<ImageView>(R.id.btn_fueling_close).setOnClickListener {
      closeFlow()
    }

    requireView().findViewById<MBBody2TextView>(R.id.btn_fueling_cancel).setOnClickListener {
      closeFlow()
    }
  }

  private fun setupFullHeight() {
    // The sheet's container is the parent of this fragment's view, and BottomSheetBehavior is
    // attached to it.
    val parent = view?.parent as View
    val behavior = BottomSheetBehavior.from(parent)
    // Peek height becomes the full screen height in pixels, for example 2400 on a 2400 px tall
    // display, so even a collapsed sheet fills the screen.
    behavior.peekHeight = resources.displayMetrics.heightPixels
    parent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
    // Without dragging and hiding, the user cannot swipe the sheet away.
    behavior.isDraggable = false
    behavior.isHideable = false
  }

  fun closeFlow() = dismiss()

  fun showLoading() {
    requireView().findViewById<FrameLayout>(R.id.fueling_flow_loading_overlay).isVisible = true
  }

  fun hideLoading() {
    requireView().findViewById<FrameLayout>(R.id.fueling_flow_loading_overlay).isVisible = false
  }

  // A step that is being replaced and the step that follows it may both hear the error: it shows once.
  private var errorShown = false

  /**
   * The flag is set after the first call, so later calls do nothing; nothing in this class resets
   * it.
   */
  fun showErrorDialog() {
    if (!errorShown) FuelingErrorDialog().show(childFragmentManager, null)
    errorShown = true
  }

  private fun showCancelButton() {
    requireView().findViewById<MBBody2TextView>(R.id.btn_fueling_cancel).isVisible = true
    // isInvisible keeps the hidden button's layout space, so swapping the two buttons does not
    // shift the layout.
    requireView().findViewById<ImageView>(R.id.btn_fueling_close).isInvisible = true
  }

  private fun showCloseButton() {
    requireView().findViewById<MBBody2TextView>(R.id.btn_fueling_cancel).isInvisible = true
    requireView().findViewById<ImageView>(R.id.btn_fueling_close).isVisible = true
  }

  /**
   * The pumping and processing steps show the cancel button, while the start and summary steps
   * show the close button; both buttons dismiss the flow.
   */
  fun openPumpingFragment() {
    showCancelButton()
    openFragment(PumpingFragment())
  }

  fun openPaymentProcessingFragment() {
    showCancelButton()
    openFragment(PaymentProcessingFragment())
  }

  fun openPaymentSummaryFragment() {
    showCloseButton()
    openFragment(PaymentSummaryFragment())
  }

  private fun startFlow() {
    showCloseButton()
    openFragment(PaymentStartFragment())
  }

  /**
   * Replace removes the previous step, ending its view lifecycle and its state collection.
   * commitAllowingStateLoss lets a swap happen after state is saved, but the swap is lost if the
   * fragment is later restored.
   */
  private fun openFragment(newFragment: Fragment) {
    childFragmentManager.beginTransaction()
      .replace(R.id.fueling_flow_container, newFragment)
      .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
      .commitAllowingStateLoss()
  }
}
