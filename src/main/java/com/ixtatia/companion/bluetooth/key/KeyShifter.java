/*
 * Doubles or halves a hex number with a one-bit BigInteger shift.
 */
package com.ixtatia.companion.bluetooth.key;

import java.math.BigInteger;

public class KeyShifter {
    /**
     * The result is lowercase and unpadded, and it can gain a digit: "80" becomes "100".
     */
    public String left(String hexNumber) {
        BigInteger bi = new BigInteger(hexNumber, 16);
        bi = bi.shiftLeft(1);
        return bi.toString(16);
    }

    public String right(String hexNumber, int originDigits) {
        BigInteger bi = new BigInteger(hexNumber, 16);
        bi = bi.shiftRight(1);
        String hexStr = bi.toString(16);
        // Restores the leading zeros the shift drops. For example, right("0100", 4) gives 0x100 >>
        // 1 = 0x80, which is "80", padded to "0080".
        while (hexStr.length() < originDigits) {
            hexStr = "0" + hexStr;
        }

        return hexStr.toUpperCase();
    }
}
