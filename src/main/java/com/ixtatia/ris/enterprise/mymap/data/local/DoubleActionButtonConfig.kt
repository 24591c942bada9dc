/*
 * Holds the text and click actions for a two-button control, exposing each label as a LiveData
 * resource id that the loading flags blank and restore.
 */
package com.ixtatia.ris.enterprise.mymap.data.local

import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.shared.R

class DoubleActionButtonConfig(
    @StringRes textSec: Int,
    @StringRes textPrime: Int,
    private val onClickSec: (() -> Unit)? = null,
    private val onClickPrim: (() -> Unit)? = null
) : BaseObservable() {
    val secondTextRes = NonNullableLiveData(textSec)
    val primaryTextRes = NonNullableLiveData(textPrime)
    /**
     * Setting true stashes the current label and shows the empty string; setting false restores
     * the stash, so a label changed while loading is replaced by the one stashed when loading
     * began.
     */
    val isSecondLoading = NonNullableLiveData(false, { isLoading ->
        if (isLoading) {
            cachedSecTextRes = secondTextRes.value
            secondTextRes.value = R.string.empty_string
        } else {
            secondTextRes.value = cachedSecTextRes
        }
    })
    val isPrimaryLoading = NonNullableLiveData(false, { isLoading ->
        if (isLoading) {
            cachedPrimeTextRes = primaryTextRes.value
            primaryTextRes.value = R.string.empty_string
        } else {
            primaryTextRes.value = cachedPrimeTextRes
        }
    })
    private var cachedSecTextRes = textSec
    private var cachedPrimeTextRes = textPrime
    fun onClickSec() = onClickSec?.invoke()
    fun onClickPrim() = onClickPrim?.invoke()
}
