/*
 * Provides stepping over a Double range, because the standard step works only on integral
 * progressions.
 */
package com.ixtatia.mycar.shared.extension

/**
 * Replacement for range step provided by kotlin library for range<Double>
 */
public infix fun ClosedRange<Double>.step(step: Double): Iterable<Double> {
    require(start.isFinite())
    require(endInclusive.isFinite())
    require(step > 0.0) { "Step must be positive, was: $step." }

    return generateSequence(start) { previous ->
        if (previous == Double.POSITIVE_INFINITY) return@generateSequence null
        val next = previous + step
        // Each value is the previous one plus step, and the sequence stops at the first value
        // above endInclusive. For example, (0.0..1.0) step 0.25 gives 0.0, 0.25, 0.5, 0.75 and
        // 1.0.
        if (next > endInclusive) null else next
    }.asIterable()
}
