/*
 * Drives the home screen RecyclerView. Each HomeItem subclass is mapped to a view type constant
 * and then to the view holder built for it. DiffUtil treats items of the same class as the same
 * entry and compares their contents with equals. The stable ids come from the same class name, so
 * both notions of identity agree. Every holder created is kept in holders, and when the adapter
 * detaches from its RecyclerView, all their lifecycles are destroyed so their LiveData observers
 * go away. commandQueue is passed to the holders that emit commands, and viewLifecycleOwner only
 * to the appointments holder.
 */
package com.ixtatia.mycar.screen.home

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.home.items.appointments.AppointmentsItem
import com.ixtatia.mycar.screen.home.items.appointments.AppointmentsItemViewHolder
import com.ixtatia.mycar.screen.home.items.appswitcher.AppSwitcherItem
import com.ixtatia.mycar.screen.home.items.appswitcher.AppSwitcherViewHolder
import com.ixtatia.mycar.screen.home.items.drivingmode.DrivingModeItem
import com.ixtatia.mycar.screen.home.items.drivingmode.DrivingModeItemViewHolder
import com.ixtatia.mycar.screen.home.items.familypanels.FamilyPanelsItem
import com.ixtatia.mycar.screen.home.items.familypanels.FamilyPanelsViewHolder
import com.ixtatia.mycar.screen.home.items.info.InfoItem
import com.ixtatia.mycar.screen.home.items.info.InfoItemViewHolder
import com.ixtatia.mycar.screen.home.items.licenseplate.LicensePlateItem
import com.ixtatia.mycar.screen.home.items.licenseplate.LicensePlateItemViewHolder
import com.ixtatia.mycar.screen.home.items.mmealert.MmeAlertItem
import com.ixtatia.mycar.screen.home.items.mmealert.MmeAlertViewHolder
import com.ixtatia.mycar.screen.home.items.profilealert.ProfileAssignmentAlertItem
import com.ixtatia.mycar.screen.home.items.profilealert.ProfileAssignmentAlertViewHolder
import com.ixtatia.mycar.screen.home.items.servicewarning.ServiceWarningBottomItem
import com.ixtatia.mycar.screen.home.items.servicewarning.ServiceWarningBottomViewHolder
import com.ixtatia.mycar.screen.home.items.servicewarning.ServiceWarningTopItem
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutsGroupItem
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutsGroupViewHolder
import com.ixtatia.mycar.screen.home.items.status.StatusItem
import com.ixtatia.mycar.screen.home.items.status.StatusItemViewHolder
import com.ixtatia.mycar.screen.home.items.stolenvehiclehelp.StolenVehicleHelpItem
import com.ixtatia.mycar.screen.home.items.stolenvehiclehelp.StolenVehicleHelpTopItem
import com.ixtatia.mycar.screen.home.items.stolenvehiclehelp.StolenVehicleHelpViewHolder
import com.ixtatia.mycar.screen.home.items.survey.SurveyItem
import com.ixtatia.mycar.screen.home.items.survey.SurveyViewHolder
import com.ixtatia.mycar.screen.home.items.topitem.TopItemViewHolder
import com.ixtatia.mycar.screen.home.items.vehicleimage.VehicleImageItem
import com.ixtatia.mycar.screen.home.items.vehicleimage.VehicleImageViewHolder
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent

class HomeAdapter(
    val fragment: Fragment,
    val commandQueue: SingleLiveEvent<Command>,
    var viewLifecycleOwner: LifecycleOwner
) : ListAdapter<HomeItem, BaseHomeItemViewHolder>(object :
    DiffUtil.ItemCallback<HomeItem>() {
    /**
     * Identity is the runtime class name alone. An old and a new ShortcutsGroupItem, for example,
     * always count as the same entry, so the list is expected to hold at most one item of each
     * class.
     */
    override fun areItemsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean {
        return oldItem::class.java.name == newItem::class.java.name
    }

    override fun areContentsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean {
        // This relies on HomeItem's equals. If a subclass does not override it, only the identical
        // instance counts as unchanged, and every other item of that class is rebound.
        return oldItem == newItem
    }
}) {

    init {
        // RecyclerView rejects a stable-ids change once the adapter has observers, so it is set in
        // init, before any RecyclerView attaches.
        setHasStableIds(true)
    }

    // Every holder onCreateViewHolder makes is appended and kept here, including ones RecyclerView
    // later drops, so onDetachedFromRecyclerView can reach them all.
    val holders: MutableList<BaseHomeItemViewHolder> = mutableListOf()

    companion object {
        // Values run from 1 to 16 and are all distinct, and they are only used to route items
        // between getItemViewType and onCreateViewHolder.
        const val VIEW_TYPE_CAR_GENERAL_INFO = 1
        const val VIEW_TYPE_VEHICLE_LICENSE_PLATE = 2
        const val VIEW_TYPE_CAR_SHORTCUTS = 3
        const val VIEW_TYPE_CAR_GALLERY = 4
        const val VIEW_TYPE_VEHICLE_STATUS = 5
        const val VIEW_TYPE_APPOINTMENTS = 6
        const val VIEW_TYPE_FAMILY_PANELS = 7
        const val VIEW_TYPE_APP_SWITCHER = 8
        const val VIEW_TYPE_MME_ALERT = 9
        const val VIEW_TYPE_SURVEY_ALERT = 10
        const val VIEW_TYPE_SERVICE_WARNING_TOP = 11
        const val VIEW_TYPE_SERVICE_WARNING_BOTTOM = 12
        const val VIEW_TYPE_PROFILE_NOT_CONNECTED_ALERT = 13
        const val VIEW_TYPE_STOLEN_VEHICLE_HELP = 14
        const val VIEW_TYPE_STOLEN_VEHICLE_HELP_TOP = 15
        const val VIEW_TYPE_DRIVING_MODE = 16
    }

    /**
     * Define internal view type for each item.
     */
    override fun getItemViewType(position: Int): Int {
        // Branches are tested in order and the first matching type wins. Any class not listed
        // falls back to the info type, so it is shown by an InfoItemViewHolder.
        return when (getItem(position)) {
            is InfoItem -> VIEW_TYPE_CAR_GENERAL_INFO
            is LicensePlateItem -> VIEW_TYPE_VEHICLE_LICENSE_PLATE
            is ShortcutsGroupItem -> VIEW_TYPE_CAR_SHORTCUTS
            is VehicleImageItem -> VIEW_TYPE_CAR_GALLERY
            is StatusItem -> VIEW_TYPE_VEHICLE_STATUS
            is AppointmentsItem -> VIEW_TYPE_APPOINTMENTS
            is FamilyPanelsItem -> VIEW_TYPE_FAMILY_PANELS
            is AppSwitcherItem -> VIEW_TYPE_APP_SWITCHER
            is MmeAlertItem -> VIEW_TYPE_MME_ALERT
            is SurveyItem -> VIEW_TYPE_SURVEY_ALERT
            is ServiceWarningTopItem -> VIEW_TYPE_SERVICE_WARNING_TOP
            is ServiceWarningBottomItem -> VIEW_TYPE_SERVICE_WARNING_BOTTOM
            is ProfileAssignmentAlertItem -> VIEW_TYPE_PROFILE_NOT_CONNECTED_ALERT
            is StolenVehicleHelpItem -> VIEW_TYPE_STOLEN_VEHICLE_HELP
            is StolenVehicleHelpTopItem -> VIEW_TYPE_STOLEN_VEHICLE_HELP_TOP
            is DrivingModeItem -> VIEW_TYPE_DRIVING_MODE
            else -> VIEW_TYPE_CAR_GENERAL_INFO // default => info
        }
    }

    override fun getItemId(position: Int): Long {
        // The String hash is an Int widened to Long, so ids stay within the Int range. Every item
        // of one class gets the same id, which matches areItemsTheSame.
        return getItem(position)::class.java.name.hashCode().toLong()
    }

    /**
     * Create the corresponding view holder based on the view type
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHomeItemViewHolder {
        // Both the service-warning-top and the stolen-vehicle-help-top types build a
        // TopItemViewHolder. Only the appointments holder receives the fragment's
        // viewLifecycleOwner as well as the command queue.
        return when (viewType) {
            VIEW_TYPE_CAR_GENERAL_INFO -> InfoItemViewHolder.create(parent)
            VIEW_TYPE_VEHICLE_LICENSE_PLATE -> LicensePlateItemViewHolder.create(parent)
            VIEW_TYPE_CAR_SHORTCUTS -> ShortcutsGroupViewHolder.create(parent, commandQueue)
            VIEW_TYPE_CAR_GALLERY -> VehicleImageViewHolder.create(parent)
            VIEW_TYPE_VEHICLE_STATUS -> StatusItemViewHolder.create(parent, commandQueue)
            VIEW_TYPE_APPOINTMENTS -> AppointmentsItemViewHolder.create(
                parent,
                commandQueue,
                viewLifecycleOwner
            )
            VIEW_TYPE_FAMILY_PANELS -> FamilyPanelsViewHolder.create(parent)
            VIEW_TYPE_APP_SWITCHER -> AppSwitcherViewHolder.create(parent, commandQueue)
            VIEW_TYPE_MME_ALERT -> MmeAlertViewHolder.create(parent, commandQueue)
            VIEW_TYPE_SURVEY_ALERT -> SurveyViewHolder.create(parent, commandQueue)
            VIEW_TYPE_SERVICE_WARNING_TOP -> TopItemViewHolder.create(parent, commandQueue)
            VIEW_TYPE_SERVICE_WARNING_BOTTOM -> ServiceWarningBottomViewHolder.create(parent)
            VIEW_TYPE_PROFILE_NOT_CONNECTED_ALERT -> ProfileAssignmentAlertViewHolder.create(
                parent,
                commandQueue
            )
            VIEW_TYPE_STOLEN_VEHICLE_HELP -> StolenVehicleHelpViewHolder.create(
                parent,
                commandQueue
            )
            VIEW_TYPE_STOLEN_VEHICLE_HELP_TOP -> TopItemViewHolder.create(parent, commandQueue)
            VIEW_TYPE_DRIVING_MODE -> DrivingModeItemViewHolder.create(parent, commandQueue)
            else -> InfoItemViewHolder.create(parent) // default => info
        }.apply {
            // apply returns the holder itself, so it is recorded here and then handed back to
            // RecyclerView.
            holders.add(this)
        }
    }

    /**
     * Bind data to the views
     */
    override fun onBindViewHolder(holder: BaseHomeItemViewHolder, position: Int) {
        val item = getItem(position)
        // The holder's bind takes care of moving its LiveData observers from the previously shown
        // item to this one.
        holder.bind(item)
    }

    override fun onViewRecycled(holder: BaseHomeItemViewHolder) {
        super.onViewRecycled(holder)
        // Detaching here keeps a holder waiting in the recycled pool from reacting to changes in
        // the item it last showed.
        holder.onViewRecycled()
    }

    /**
     * Called by RecyclerView when it stops observing this View Adapter.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Moving each holder to DESTROYED removes any LiveData observers still registered against
        // it, including those of holders that are not currently on screen.
        holders.forEach { viewHolder ->
            viewHolder.stopItemLifecycle()
        }
    }
}
