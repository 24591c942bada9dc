package com.ixtatia.mycar.screen.leafpage.damagepictures

import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList

/**
 * Nodes that are not Elements, such as text or comments, are skipped, so the result can be shorter
 * than length.
 */
inline fun <R> NodeList.map(transform: (Element) -> R): List<R> =
    (0 until this.length)
        .mapNotNull { item(it) as? Element }
        .map { transform(it) }
