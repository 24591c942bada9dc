/*
 * Lists the kinds of failure that map engine initialization can report.
 */
package com.ixtatia.ris.enterprise.mymap.map.abstraction

enum class MapInitError {
    MISC, CACHE, TECHNICAL
}
