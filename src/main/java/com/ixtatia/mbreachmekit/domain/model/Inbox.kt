/*
 * A loaded list of messages, wrapped as one result.
 */
package com.ixtatia.mbreachmekit.domain.model

data class Inbox(val messages: List<Message>)
