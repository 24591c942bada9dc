package com.rallerio.mmcharge.backend.emsp1

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.rallerio.mmcharge.backend.emsp1.model.generic.EMSP1Response

/**
 * EMSP1 api returns an 422 Error with the inner code 311
 * if the backend request is called without an active charging session.
 */
fun Throwable.isEMSP1NoActiveChargingSessionError(emsp1Response: EMSP1Response?) =
    this is HttpException && code() == 422 && emsp1Response?.code == "311"
