/*
 * Holds one button's label and click action. While isPrimaryLoading is true, the label is replaced
 * by an empty string, and the cached label is restored when it turns false.
 */
package com.ixtatia.ris.enterprise.mymap.data.local

import androidx.databinding.BaseObservable
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.shared.R

class SimpleActionButtonConfig(
    textPrime: Int,
    private val onClickPrim: (() -> Unit)? = null,
) : BaseObservable() {

    val primaryTextRes = NonNullableLiveData(textPrime)

    // While loading the label is blanked out and restored afterwards
    val isPrimaryLoading = NonNullableLiveData(false) {
        if (it) {
            cachedPrimeTextRes = primaryTextRes.value
            primaryTextRes.value = R.string.empty_string
        } else {
            primaryTextRes.value = cachedPrimeTextRes
        }
    }

    private var cachedPrimeTextRes = textPrime
    /**
     * Does nothing if no click action was given.
     */
    fun onClickPrim() = onClickPrim?.invoke()
}
