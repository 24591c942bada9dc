/*
 * Stand-in for Realm's Java library: JSON helpers of the generated proxies. Binary values come as
 * Base64 text.
 */
package io.realm.internal.android;

import java.util.Base64;

public class JsonUtils {
    public static byte[] stringToBytes(String str) {
        if (str == null || str.isEmpty()) {
            return new byte[0];
        }
        return Base64.getMimeDecoder().decode(str);
    }
}
