/*
 * Gives fragments and toolbar activities a one-call way to get a ViewModel of a reified type,
 * scoped to that owner.
 */
package com.ixtatia.mbreachmekit.utils.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbuikit.components.activities.MBToolbarActivity

inline fun <reified T : ViewModel> Fragment.viewModel(): T =
    ViewModelProvider(this).get(T::class.java)

/**
 * T is bound to the activity's second type argument, so only that activity's own ViewModel type
 * can be requested.
 */
inline fun <reified T : ViewModel> MBToolbarActivity<*, T>.viewModel(): T =
    ViewModelProvider(this).get(T::class.java)
