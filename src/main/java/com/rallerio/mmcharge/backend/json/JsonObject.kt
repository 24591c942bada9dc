/*
 * Marker annotation for classes, kept at runtime so that reflection can see it.
 */
package com.rallerio.mmcharge.backend.json

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class JsonObject
