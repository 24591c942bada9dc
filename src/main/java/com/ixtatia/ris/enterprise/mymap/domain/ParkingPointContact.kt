/*
 * Holds a parking point's name and fetched details and turns them into display text for a contact
 * block. Each read of text builds a new spannable: the name line first, then one line per phone,
 * email or website contact in list order. Phone numbers and websites get tap handlers. Nothing is
 * cached between reads.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

import com.ixtatia.mmparkinglib.offstreet.network.response.ParkingDetails
import com.ixtatia.ris.enterprise.shared.utils.startDialIntent

import java.io.Serializable
import java.net.URLDecoder

data class ParkingPointContact(
    val name: String?,
    val parkingDetails: ParkingDetails?
) : Serializable {
    /**
     * Contact type values are matched exactly and case-sensitively; a contact of any other type is
     * skipped by the when below.
     */
    private val phone = "phone"
    private val email = "email"
    private val website = "website"
    /**
     * The builder is a property and is never cleared. Each getText call builds its text in a
     * fresh builder of its own.
     */
    @Transient
    val result = SpannableStringBuilder()

    val text: SpannableString?
        get() {
        val result = SpannableStringBuilder()
        if (name != null) {
            result.append(
                name + "\n"
            )
        }
        parkingDetails?.let { parkingDetails ->
            parkingDetails.contacts?.let {
                for (contact in it) {
                    when {
                        contact.type.equals(phone) -> {
                            contact.value?.let { number ->
                                result.append("\n$number")
                                val callParkingSpan =
                                    ParkingClickableSpan { view -> view.context.startDialIntent(number) }
                                // The span runs from the number's first occurrence to the current
                                // end, so it covers the line just appended; tapping it opens the
                                // dialer with that number.
                                result.setSpan(callParkingSpan, result.indexOf(number), result.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                        // Email lines are plain text with no tap action.
                        contact.type.equals(email) -> {
                            contact.value?.let { email ->
                                result.append("\n$email")
                            }
                        }
                        contact.type.equals(website) -> {
                            contact.value?.let { url ->
                                val destinationURL = URLDecoder.decode(url, UTF_8_ENCODING)
                                // The URL is percent-decoded first, so the shown text and the
                                // opened address are the same string; a value containing %20 shows
                                // and opens with a space.
                                result.append("\n$destinationURL")
                                val span =
                                    ParkingClickableSpan { view -> view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(destinationURL))) }
                                result.setSpan(span, result.indexOf(destinationURL), result.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                    }
                }
            }
        }
        // Example: name "Garage" and one phone "123" give "Garage", a blank line, then "123". No
        // name and no usable contacts give null rather than an empty string.
        return if (result.isEmpty()) null else SpannableString.valueOf(result)
    }

    companion object {
        private const val UTF_8_ENCODING = "UTF-8"
    }
}
