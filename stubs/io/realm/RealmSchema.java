/*
 * Stand-in for Realm's Java library: the schema of an open Realm. The generated proxies ask it for
 * the column keys of a model class, which only Realm's native core has; the in-memory Realm of
 * this stand-in has no columns and offers no schema.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public abstract class RealmSchema {
    abstract ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz);
}
