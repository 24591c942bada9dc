package com.ixtatia.mycar.screen.leafpage.damagepictures

import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import java.io.InputStream
import javax.xml.parsers.DocumentBuilderFactory

/**
 * Nodes that are not Elements, such as text or comments, are skipped, so the result can be shorter
 * than length.
 */
inline fun <R> NodeList.map(transform: (Element) -> R): List<R> =
    (0 until this.length)
        .mapNotNull { item(it) as? Element }
        .map { transform(it) }

/**
 * Reads the pictures' XML description that comes with the downloaded damage pictures archive.
 */
class XmlUtils {

    fun getDocument(inputStream: InputStream): Document =
        inputStream.use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }

    /**
     * The text of the first element named [tag] below [element]; empty when there is none.
     */
    fun getNodeValue(element: Element, tag: String): String =
        element.getElementsByTagName(tag).item(0)?.textContent?.trim() ?: ""
}
