/*
 * Marker item that the adapter turns into the header row.
 */
package com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.adapter

class SoftwareUpdateItemHeader: BaseSoftwareUpdateItem()
