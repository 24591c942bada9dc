/*
 * Checks the message framing codec end to end: encodeMessage wraps a string in a header and a CRC,
 * and decodeFrame turns the bytes back into keyed values. The tests compare exact bytes and
 * byte-based lengths, and check the frames decodeFrame rejects. All of them share the one codec
 * from getInstance.
 */
package com.ixtatia.companion.bluetooth.framework

import android.app.Application
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageFrameCodecTest {

    private val codec = MessageFrameCodec.getInstance()

    /**
     * Keeps the low eight bits of each int, so 0xFF becomes the byte -1 and frames can be written
     * in hex as they appear on the wire.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun `a message is framed with start, length, transaction id and CRC-15 and unframed again`() {
        // Expected layout: start 0xFF 0x05, length 0x0004 for the four payload bytes, transaction
        // ID 0x1234 high byte first, the payload, then two CRC bytes.
        val frame = codec.encodeMessage("<a/>", 0x1234)

        // CRC-15/CAN (polynomial 0x4599) over the header and payload
        assertArrayEquals(bytes(0xFF, 0x05, 0x00, 0x04, 0x12, 0x34, '<'.code, 'a'.code, '/'.code, '>'.code, 0x52, 0x28), frame)
        val decoded = codec.decodeFrame(frame)
        assertEquals("<a/>", decoded.getString("messageString"))
        assertEquals(0x1234, decoded.getInt("transactionID"))
        assertEquals(4, decoded.getInt("MessageLength"))
        assertTrue(decoded.getBoolean("CheckSumResult"))
    }

    @Test
    fun `a message with non-ASCII text is framed with its length in bytes`() {
        val frame = codec.encodeMessage("<poi name=\"Köln\"/>", 2)

        assertEquals(0x00, frame[2].toInt())
        // The text has 18 characters, but ö takes two bytes in UTF-8, so the length field reads
        // 19.
        assertEquals(19, frame[3].toInt())
        assertEquals("<poi name=\"Köln\"/>", codec.decodeFrame(frame).getString("messageString"))
    }

    @Test
    fun `frames with a wrong CRC, start or length are dropped, and an acknowledgement reads as its number`() {
        val frame = codec.encodeMessage("<a/>", 1)

        // Index 7 is the payload's 'a', so the CRC no longer matches and no message is read.
        assertFalse(codec.decodeFrame(frame.copyOf().also { it[7] = 'b'.code.toByte() }).containsKey("messageString"))
        assertFalse(codec.decodeFrame(frame.copyOf().also { it[0] = 0xFE.toByte() }).containsKey("messageString"))
        // A frame cut short by one CRC byte decodes to an empty result, not merely one without a
        // message.
        assertTrue(codec.decodeFrame(frame.copyOf(frame.size - 1)).isEmpty)
        // the secondary start 0x0006 is taken as well
        val secondary = bytes(0x00, 0x06, 0x00, 0x01, 0x00, 0x4D, 0x01)
        val crc = CrcCalculator.computeCrc(secondary, 0, 0x4599)
        // The CRC is appended high byte first, as in the encoded frame; the one-byte payload 0x01
        // comes back as the string "1".
        val decoded = codec.decodeFrame(secondary + bytes(crc shr 8, crc and 0xFF))
        assertEquals("1", decoded.getString("messageString"))
        assertEquals(0x4D, decoded.getInt("transactionID"))
    }
}
