/*
 * Builds FullErrorViewModel with a string provider over the application resources and the given
 * error.
 */
package com.ixtatia.mbrs.sendtocar.error

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbrs.sendtocar.model.SendToCarError

class FullErrorViewModelFactory(private val context: Context, private val error: SendToCarError) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        val provider: StringProvider = AndroidStringProvider(context.applicationContext.resources)
        // modelClass is not checked, so this factory fits only requests for FullErrorViewModel,
        // which is what FullErrorFragment makes.
        return FullErrorViewModel(provider, error) as T
    }
}
