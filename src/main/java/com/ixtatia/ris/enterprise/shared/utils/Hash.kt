/*
 * Builds hash codes by chaining. Start from initHash(), which is 0, and call addHash or addHash0
 * once per field; each step multiplies the running value by MULTIPLIER and adds the field's hash.
 * Long values fold their high 32 bits into the low ones with xor, and Float values add their raw
 * bits. Arrays add a content hash, so arrays with equal elements hash alike. The nullable
 * overloads add 0 for null. Field order changes the result, and Int overflow wraps silently.
 */
package com.ixtatia.ris.enterprise.shared.utils

/**
 * With 31, initHash().addHash(1).addHash(2) gives 31 * 0 + 1 = 1, then 31 * 1 + 2 = 33, while
 * adding 2 before 1 gives 31 * 2 + 1 = 63. addHash(5L) adds 5, because 5 ushr 32 is 0 and 5 xor 0
 * is 5.
 */
const val MULTIPLIER = 31

/**
 * @suppress
 */
fun initHash(): Int = 0

/**
 * @suppress
 */
fun Int.addHash(value: Byte): Int = (MULTIPLIER * this) + value

/**
 * @suppress
 */
fun Int.addHash(value: Short): Int = (MULTIPLIER * this) + value

/**
 * @suppress
 */
fun Int.addHash(value: Int): Int = (MULTIPLIER * this) + value

/**
 * @suppress
 */
fun Int.addHash(value: Long): Int = (MULTIPLIER * this) + (value xor (value ushr 32)).toInt()

/**
 * @suppress
 */
fun Int.addHash(value: Float): Int = (MULTIPLIER * this) + value.toBits()

/**
 * @suppress
 */
fun Int.addHash(value: Double): Int = (MULTIPLIER * this) + value.hashCode()

/**
 * @suppress
 */
fun Int.addHash(value: ByteArray): Int = (MULTIPLIER * this) + value.contentHashCode()

/**
 * @suppress
 */
fun Int.addHash(value: ShortArray): Int = (MULTIPLIER * this) + value.contentHashCode()

/**
 * @suppress
 */
fun Int.addHash(value: IntArray): Int = (MULTIPLIER * this) + value.contentHashCode()

/**
 * @suppress
 */
fun Int.addHash(value: LongArray): Int = (MULTIPLIER * this) + value.contentHashCode()

/**
 * @suppress
 */
fun Int.addHash(value: FloatArray): Int = (MULTIPLIER * this) + value.contentHashCode()

/**
 * @suppress
 */
fun Int.addHash(value: DoubleArray): Int = (MULTIPLIER * this) + value.contentHashCode()

/**
 * @suppress
 */
fun Int.addHash(value: Array<Any>): Int = (MULTIPLIER * this) + value.contentHashCode()

/**
 * @suppress
 */
fun Int.addHash(value: Any): Int = (MULTIPLIER * this) + value.hashCode()

/**
 * @suppress
 */
fun Int.addHash(value: Byte?): Int = (MULTIPLIER * this) + (value?.toInt()?:0)

/**
 * @suppress
 */
fun Int.addHash(value: Short?): Int = (MULTIPLIER * this) + (value?.toInt()?:0)

/**
 * @suppress
 */
fun Int.addHash(value: Int?): Int = (MULTIPLIER * this) + (value?:0)

/**
 * @suppress
 */
fun Int.addHash0(value: Long?): Int = (MULTIPLIER * this) + (value?.let { (it xor (it ushr 32)).toInt() }?:0)

/**
 * @suppress
 */
fun Int.addHash0(value: Float?): Int = (MULTIPLIER * this) + (value?.let { it.toBits() }?:0)

/**
 * @suppress
 */
fun Int.addHash0(value: Double?): Int = (MULTIPLIER * this) + (value?.hashCode()?:0)

/**
 * @suppress
 */
fun Int.addHash0(value: ByteArray?): Int = (MULTIPLIER * this) + (value?.contentHashCode()?:0)

/**
 * @suppress
 */
fun Int.addHash0(value: ShortArray?): Int = (MULTIPLIER * this) + (value?.contentHashCode()?:0)

/**
 * @suppress
 */
fun Int.addHash0(value: IntArray?): Int = (MULTIPLIER * this) + (value?.contentHashCode()?:0)

/**
 * @suppress
 */
fun Int.addHash0(value: LongArray?): Int = (MULTIPLIER * this) + (value?.contentHashCode()?:0)

/**
 * @suppress
 */
fun Int.addHash0(value: FloatArray?): Int = (MULTIPLIER * this) + (value?.contentHashCode()?:0)

/**
 * @suppress
 */
fun Int.addHash0(value: DoubleArray?): Int = (MULTIPLIER * this) + (value?.contentHashCode()?:0)

/**
 * @suppress
 */
fun Int.addHash0(value: Array<Any>?): Int = (MULTIPLIER * this) + (value?.contentHashCode()?:0)

/**
 * @suppress
 */
fun Int.addHash0(value: Any?): Int = (MULTIPLIER * this) + (value?.hashCode()?:0)
