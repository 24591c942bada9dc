/*
 * Describes one calendar appointment row in a dynamic recycler list. The constructor fields are
 * fixed display data, while four LiveData fields created in the body hold state that other code
 * can update after the item exists. Identity comes from the event id alone, and the content hash
 * combines the display fields. An edited title or time for the same event therefore yields the
 * same identifier with a different content hash.
 */
package com.ixtatia.mycar.screen.home.items.appointments.items.singleappointment

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.sendtocar.SendToCarWaypoint
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

data class SingleAppointmentItem(
        val title: String,
        val location: String,
        val utcStart: Long,
        val utcEnd: Long,
        val allDay: Boolean,
        val use24hFormat: Boolean,
        val eventId: String,
        val fullLocation: String?,
        val onShowLocationClicked: (String, GeoCoordinate) -> Unit
) : DynamicRecyclerItem() {
    val wayPoint: MutableLiveData<SendToCarWaypoint> = MutableLiveData(null)
    val hasLocation = NonNullableLiveData(false)
    val loading = NonNullableLiveData(false)
    val sendingToCar = NonNullableLiveData(false)

    override fun createViewBinder(): SingleAppointmentViewBinder {
        return SingleAppointmentViewBinder()
    }

    override fun getIdentifier(): Int {
        return eventId.hashCode()
    }

    /**
     * eventId, fullLocation, the callback and the LiveData fields are left out, so a change to
     * them alone leaves this hash unchanged. The generated data-class equals does compare the
     * callback, so two items built with different lambdas are unequal even when their hashes
     * match.
     */
    override fun contentHash(): Int {
        return initHash()
                .addHash(title)
                .addHash(location)
                .addHash(utcStart)
                .addHash(utcEnd)
                .addHash(allDay)
                .addHash(use24hFormat)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_single_appointment
    }
}
