/*
 * List helpers that match any of several ids and join items with blank lines.
 */
package com.ixtatia.mycar.shared.extension

fun List<Int>.containsAnyOf(vararg id: Int): Boolean {
    // An empty vararg gives false, while listOf(1, 2).containsAnyOf(2, 5) gives true.
    return intersect(id.toList()).isNotEmpty()
}

fun List<*>.joinToStringWithLine() = joinToString(DOUBLE_LINE)

private const val DOUBLE_LINE = "\n\n"
