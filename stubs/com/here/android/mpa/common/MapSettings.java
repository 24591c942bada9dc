// Stand-in for the HERE map SDK (not served by a registry): where the engine keeps its disk cache.
package com.here.android.mpa.common;

import java.io.File;

public final class MapSettings {
    private static File diskCacheRoot;

    private MapSettings() {}

    /** Makes the folder; false when it cannot be made or written. */
    public static boolean setIsolatedDiskCacheRootPath(String path, String intentName) {
        File folder = new File(path);
        if (!folder.isDirectory() && !folder.mkdirs()) return false;
        if (!folder.canWrite()) return false;
        diskCacheRoot = folder;
        return true;
    }

    public static File getDiskCacheRoot() { return diskCacheRoot; }
}
