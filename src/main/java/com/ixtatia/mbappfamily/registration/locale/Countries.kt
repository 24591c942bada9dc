package com.ixtatia.mbappfamily.registration.locale

import android.content.Context
import com.google.gson.Gson
import com.ixtatia.mbingresskit.common.Countries

private const val COUNTRIES_ASSET = "mbappfamily_countries.json"

/** The countries and languages that ship with the app, for when the user service can't list them. */
internal fun readCountries(context: Context): Countries =
    context.assets.open(COUNTRIES_ASSET).bufferedReader().use { Gson().fromJson(it, Countries::class.java) }
