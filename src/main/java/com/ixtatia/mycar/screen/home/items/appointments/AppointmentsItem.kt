/*
 * Wraps an AppointmentsItemRepository as a home tile, sharing the repository's own LiveData
 * objects so observers see its updates directly, and calls initData once on construction.
 */
package com.ixtatia.mycar.screen.home.items.appointments

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.home.items.appointments.model.Appointment

data class AppointmentsItem(
    val appointmentsItemRepository: AppointmentsItemRepository
) : HomeItem() {
    override val repo = appointmentsItemRepository
    override val featureEnabled = repo.featureEnabled
    override val contentsLoaded = repo.contentsLoaded
    val appointments: MutableLiveData<List<Appointment>> = repo.appointments

    init {
        repo.initData()
    }
}
