/*
 * Stand-in for Realm's Java library: the JNI face of a row (object) in Realm's native core, which
 * does not load on the JVM. Only the generated proxies use it; the in-memory Realm of this
 * stand-in never creates rows.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

public interface Row {
    Table getTable();

    long getObjectKey();

    boolean isNull(long columnKey);

    boolean isNullLink(long columnKey);

    long getLong(long columnKey);

    double getDouble(long columnKey);

    boolean getBoolean(long columnKey);

    String getString(long columnKey);

    byte[] getBinaryByteArray(long columnKey);

    long getLink(long columnKey);

    OsList getModelList(long columnKey);

    OsList getValueList(long columnKey, RealmFieldType fieldType);

    void setNull(long columnKey);

    void setLong(long columnKey, long value);

    void setDouble(long columnKey, double value);

    void setBoolean(long columnKey, boolean value);

    void setString(long columnKey, String value);

    void setBinaryByteArray(long columnKey, byte[] value);

    void setLink(long columnKey, long value);

    void nullifyLink(long columnKey);
}
