/*
 * Declares a contract for anything that supplies the fragment shown as search content.
 */
package com.ixtatia.ris.enterprise.mymap.features.search

import androidx.fragment.app.Fragment

interface Search {

    fun getContentFragment(): Fragment
}
