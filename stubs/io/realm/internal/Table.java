/*
 * Stand-in for Realm's Java library: the JNI face of a table in Realm's native core. The core does
 * not load on the JVM; the in-memory Realm of this stand-in keeps the model objects themselves and
 * never reaches these members. They are declared so that the generated proxies compile.
 */
package io.realm.internal;

public abstract class Table {
    public static final long NO_MATCH = -1;

    public abstract long getNativePtr();

    public abstract String getName();

    public abstract UncheckedRow getUncheckedRow(long objKey);

    public abstract long findFirstString(long columnKey, String value);

    public abstract void setNull(long columnKey, long objKey, boolean isDefault);

    public abstract void setLong(long columnKey, long objKey, long value, boolean isDefault);

    public abstract void setDouble(long columnKey, long objKey, double value, boolean isDefault);

    public abstract void setBoolean(long columnKey, long objKey, boolean value, boolean isDefault);

    public abstract void setString(long columnKey, long objKey, String value, boolean isDefault);

    public abstract void setBinaryByteArray(long columnKey, long objKey, byte[] value, boolean isDefault);

    public abstract void setLink(long columnKey, long objKey, long value, boolean isDefault);

    public static native long nativeFindFirstString(long nativeTablePtr, long columnKey, String value);

    public static native void nativeSetNull(long nativeTablePtr, long columnKey, long objKey, boolean isDefault);

    public static native void nativeSetLong(long nativeTablePtr, long columnKey, long objKey, long value, boolean isDefault);

    public static native void nativeSetDouble(long nativeTablePtr, long columnKey, long objKey, double value, boolean isDefault);

    public static native void nativeSetBoolean(long nativeTablePtr, long columnKey, long objKey, boolean value, boolean isDefault);

    public static native void nativeSetString(long nativeTablePtr, long columnKey, long objKey, String value, boolean isDefault);

    public static native void nativeSetByteArray(long nativeTablePtr, long columnKey, long objKey, byte[] value, boolean isDefault);

    public static native void nativeSetLink(long nativeTablePtr, long columnKey, long objKey, long value, boolean isDefault);

    public static native void nativeNullifyLink(long nativeTablePtr, long columnKey, long objKey);

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new io.realm.exceptions.RealmPrimaryKeyConstraintException("Primary key value already exists: " + value + " .");
    }
}
