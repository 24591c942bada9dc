/*
 * A value in one of three states: valid data, invalid, or no value.
 */
package com.ixtatia.mycar.shared.extension

sealed class DataProperty<T> {
    class Valid<T>(val data: T) : DataProperty<T>()
    class Invalid<T> : DataProperty<T>()
    class NoValue<T> : DataProperty<T>()
}
