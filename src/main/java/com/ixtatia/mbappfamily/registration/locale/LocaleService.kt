package com.ixtatia.mbappfamily.registration.locale

import com.ixtatia.mbappfamily.app.Region
import com.ixtatia.mbappfamily.registration.locale.model.LocaleModel
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

interface LocaleService {

    fun loadCountries(region: Region): FutureTask<List<LocaleModel>, ResponseError<out RequestError>>
    /**
     * May return null. The JSON implementation returns an empty list instead.
     */
    fun loadLanguagesForCountry(countryCode: String): List<LocaleModel>?
    /**
     * Returns true if country is in list of NatCon countries
     * @param countryCode String
     * @return Boolean
     */
    fun isNatconCountry(countryCode: String) : Boolean
}
