/*
 * Binds RealmVehicleLocalProfiles objects to Realm rows. The nested column info looks up the two
 * column keys in the schema once. Each proxy instance takes its Realm, row and those keys from the
 * object context when it is constructed, and its accessors then read and write that row directly.
 * The static members bring data in from JSON or from unmanaged objects and take it out again as
 * unmanaged copies. Order matters in copyOrUpdate: the object context is set before a proxy is
 * constructed and cleared after, because a proxy gets its state only from that context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy of the local profile model (an id and a name, both nullable, no primary key), with the
 * members that the user management proxy calls.
 */
@SuppressWarnings("all")
public class com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxy extends RealmVehicleLocalProfiles
    implements RealmObjectProxy, com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxyInterface {

    /**
     * Holds one key per column, found by name in the live schema, so the accessors use a stored
     * key instead of a name lookup on each call.
     */
    static final class RealmVehicleLocalProfilesColumnInfo extends ColumnInfo {
        long idColKey;
        long nameColKey;

        /**
         * 2 is the number of columns added below. Each addColumnDetails call finds its column in
         * the "RealmVehicleLocalProfiles" schema and returns that column's key.
         */
        RealmVehicleLocalProfilesColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmVehicleLocalProfiles");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean) to build an instance that carries the same keys as src; mutable is
         * handed on to ColumnInfo.
         */
        RealmVehicleLocalProfilesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmVehicleLocalProfilesColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be of this class, or the casts fail. Only the two keys are copied.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmVehicleLocalProfilesColumnInfo src = (RealmVehicleLocalProfilesColumnInfo) rawSrc;
            final RealmVehicleLocalProfilesColumnInfo dst = (RealmVehicleLocalProfilesColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.nameColKey = src.nameColKey;
        }
    }

    /**
     * Both stay null until realm$injectObjectContext runs; any accessor called before that fails
     * on null.
     */
    private RealmVehicleLocalProfilesColumnInfo columnInfo;
    private ProxyState<RealmVehicleLocalProfiles> proxyState;

    /**
     * proxyState must already exist here, so realm$injectObjectContext has to have run before this
     * body. copyOrUpdate provides for that by setting the object context around the constructor
     * call.
     */
    com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A proxy is bound only once: a second call returns here and leaves its row unchanged.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context set just before construction, as copyOrUpdate does. The Realm, row,
        // column keys, default handling and excluded fields all come from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmVehicleLocalProfilesColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<RealmVehicleLocalProfiles>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        // checkIfValid fails when the Realm can no longer be used. Only then is the row read, and
        // a null column gives null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        setString(columnInfo.idColKey, value);
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        setString(columnInfo.nameColKey, value);
    }

    /**
     * Shared by both string setters. While the proxy is under construction, the write goes through
     * the table and is marked as a default value; after that, it goes through the row.
     */
    private void setString(long columnKey, String value) {
        if (proxyState.isUnderConstruction()) {
            // During construction a write is kept only when the context accepts defaults.
            // copyOrUpdate passes false, so any setter call made while its proxy is built is
            // dropped and the builder's values stay.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // A null value clears the column to null instead of storing a string; the trailing
            // true marks the write as a default.
            if (value == null) {
                row$realm.getTable().setNull(columnKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        // Once construction is over, each write first checks that the Realm is still usable.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnKey);
        } else {
            proxyState.getRow$realm().setString(columnKey, value);
        }
    }

    /**
     * Creates a new managed row on every call, since there is no primary key, then sets only the
     * keys present in json. An absent key leaves the field as created; an explicit null writes
     * null. For example, {"id":"p1"} sets id to "p1" and leaves name untouched.
     */
    public static RealmVehicleLocalProfiles createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        RealmVehicleLocalProfiles obj = realm.createObjectInternal(RealmVehicleLocalProfiles.class, true, Collections.<String> emptyList());
        final com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxyInterface objProxy = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxyInterface) obj;
        if (json.has("id")) {
            objProxy.realmSet$id(json.isNull("id") ? null : json.getString("id"));
        }
        if (json.has("name")) {
            objProxy.realmSet$name(json.isNull("name") ? null : json.getString("name"));
        }
        return obj;
    }

    /**
     * Fills an unmanaged object while reading and copies it into the Realm in a single step at the
     * end, so a read error thrown earlier leaves no row behind.
     */
    public static RealmVehicleLocalProfiles createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        RealmVehicleLocalProfiles obj = new RealmVehicleLocalProfiles();
        final com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxyInterface objProxy = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Unknown keys are skipped. For id or name, a JSON null becomes a null field. A key
            // given twice keeps its later value: {"id":"a","id":"b"} gives "b".
            if (name.equals("id") || name.equals("name")) {
                String value = null;
                if (reader.peek() != JsonToken.NULL) {
                    value = reader.nextString();
                } else {
                    reader.skipValue();
                }
                if (name.equals("id")) {
                    objProxy.realmSet$id(value);
                } else {
                    objProxy.realmSet$name(value);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * True only for a live, non-frozen proxy whose Realm file has the same path as realm. A frozen
     * object, an unmanaged one or one from another file gives false, and the callers then treat it
     * as new data.
     */
    private static boolean isManagedBy(Realm realm, RealmModel object) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            return otherRealm != null && otherRealm.getPath().equals(realm.getPath());
        }
        return false;
    }

    /**
     * Returns object itself when it already belongs to this Realm, and the earlier copy when cache
     * holds one. Any other object gets a proxy of a new row that holds both fields.
     */
    public static RealmVehicleLocalProfiles copyOrUpdate(Realm realm, RealmVehicleLocalProfilesColumnInfo columnInfo, RealmVehicleLocalProfiles object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (isManagedBy(realm, object)) {
            return object;
        }
        // cache maps each source object to its copy, so an object reached twice in one operation
        // yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmVehicleLocalProfiles) cachedRealmObject;
        }
        // No primary key: every object that misses the cache becomes a new row.
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxyInterface source = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxyInterface) object;
        // Both columns are staged in the builder, and the row is created with them in one step.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(RealmVehicleLocalProfiles.class), flags);
        builder.addString(columnInfo.idColKey, source.realmGet$id());
        builder.addString(columnInfo.nameColKey, source.realmGet$name());
        Row row = builder.createNewObject();
        // The new proxy takes its Realm, row and column keys from this context in
        // realm$injectObjectContext. The false given for acceptDefaultValue turns setter calls
        // made during its construction into no-ops.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmVehicleLocalProfiles.class), false, Collections.<String> emptyList());
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxy realmObjectCopy = new com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxy();
        // Cleared right after construction, so the context cannot bind a later proxy to this row.
        objectContext.clear();
        // Recorded so that later lookups in the same operation reuse this copy.
        cache.put(object, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Adds object as a new row and returns its key; write shows how nulls are handled here
     * compared with insertOrUpdate.
     */
    public static long insert(Realm realm, RealmVehicleLocalProfiles object, Map<RealmModel, Long> cache) {
        return write(realm, object, cache, false);
    }

    /**
     * Same as insert except that null fields are written explicitly as null.
     */
    public static long insertOrUpdate(Realm realm, RealmVehicleLocalProfiles object, Map<RealmModel, Long> cache) {
        return write(realm, object, cache, true);
    }

    /**
     * insert leaves null fields unwritten; insertOrUpdate writes them as null.
     */
    private static long write(Realm realm, RealmVehicleLocalProfiles object, Map<RealmModel, Long> cache, boolean writeNulls) {
        // An object already in this Realm gets no new row; its existing key is returned.
        if (isManagedBy(realm, object)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RealmVehicleLocalProfiles.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleLocalProfilesColumnInfo columnInfo = (RealmVehicleLocalProfilesColumnInfo) realm.getSchema().getColumnInfo(RealmVehicleLocalProfiles.class);
        // There is no primary key, so each call that gets this far creates a fresh row.
        long objKey = OsObject.createRow(table);
        // The caller's map records each written object under its row key.
        cache.put(object, objKey);
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxyInterface source = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxyInterface) object;
        String realm$id = source.realmGet$id();
        if (realm$id != null) {
            // The final false marks the write as not being a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realm$id, false);
        } else if (writeNulls) {
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        String realm$name = source.realmGet$name();
        if (realm$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realm$name, false);
        } else if (writeNulls) {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Copies a managed object into a plain one, going no deeper than maxDepth. A null input, or
     * currentDepth above maxDepth, gives null. With maxDepth 0, for example, depth 0 is copied and
     * depth 1 returns null.
     */
    public static RealmVehicleLocalProfiles createDetachedCopy(RealmVehicleLocalProfiles realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache holds the plain copy of each source object and the smallest depth at which it was
        // reached.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmVehicleLocalProfiles unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmVehicleLocalProfiles();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same or a greater depth, the existing copy is returned as it
            // is. Reached at a smaller depth, for example first at 2 and now at 1, minDepth drops
            // to 1 and the fields are copied again.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmVehicleLocalProfiles) cachedObject.object;
            }
            unmanagedObject = (RealmVehicleLocalProfiles) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxyInterface unmanagedCopy = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxyInterface) unmanagedObject;
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxyInterface realmSource = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxyInterface) realmObject;
        // Both fields are copied as they are, nulls included.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        return unmanagedObject;
    }

    /**
     * isManagedBy and write read this to reach the Realm and row of a managed object.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
