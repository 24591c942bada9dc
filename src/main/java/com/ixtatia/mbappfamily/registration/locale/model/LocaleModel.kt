package com.ixtatia.mbappfamily.registration.locale.model

import com.ixtatia.mbappfamily.views.ModelNumberPicker

/** A country (code "DE") or a language of a country (code "de-DE") with its display name. */
data class LocaleModel(val code: String, val name: String) : ModelNumberPicker.Pickable {
    override val displayValue: String
        get() = name
}
