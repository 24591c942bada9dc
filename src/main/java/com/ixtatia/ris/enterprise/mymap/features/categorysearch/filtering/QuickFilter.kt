/*
 * Base for selectable filters labelled by a string resource id.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering

abstract class QuickFilter(val nameStringRes: Int, var isSelected: Boolean = false)
