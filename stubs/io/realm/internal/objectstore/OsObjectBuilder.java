/*
 * Stand-in for Realm's Java library: builds an object in Realm's native core from its field
 * values. The core does not load on the JVM; only the generated proxies create this builder.
 */
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Set;

public class OsObjectBuilder {
    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        throw new UnsupportedOperationException("Realm's native core is not loaded: objects are kept in memory here");
    }

    public native void addNull(long columnKey);

    public native void addInteger(long columnKey, Number value);

    public native void addDouble(long columnKey, Double value);

    public native void addBoolean(long columnKey, Boolean value);

    public native void addString(long columnKey, String value);

    public native void addByteArray(long columnKey, byte[] value);

    public native void addObject(long columnKey, RealmModel value);

    public native <T extends RealmModel> void addObjectList(long columnKey, RealmList<T> list);

    public native void addIntegerList(long columnKey, RealmList<? extends Number> list);

    public native void addStringList(long columnKey, RealmList<String> list);

    public native UncheckedRow createNewObject();

    public native void updateExistingObject();
}
