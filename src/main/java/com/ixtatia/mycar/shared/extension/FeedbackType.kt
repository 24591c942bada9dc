/*
 * Two feedback outcomes: a success and an error.
 */
package com.ixtatia.mycar.shared.extension

enum class FeedbackType {
    SUCCESS,
    ERROR
}
