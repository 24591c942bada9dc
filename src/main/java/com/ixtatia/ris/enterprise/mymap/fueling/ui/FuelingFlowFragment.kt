package com.ixtatia.ris.enterprise.mymap.fueling.ui

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.ixtatia.payment.berthapaysdk.fueling.FuelingStateMachine

import kotlinx.coroutines.CoroutineScope

/**
 * Base for the step fragments. It works only as a child of FuelingFlowContainer, because every
 * call casts parentFragment to it.
 */
open class FuelingFlowFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

  /**
   * Lazy, so it is read on first use after attaching. Steps share the container's machine; each
   * collects its states in the scope of its own view, so a step that was replaced (and has left
   * the container) no longer reacts to them.
   */
  val theIncredibleMachine: FuelingStateMachine by lazy {
    getFuelingFlowContainer().theIncredibleMachine
  }
  val scope: CoroutineScope get() = viewLifecycleOwner.lifecycleScope

  private fun getFuelingFlowContainer() = parentFragment as FuelingFlowContainer

  fun showLoading() {
    getFuelingFlowContainer().showLoading()
  }

  fun hideLoading() {
    getFuelingFlowContainer().hideLoading()
  }

  fun showError() {
    getFuelingFlowContainer().showErrorDialog()
  }

  fun closeFlow() = getFuelingFlowContainer().closeFlow()

  fun openPumpingFragment() {
    getFuelingFlowContainer().openPumpingFragment()
  }

  fun openPaymentProcessingFragment() {
    getFuelingFlowContainer().openPaymentProcessingFragment()
  }

  fun openPaymentSummaryFragment() {
    getFuelingFlowContainer().openPaymentSummaryFragment()
  }
}
