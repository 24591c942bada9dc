/*
 * Stand-in for Realm's Java library: the JNI face of an open Realm file in Realm's native core,
 * which does not load on the JVM. The in-memory Realm of this stand-in opens none; only the
 * generated proxies name it.
 */
package io.realm.internal;

public final class OsSharedRealm {
    private OsSharedRealm() {
    }

    public native VersionID getVersionID();

    /**
     * The version of a Realm's data that a reader sees.
     */
    public static final class VersionID {
        private final long version;
        private final long index;

        public VersionID(long version, long index) {
            this.version = version;
            this.index = index;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof VersionID && ((VersionID) o).version == version && ((VersionID) o).index == index;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(version) * 31 + Long.hashCode(index);
        }
    }
}
