/*
 * Name, iv and tag values for one picture entry.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures

class XmlPicture (val name: String, val iv: String, val tag: String)
