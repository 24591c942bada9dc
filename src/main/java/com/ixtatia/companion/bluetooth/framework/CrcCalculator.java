package com.ixtatia.companion.bluetooth.framework;

/**
 * The 15-bit CRC of the head unit frames: most significant bit first, no reflection, no final XOR.
 * The frame code passes polynomial 0x4599 and start value 0, which is CRC-15/CAN.
 */
class CrcCalculator {

    static int computeCrc(byte[] data, int initial, int polynomial) {
        int crc = initial & 0x7FFF;
        for (byte b : data) {
            for (int bit = 7; bit >= 0; bit--) {
                boolean feedback = (((b >> bit) & 1) ^ ((crc >> 14) & 1)) != 0;
                crc = (crc << 1) & 0x7FFF;
                if (feedback) {
                    crc ^= polynomial;
                }
            }
        }
        return crc;
    }
}
