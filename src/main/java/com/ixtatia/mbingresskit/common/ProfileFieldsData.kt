/*
 * Per field type, says whether users of a country must fill it, may fill it, or do not see it.
 * Defaults give an empty list.
 */
package com.ixtatia.mbingresskit.common

/**
 * Which profile fields the users of a country and language fill in, and how.
 */
data class ProfileFieldsData(
    val customerDataFields: List<ProfileField> = emptyList()
)

/**
 * Usage is OPTIONAL unless given. fieldType may be null.
 */
data class ProfileField(
    val fieldType: ProfileFieldType? = null,
    val fieldUsage: ProfileFieldUsage = ProfileFieldUsage.OPTIONAL
)

enum class ProfileFieldUsage {
    MANDATORY,
    OPTIONAL,
    INVISIBLE
}

enum class ProfileFieldType {
    SALUTATION,
    TITLE,
    FIRST_NAME,
    LAST_NAME,
    BIRTHDAY,
    EMAIL,
    MOBILE_PHONE,
    LANDLINE_PHONE,
    ADDRESS_STREET,
    ADDRESS_HOUSE_NUMBER,
    ADDRESS_ZIP_CODE,
    ADDRESS_CITY,
    TAX_NUMBER,
    CONTACT_BY_PHONE,
    CONTACT_BY_LETTER,
    CONTACT_BY_MAIL,
    CONTACT_BY_SMS
}
