/*
 * Shows all reviews for one charging pool. The `newInstance` factory packs the pool id, customer
 * feedback and rating flag into the fragment's arguments, and `onViewCreated` unpacks them into
 * fields. Each `onResume` passes those fields to the view model in a coroutine tied to the view's
 * lifecycle. The layout is data-bound to the same view model, and a review change calls
 * `updateViewModel` again to reload.
 */
package com.ixtatia.ris.enterprise.mymap.ui.allreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentAllReviewBinding
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingCustomerFeedback
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.getViewModel

class AllReviewLeafPage : LeafPage() {
    companion object {
        private const val ARG_POOL_ID = "arg.poolId"
        private const val ARG_CUSTOMER_FEEDBACK = "arg.customerFeedback"
        private const val ARG_IS_RATING_ENABLED = "arg.isRatingEnabled"

        fun newInstance(
            poolId: String,
            customerFeedback: ChargingCustomerFeedback,
            isRatingEnabled: Boolean
        ): AllReviewLeafPage {
            // Values go through the arguments bundle rather than fields, so they survive fragment
            // recreation; the feedback object must be `Serializable` for `putSerializable`.
            return AllReviewLeafPage().apply {
                arguments = Bundle().apply {
                    putString(ARG_POOL_ID, poolId)
                    putSerializable(ARG_CUSTOMER_FEEDBACK, customerFeedback)
                    putBoolean(ARG_IS_RATING_ENABLED, isRatingEnabled)
                }
            }
        }
    }

    private var poolId: String? = null
    private var customerFeedback: ChargingCustomerFeedback? = null
    /**
     * Stays null when arguments are absent; `updateViewModel` treats null as false.
     */
    private var isRatingEnabled: Boolean? = null

    /**
     * Lazy, so the view model is first resolved in `createContentView` when the binding needs it.
     */
    private val allReviewViewModel by lazy {
        getViewModel<AllReviewViewModel>()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAllReviewBinding.inflate(inflater, container, false).apply {
            // Setting the lifecycle owner lets the binding observe lifecycle-aware values from the
            // view model.
            lifecycleOwner = this@AllReviewLeafPage
            viewModel = allReviewViewModel
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // `onViewCreated` runs before `onResume`, so these fields are set before the first
        // `updateViewModel` reads them.
        poolId = arguments?.getString(ARG_POOL_ID)
        customerFeedback = arguments?.getSerializable(ARG_CUSTOMER_FEEDBACK) as? ChargingCustomerFeedback
        isRatingEnabled = arguments?.getBoolean(ARG_IS_RATING_ENABLED)
    }

    override fun onResume() {
        super.onResume()
        updateViewModel()
    }

    private fun updateViewModel() {
        // Without a pool id or feedback, nothing is loaded and the page keeps its current content.
        val currentPoolId = poolId ?: return
        val currentCustomerFeedback = customerFeedback ?: return

        // The view lifecycle scope cancels this coroutine when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            allReviewViewModel.update(
                poolId = currentPoolId,
                customerFeedback = currentCustomerFeedback,
                isRatingEnabled = isRatingEnabled == true,
                // Shows a hint when a review was deleted, then reloads the reviews
                reviewChangedListener = { isDeleted ->
                    if (isDeleted) {
                        // The snackbar appears only if the view still exists and contains this
                        // container; otherwise the hint is skipped.
                        view?.findViewById<CoordinatorLayout>(R.id.snackbar_container)?.let {
                            MBSnackbar.make(
                                it,
                                R.string.mystar_charging_point_review_deleted_text
                            ).also { mbSnackbar ->
                                mbSnackbar.setLayoutType(MBSnackbarLayoutType.TwoLines)
                            }
                                .show()
                        }
                    }
                    updateViewModel()
                },
                resources = resources
            )
        }
    }
}
