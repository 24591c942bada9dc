/*
 * Supplies optional error text that overrides an HTTP exception's own message.
 */
package com.rallerio.mmcharge.backend.error

interface CustomErrorMessage {

    val customErrorMessage: String?
}
