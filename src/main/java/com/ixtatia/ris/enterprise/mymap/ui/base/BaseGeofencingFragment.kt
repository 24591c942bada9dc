/*
 * Base fragment for geofencing bottom-sheet screens: onCreateView builds the subclass's view
 * model, shows its messages as snackbars and inflates the layout with the view model bound as
 * BR.viewModel. Subclasses then call the protected helpers to set the bottom-sheet anchor and
 * state, pad their list while the sheet is collapsed, and hand their action buttons to the
 * navigator. Every helper reads viewModel, so they work only after onCreateView.
 */
package com.ixtatia.ris.enterprise.mymap.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.geofencing.BR
import com.ixtatia.ris.enterprise.mymap.geofencing.R
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetDisableDragging
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject

abstract class BaseGeofencingFragment<VDB : ViewDataBinding, VM : BaseGeofencingViewModel> : Fragment(), OnRemoveFragmentEvent {

    protected val navigator: MapNavigator by inject()
    private var isDraggableDisabled = false;
    /**
     * Read once when the root view is created; subclasses override it to stop the sheet from being
     * dragged.
     */
    open fun isDraggableDisabled(): Boolean {
        return isDraggableDisabled
    }

    abstract fun getLayoutRes(): Int

    lateinit var viewModel: VM
        protected set

    abstract fun createViewModel(): VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Assigned first because viewModel is lateinit, and both the observer and the binding
        // below read it.
        viewModel = createViewModel()
        viewModel.messageEvent.observe(
                viewLifecycleOwner,
                Observer {
                    // Messages already handled yield null and are skipped.
                    it.getContentIfNotHandled()?.let {
                        showSnackbar(it)
                    }
                }
        )

        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        binding.setVariable(BR.viewModel, viewModel)
        // Lets LiveData in the layout expressions update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root.apply {
            setBottomSheetDisableDragging(isDraggableDisabled())
        }
    }

    protected fun setTags(view: View) {
        view.setBottomSheetCollapseAnchor(resources.getDimensionPixelSize(R.dimen.geofence_bottom_sheet_anchor).toFloat())
        view.setBottomSheetExpandState(viewModel.currentScreenState)
    }

    protected fun setBottomSheetObserver(root: View, recyclerView: RecyclerView) {
        viewModel.bottomSheetState?.observe(viewLifecycleOwner, Observer {
            // While collapsed, only the anchor's height is visible, so the list is padded by the
            // hidden remainder. For example, a 1200 px root with a 300 px anchor gives 900 px of
            // padding, which keeps the last rows reachable.
            val footerHeight = if (it == BottomSheetState.COLLAPSED) {
                root.height - resources.getDimensionPixelSize(R.dimen.geofence_bottom_sheet_anchor)
            } else {
                0
            }
            recyclerView.setPadding(0, 0, 0, footerHeight)
        })
    }

    protected fun moveActionButtonsToHigherLayer(root: View) {
        val layout = root.findViewById<ConstraintLayout>(R.id.layout_bottom_actionbuttons)
        (layout.parent as ViewGroup).removeView(layout)
        navigator.setStickyBottomContent(layout)
    }

    private fun showSnackbar(message: String) {
        activity?.apply {
            findViewById<View?>(R.id.screen_container)?.apply {
                Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
                // Leaves showSnackbar here, so the warning below is logged only when the activity
                // or container is missing.
                return
            }
        }
        MBLoggerKit.w("View 'screen_container' not found, snackbar couldn't be displayed.")
    }

    override fun onRemove(vararg removeArguments: RemoveArgument) {
        // Removal is delegated to the view model; the arguments are not used.
        viewModel.onRemove()
    }
}
