/*
 * Stand-in for Realm's Java library: the JNI face of a list held by Realm's native core, which
 * does not load on the JVM. Only the generated proxies create it; the in-memory Realm of this
 * stand-in keeps lists as RealmList objects instead.
 */
package io.realm.internal;

public class OsList {
    public OsList(UncheckedRow row, long columnKey) {
        throw new UnsupportedOperationException("Realm's native core is not loaded: lists live in RealmList here");
    }

    public native long size();

    public native void removeAll();

    public native void addNull();

    public native void addLong(long value);

    public native void addDouble(double value);

    public native void addBoolean(boolean value);

    public native void addString(String value);

    public native void addRow(long objKey);

    public native void setRow(long index, long objKey);
}
