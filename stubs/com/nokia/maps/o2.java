// Stand-in for the HERE map SDK's engine internals (not served by a registry): the public API classes whose engine
// objects have been set up.
package com.nokia.maps;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class o2 {
    private static final Set<Class<?>> LOADED = new CopyOnWriteArraySet<>();

    private o2() {}

    public static void a(Class<?> apiClass) { LOADED.add(apiClass); }

    public static boolean b(Class<?> apiClass) { return LOADED.contains(apiClass); }
}
