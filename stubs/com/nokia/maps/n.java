// Stand-in for the HERE map SDK's engine internals (not served by a registry): the usage counters that the engine
// reports (not rebuilt: it keeps only the number of events).
package com.nokia.maps;

public final class n {
    private static final n INSTANCE = new n();
    private int events;

    private n() {}

    public static n a() { return INSTANCE; }

    public synchronized void a(boolean online, boolean success, int count, boolean subsequent, boolean cancelled) { events++; }

    public synchronized int b() { return events; }
}
