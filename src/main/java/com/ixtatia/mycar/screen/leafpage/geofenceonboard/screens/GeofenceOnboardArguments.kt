package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import java.io.Serializable

private const val ARG_AREA = "ARG_AREA"
private const val ARG_ITEM = "ARG_ITEM"

/**
 * Keeps the area that a page is about, and the item of it that the page shows, in the page's
 * arguments, so that a page the system recreates (e.g. after a rotation) still has them. Callbacks
 * can't be kept there; a recreated page has none.
 */
internal fun Fragment.keepArea(area: GeofenceOnboardModel, item: Serializable? = null) {
    arguments = Bundle().apply {
        putSerializable(ARG_AREA, area)
        putSerializable(ARG_ITEM, item)
    }
}

/** The area kept by [keepArea]. */
internal val Fragment.keptArea get() = requireArguments().getSerializable(ARG_AREA) as GeofenceOnboardModel

/** The item kept by [keepArea]. */
@Suppress("UNCHECKED_CAST")
internal fun <T : Serializable?> Fragment.keptItem() = requireArguments().getSerializable(ARG_ITEM) as T
