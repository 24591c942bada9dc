/*
 * Holds a charging point's optional contact details and turns them into display text whose phone
 * line starts a dial intent when tapped. The text is rebuilt on every read, so the span is never
 * stored or serialized.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import com.ixtatia.ris.enterprise.shared.utils.startDialIntent
import java.io.Serializable

data class ChargingPointContact(val name: String?,
                                val phone: String?,
                                val mail: String?,
                                val website: String?) : Serializable {

    val text: SpannableString?
        get() {
        if (name != null) {
            val buffer = StringBuilder(name)
            var indexStart = 0
            var indexEnd = 0
            var phoneForIntent: String? = null
            // Example: name "A" and phone "12" give buffer "A\n12", indexStart 1 and indexEnd 4,
            // so the span covers the newline plus the number.
            phone?.let { phone ->
                indexStart = buffer.length
                indexEnd = buffer.length + phone.length + 1
                phoneForIntent = phone
                buffer.append("\n" + phone)
            }

            // Mail and website are appended after the phone, so the span indices computed above
            // stay valid.
            mail?.let { mail ->
                buffer.append("\n" + mail)
            }

            website?.let { website ->
                buffer.append("\n" + website)
            }

            // Make the phone number line clickable to open the dialer
            if (indexEnd - indexStart > 0) {
                // phoneForIntent is non-null here, because indexEnd exceeds indexStart only after
                // the phone branch assigned it.
                val span = SimpleClickableSpan {
                    view -> view.context.startDialIntent(phoneForIntent!!)
                }

                val text = SpannableString(buffer)
                text.setSpan(span, indexStart, indexEnd, SPAN_EXCLUSIVE_EXCLUSIVE)
                return text
            }
            return SpannableString(buffer)
        }
        // A null name yields null even when phone, mail or website are set.
        return null
    }
}
