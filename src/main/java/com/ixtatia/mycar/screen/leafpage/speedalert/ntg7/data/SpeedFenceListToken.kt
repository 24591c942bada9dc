package com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.data

import com.ixtatia.mbcarkit.business.model.speedfence.SpeedFence
import com.google.gson.reflect.TypeToken

/*
    used to enforce the correct type e.g. for parsing with Gson
 */
internal class SpeedFenceListToken :
        TypeToken<List<SpeedFence>>()
