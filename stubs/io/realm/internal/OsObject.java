/*
 * Stand-in for Realm's Java library: creation of objects (rows) in Realm's native core, which does
 * not load on the JVM. Only the generated proxies call it.
 */
package io.realm.internal;

public final class OsObject {
    private OsObject() {
    }

    public static native long createRow(Table table);

    public static native long createRowWithPrimaryKey(Table table, long primaryKeyColumnKey, Object primaryKeyValue);
}
