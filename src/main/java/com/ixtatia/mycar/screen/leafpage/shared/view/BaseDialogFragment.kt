package com.ixtatia.mycar.screen.leafpage.shared.view

/**
 * Argument key for the leaf page animation type.
 */
const val LEAF_PAGE_ANIMATION_TYPE = "animationType"

/**
 * Argument key marking a leaf page as shown as a sub leaf page.
 */
const val LEAF_PAGE_AS_SUB_PAGE = "asSubLeafPage"

/**
 * Argument key for the leaf page header type.
 */
const val LEAF_PAGE_HEADER_TYPE = "headerType"
