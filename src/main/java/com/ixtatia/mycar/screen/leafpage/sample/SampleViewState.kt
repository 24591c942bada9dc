/*
 * Holds the text the sample dialog shows, empty by default.
 */
package com.ixtatia.mycar.screen.leafpage.sample

data class SampleViewState(val sampleText: String = "")
