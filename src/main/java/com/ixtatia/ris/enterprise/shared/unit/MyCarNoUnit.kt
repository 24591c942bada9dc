/*
 * Marks a unitless value with a single INSTANCE enum constant.
 */
package com.ixtatia.ris.enterprise.shared.unit

enum class MyCarNoUnit {
    INSTANCE
}
