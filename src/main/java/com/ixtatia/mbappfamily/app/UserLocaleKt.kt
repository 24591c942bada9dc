/*
 * String and platform Locale conversions for UserLocale; format puts the language first, so
 * UserLocale("DE", "de").format() gives "de-DE", which the string constructor parses back.
 */
@file:JvmName("UserLocaleKt")

package com.ixtatia.mbappfamily.app

import java.util.Locale

fun UserLocale.format(): String = format("-")

fun UserLocale.format(separator: String): String = formatToLocale(countryCode, languageCode, separator)

fun UserLocale.toSystemLocale(): Locale = Locale(languageCode, countryCode)

private fun formatToLocale(
    countryCode: String,
    languageCode: String,
    separator: String = "-"
): String = StringBuilder().apply {
    append(languageCode)
    append(separator)
    append(countryCode)
}.toString()
