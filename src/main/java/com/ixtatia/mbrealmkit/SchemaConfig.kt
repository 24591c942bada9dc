package com.ixtatia.mbrealmkit

/**
 * What a kit's Realm holds: its file name, its schema version and the Realm modules that name its
 * model classes. A schema version change wipes the stored data.
 */
data class SchemaConfig(
    val name: String,
    val schemaVersion: Long,
    val modules: List<Any>
)
