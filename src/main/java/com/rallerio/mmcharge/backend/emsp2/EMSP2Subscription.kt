package com.rallerio.mmcharge.backend.emsp2

/**
 * Subscription keys of the EMSP2 API, by a part of the base URL they belong to. None ships with
 * the app: a key is added here by whoever has one, and without one no key header is sent.
 */
object EMSP2Subscription {
    val keys: HashMap<String, String> = HashMap()
}
