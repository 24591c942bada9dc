/*
 * Common open base type for every row in the software update list.
 */
package com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.adapter

open class BaseSoftwareUpdateItem
