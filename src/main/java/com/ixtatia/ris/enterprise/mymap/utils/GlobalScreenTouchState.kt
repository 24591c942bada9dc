package com.ixtatia.ris.enterprise.mymap.utils

import android.view.MotionEvent
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData

object GlobalScreenTouchState {
    val state = NonNullableLiveData<Boolean>(false)

    fun setStateByMotionEvent(event: MotionEvent) {
        // Only ACTION_UP and ACTION_CANCEL report false; every other action, including moves, reports true.
        state.value = (event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL)
    }
}
