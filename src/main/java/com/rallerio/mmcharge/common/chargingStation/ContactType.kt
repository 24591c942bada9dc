/*
 * Categories for a charging station contact, with Other as catch-all.
 */
package com.rallerio.mmcharge.common.chargingStation

enum class ContactType {
    Technical,
    Commercial,
    Hotline,
    Operator,
    Other
}
