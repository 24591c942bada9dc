/*
 * Shows the vehicle's service widgets in a two-column, draggable grid inside a scroll view, and
 * points out warning widgets that lie below the visible area. View-model LiveData drive the grid
 * contents, the loading state and the service warning card. Dropping a dragged item saves the new
 * widget order back through the view model. Each widget update and each scroll re-runs
 * displayWarningIndicator, which shows warning_indicator with a click that scrolls to the hidden
 * warning. setupRecyclerView must set the adapter before touchHelper is first read.
 */
package com.ixtatia.mycar.screen.vehicle

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.binding.setTextResource
import com.ixtatia.mycar.screen.shared.recyclerview.BaseAdapter
import com.ixtatia.mycar.screen.shared.recyclerview.ItemDraggedNotifierAdapter
import com.ixtatia.mycar.screen.shared.recyclerview.ItemDroppedListener
import com.ixtatia.mycar.screen.shared.recyclerview.SimpleItemTouchHelperCallback
import com.ixtatia.mycar.screen.shared.recyclerview.setBaseAdapter
import com.ixtatia.mycar.screen.shared.recyclerview.setItems
import com.ixtatia.mycar.screen.shared.view.BaseFragment
import com.ixtatia.mycar.screen.shared.widget.VehicleWidget
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import kotlinx.android.synthetic.main.fragment_vehicle.*
import kotlinx.android.synthetic.main.fragment_vehicle.view.*
import org.koin.android.viewmodel.ext.android.getViewModel

class VehicleFragment : BaseFragment<VehicleViewModel>() {
    companion object {
        const val SPAN_COUNT = 2
        const val ONE_PIXEL = 1
    }

    /**
     * X coordinate used to probe the grid in getLastVisibleView: two dimensions added together
     * plus one pixel, so the point lands inside the first column instead of on its edge.
     */
    private val listPadding by lazy {
        resources.getDimensionPixelSize(R.dimen.mb_unit_x4) +
                resources.getDimensionPixelSize(R.dimen.mb_margin_tiny) +
                ONE_PIXEL
    }
    private val itemPadding by lazy { resources.getDimensionPixelSize(R.dimen.mb_unit_x2) }
    /**
     * The lazy helper wraps whatever adapter the list holds on first access, so reading it before
     * setupRecyclerView has set that adapter makes the cast fail.
     */
    private val touchHelper by lazy {
        val adapter = view!!.services_list_widgets.adapter as SimpleItemTouchHelperCallback.ItemTouchHelperAdapter
        val callback = SimpleItemTouchHelperCallback(adapter)
        ItemTouchHelper(callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // An empty list hides the grid. The indicator check is posted to the scroll view so it
        // runs after this callback, giving the new items a chance to be laid out before child
        // positions are read.
        viewModel.widgets.observeFilterNotNull(viewLifecycleOwner) { widgets ->
            view.services_list_widgets.visibility = if (widgets.isNotEmpty()) View.VISIBLE else View.GONE
            view.services_list_widgets.setItems(widgets)
            view.scrollView?.post {
                ifNotNull(view.services_list_widgets, view.scrollView) { recyclerView, nestedScrollView ->
                    displayWarningIndicator(recyclerView, nestedScrollView.height, nestedScrollView.scrollY)
                }
            }
        }
        viewModel.isLoading.observeFilterNotNull(viewLifecycleOwner) { isLoading ->
            view.services_list_widgets?.isVisible = !isLoading
            view.loading_indicator?.isVisible = isLoading
        }
        // Both valet-protect streams only trigger a vehicle refresh. The emitted value itself is
        // ignored.
        viewModel.valetProtectViolationsLiveData.observe(viewLifecycleOwner, Observer {
            viewModel.forceVehicleUpdate()
        })
        viewModel.valetProtectItemLiveData.observe(viewLifecycleOwner, Observer {
            viewModel.forceVehicleUpdate()
        })
        viewModel.isServiceWarningVisible.observe(viewLifecycleOwner, Observer {
            service_warning_card.visibility = if (it) View.VISIBLE else View.GONE
            service_warning_card.findViewById<TextView>(R.id.txt_content_text)
                .setTextResource(R.string.mystar_inactive_services_snack_text)
        })
        view.iv_close.setOnClickListener { _ -> viewModel.onServiceWarningDismiss() }
    }

    private fun setupRecyclerView() {
        view!!.services_list_widgets.setBaseAdapter(
            GridLayoutManager(context, SPAN_COUNT),
            ItemDraggedNotifierAdapter(viewModel.widgetClickListener)
        )
        // This is the first read of touchHelper, placed right after the adapter is set so the lazy
        // cast finds it.
        touchHelper.attachToRecyclerView(view!!.services_list_widgets)
        (view!!.services_list_widgets.adapter as ItemDraggedNotifierAdapter).apply {
            draggable = true
            addItemDroppedListener(itemDroppedObserver)
        }
        // Each scroll re-checks the indicator, using the scroll view's own height and its new
        // scrollY.
        view!!.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, _, scrollY, _, _ ->
            displayWarningIndicator(view!!.services_list_widgets, v.height, scrollY)
        })
    }

    /**
     * Any drop saves the whole current adapter order as widget types, so oldPos and newPos go
     * unused. Every item must be a VehicleWidget or the cast throws.
     */
    private val itemDroppedObserver = object : ItemDroppedListener() {
        override fun onDropped(oldPos: Int, newPos: Int) {
           val adapter = view!!.services_list_widgets.adapter as BaseAdapter
           viewModel.saveServiceWidgetOrder(adapter.items.map { item -> (item as VehicleWidget).type })
        }
    }

    /**
     * Takes the adapter position of the child at the bottom of the viewport as the first hidden
     * index, then keeps the highest-index active warning at or after it. If no child sits under
     * the probe point, the index becomes itemCount, so no warning counts as hidden. Example: with
     * 6 items, position 4 under the probe and warnings at 1 and 5, warningIndex is 5.
     */
    internal fun displayWarningIndicator(recyclerView: RecyclerView, height: Int, scrollY: Int) {
        val adapter = recyclerView.adapter as BaseAdapter
        val lastVisibleView = getLastVisibleView(recyclerView, height, scrollY)
        val firstInvisibleIndex = when (lastVisibleView) {
            null -> adapter.itemCount
            else -> recyclerView.getChildAdapterPosition(lastVisibleView)
        }
        // warning index points to the last warning widget outside the visible area, otherwise -1
        val warningIndex = adapter.items.foldIndexed(-1) { index, resultIndex, item ->
            when {
                item is VehicleWidget && item.warningActive && index >= firstInvisibleIndex -> index
                else -> resultIndex
            }
        }
        if (warningIndex != -1) {
            warning_indicator?.show()
            warning_indicator?.setOnClickListener {
                // Scroll target is the warning child's top minus the viewport height, plus the
                // child's height, itemPadding and one pixel. Example: top 900, viewport 600, child
                // 200, padding 16 gives 900 - 600 + 200 + 16 + 1 = 517.
                scrollView.smoothScrollTo(
                    0,
                    (recyclerView.getChildAt(warningIndex).top - height) +
                            recyclerView.getChildAt(warningIndex).height +
                            itemPadding +
                            1 // one extra pixel
                )
            }
        } else {
            warning_indicator?.hide()
            warning_indicator?.setOnClickListener(null)
        }
    }

    /**
     * Probes at height + scrollY, the bottom of the visible scroll area. If that point falls in a
     * gap between rows, it retries itemPadding higher; otherwise it returns null.
     */
    private fun getLastVisibleView(recyclerView: RecyclerView, height: Int, scrollY: Int): View? {
        val lastX = listPadding.toFloat()
        val lastY = (height + scrollY).toFloat()
        return recyclerView.findChildViewUnder(lastX, lastY)
            ?: recyclerView.findChildViewUnder(listPadding.toFloat(), lastY - itemPadding)
    }

    override val layoutRes = R.layout.fragment_vehicle
    override fun createViewModel(): VehicleViewModel = getViewModel()
}
