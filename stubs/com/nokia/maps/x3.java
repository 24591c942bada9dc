// Stand-in for the HERE map SDK's engine internals (not served by a registry): argument checks.
package com.nokia.maps;

public final class x3 {
    private x3() {}

    /** Throws IllegalArgumentException with the message when the value is null. */
    public static void a(Object value, String message) {
        if (value == null) throw new IllegalArgumentException(message);
    }
}
