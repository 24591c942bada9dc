/*
 * Wraps a rating id string; equality compares that string alone.
 */
package com.rallerio.mmcharge.common.customerFeedback

data class RatingId(val id: String)
