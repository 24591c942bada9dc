/*
 * Holds optional UserPreferences; with no annotation, Gson uses the property name as key.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

class ExtensionContent {
    var userPreferences: UserPreferences? = null
}
