/*
 * Maps RealmAgreementCheckboxEntry objects to a Realm table with two string columns: documentId,
 * which is required, and displayName, which may be null. The proxy subclass reads and writes each
 * field through a Row kept in its ProxyState. realm$injectObjectContext fills that ProxyState from
 * the thread-local object context, which newProxyInstance sets just before construction and clears
 * right after. Static helpers do the rest of the work: they build the expected schema and column
 * keys, create objects from JSON, copy unmanaged objects into a Realm with OsObjectBuilder, insert
 * rows directly through native table calls, and make detached unmanaged copies. Caller-supplied
 * identity maps (cache) keep one source object from turning into more than one row or copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxy extends RealmAgreementCheckboxEntry
    implements RealmObjectProxy, com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxyInterface {

    /**
     * Holds the column keys of the two fields, looked up by name in the schema so that accessors
     * can address row cells without any string lookups.
     */
    static final class RealmAgreementCheckboxEntryColumnInfo extends ColumnInfo {
        long documentIdColKey;
        long displayNameColKey;

        RealmAgreementCheckboxEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for exactly two columns, matching the two addColumnDetails calls
            // below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmAgreementCheckboxEntry");
            this.documentIdColKey = addColumnDetails("documentId", "documentId", objectSchemaInfo);
            this.displayNameColKey = addColumnDetails("displayName", "displayName", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info, mutable or frozen as requested, by copying its two
         * keys through copy(src, dst).
         */
        RealmAgreementCheckboxEntryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmAgreementCheckboxEntryColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmAgreementCheckboxEntryColumnInfo src = (RealmAgreementCheckboxEntryColumnInfo) rawSrc;
            final RealmAgreementCheckboxEntryColumnInfo dst = (RealmAgreementCheckboxEntryColumnInfo) rawDst;
            dst.documentIdColKey = src.documentIdColKey;
            dst.displayNameColKey = src.displayNameColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private RealmAgreementCheckboxEntryColumnInfo columnInfo;
    private ProxyState<RealmAgreementCheckboxEntry> proxyState;

    /**
     * proxyState must already be set when this body runs, or the call below throws
     * NullPointerException. realm$injectObjectContext is what sets it.
     */
    com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the default-value flag and the excluded fields from the
     * thread-local context. A second call returns early, so an existing ProxyState is never
     * replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmAgreementCheckboxEntryColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<RealmAgreementCheckboxEntry>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$documentId() {
        // Throws if the owning Realm is closed or used from the wrong thread, before any row
        // access.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.documentIdColKey);
    }

    @Override
    public void realmSet$documentId(String value) {
        // During construction, the write happens only if the context accepts default values.
        // newProxyInstance passes false, so wrapping an existing row never overwrites its stored
        // value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // documentId is a required column, so null is rejected in both the construction
                // path and the normal path.
                throw new IllegalArgumentException("Trying to set non-nullable field 'documentId' to null.");
            }
            row$realm.getTable().setString(columnInfo.documentIdColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'documentId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.documentIdColKey, value);
    }

    @Override
    public String realmGet$displayName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.displayNameColKey);
    }

    @Override
    public void realmSet$displayName(String value) {
        // Follows the same construction rules as realmSet$documentId. The difference is that null
        // is written as a null cell, because displayName is not required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.displayNameColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.displayNameColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.displayNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.displayNameColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares two persisted properties and no computed ones. The three booleans on each
        // property are primary key, indexed and required, so documentId is required and
        // displayName is optional.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmAgreementCheckboxEntry", 2, 0);
        builder.addPersistedProperty("documentId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("displayName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmAgreementCheckboxEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmAgreementCheckboxEntryColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static RealmAgreementCheckboxEntry createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        RealmAgreementCheckboxEntry obj = realm.createObjectInternal(RealmAgreementCheckboxEntry.class, true, excludeFields);
        final com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxyInterface objProxy = (com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxyInterface) obj;
        if (json.has("documentId")) {
            if (json.isNull("documentId")) {
                objProxy.realmSet$documentId(null);
            } else {
                objProxy.realmSet$documentId((String) json.getString("documentId"));
            }
        }
        if (json.has("displayName")) {
            if (json.isNull("displayName")) {
                objProxy.realmSet$displayName(null);
            } else {
                objProxy.realmSet$displayName((String) json.getString("displayName"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static RealmAgreementCheckboxEntry createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        RealmAgreementCheckboxEntry obj = new RealmAgreementCheckboxEntry();
        final com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxyInterface objProxy = (com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("documentId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$documentId((String) reader.nextString());
                } else {
                    // The null token has to be consumed before the setter call, or the next
                    // nextName would fail because the reader is still positioned on the value.
                    reader.skipValue();
                    objProxy.realmSet$documentId(null);
                }
            } else if (name.equals("displayName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$displayName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$displayName(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Puts realm, row and column info in the thread-local context so that the constructor's
     * injection picks them up. Clearing the context afterwards stops a later construction from
     * reusing this row.
     */
    private static com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmAgreementCheckboxEntry.class), false, Collections.<String> emptyList());
        com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxy obj = new com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static RealmAgreementCheckboxEntry copyOrUpdate(Realm realm, RealmAgreementCheckboxEntryColumnInfo columnInfo, RealmAgreementCheckboxEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are always copied. A live object from a Realm on
        // another thread is rejected, and one already in a Realm with the same path is returned
        // unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState<?> otherProxyState = (ProxyState<?>) proxy.realmGet$proxyState();
            if (otherProxyState.getRealm$realm() != null) {
                BaseRealm otherRealm = ((BaseRealm) otherProxyState.getRealm$realm());
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returns the copy made earlier in this same operation, so an object reachable twice
        // becomes only one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmAgreementCheckboxEntry) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static RealmAgreementCheckboxEntry copy(Realm realm, RealmAgreementCheckboxEntryColumnInfo columnInfo, RealmAgreementCheckboxEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because callers may enter here directly without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmAgreementCheckboxEntry) cachedRealmObject;
        }

        com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxyInterface realmObjectSource = (com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxyInterface) newObject;

        Table table = realm.getTable(RealmAgreementCheckboxEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.addString(columnInfo.documentIdColKey, realmObjectSource.realmGet$documentId());
        builder.addString(columnInfo.displayNameColKey, realmObjectSource.realmGet$displayName());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the existing object key when the object is already managed by a Realm with the same
     * path. Otherwise it creates a row and returns the new key.
     */
    public static long insert(Realm realm, RealmAgreementCheckboxEntry object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState<?> otherProxyState = (ProxyState<?>) proxy.realmGet$proxyState();
            if (otherProxyState.getRealm$realm() != null && otherProxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return otherProxyState.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmAgreementCheckboxEntry.class);
        long tableNativePtr = table.getNativePtr();
        RealmAgreementCheckboxEntryColumnInfo columnInfo = (RealmAgreementCheckboxEntryColumnInfo) realm.getSchema().getColumnInfo(RealmAgreementCheckboxEntry.class);
        long objKey = OsObject.createRow(table);
        // Recorded before the fields are written, so the key is available to any caller tracking
        // this object in the same batch.
        cache.put(object, objKey);
        String realm$documentId = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxyInterface) object).realmGet$documentId();
        // A null value is skipped, which leaves the new row's cell at its initial value instead of
        // writing null.
        if (realm$documentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.documentIdColKey, objKey, realm$documentId, false);
        }
        String realm$displayName = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxyInterface) object).realmGet$displayName();
        if (realm$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, objKey, realm$displayName, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmAgreementCheckboxEntry.class);
        long tableNativePtr = table.getNativePtr();
        RealmAgreementCheckboxEntryColumnInfo columnInfo = (RealmAgreementCheckboxEntryColumnInfo) realm.getSchema().getColumnInfo(RealmAgreementCheckboxEntry.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // An object already in cache was handled earlier in this batch or an earlier one, so
            // it gets no second row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                ProxyState<?> otherProxyState = (ProxyState<?>) proxy.realmGet$proxyState();
                if (otherProxyState.getRealm$realm() != null && otherProxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from a Realm with the same path reuses its existing key and
                    // needs no new row.
                    cache.put(object, otherProxyState.getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realm$documentId = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxyInterface) object).realmGet$documentId();
            if (realm$documentId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.documentIdColKey, objKey, realm$documentId, false);
            }
            String realm$displayName = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxyInterface) object).realmGet$displayName();
            if (realm$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, objKey, realm$displayName, false);
            }
        }
    }

    /**
     * Follows the same path as insert. The one difference is that a null field is written as an
     * explicit null cell rather than skipped.
     */
    public static long insertOrUpdate(Realm realm, RealmAgreementCheckboxEntry object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState<?> otherProxyState = (ProxyState<?>) proxy.realmGet$proxyState();
            if (otherProxyState.getRealm$realm() != null && otherProxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return otherProxyState.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmAgreementCheckboxEntry.class);
        long tableNativePtr = table.getNativePtr();
        RealmAgreementCheckboxEntryColumnInfo columnInfo = (RealmAgreementCheckboxEntryColumnInfo) realm.getSchema().getColumnInfo(RealmAgreementCheckboxEntry.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realm$documentId = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxyInterface) object).realmGet$documentId();
        if (realm$documentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.documentIdColKey, objKey, realm$documentId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.documentIdColKey, objKey, false);
        }
        String realm$displayName = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxyInterface) object).realmGet$displayName();
        if (realm$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, objKey, realm$displayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It uses the same cache and same-Realm rules as the batch
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmAgreementCheckboxEntry.class);
        long tableNativePtr = table.getNativePtr();
        RealmAgreementCheckboxEntryColumnInfo columnInfo = (RealmAgreementCheckboxEntryColumnInfo) realm.getSchema().getColumnInfo(RealmAgreementCheckboxEntry.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                ProxyState<?> otherProxyState = (ProxyState<?>) proxy.realmGet$proxyState();
                if (otherProxyState.getRealm$realm() != null && otherProxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, otherProxyState.getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realm$documentId = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxyInterface) object).realmGet$documentId();
            if (realm$documentId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.documentIdColKey, objKey, realm$documentId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.documentIdColKey, objKey, false);
            }
            String realm$displayName = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxyInterface) object).realmGet$displayName();
            if (realm$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, objKey, realm$displayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayNameColKey, objKey, false);
            }
        }
    }

    /**
     * Returns null once currentDepth exceeds maxDepth. For example, currentDepth 1 with maxDepth 0
     * yields null, and a null source also yields null.
     */
    public static RealmAgreementCheckboxEntry createDetachedCopy(RealmAgreementCheckboxEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmAgreementCheckboxEntry unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmAgreementCheckboxEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmAgreementCheckboxEntry)cachedObject.object;
            }
            unmanagedObject = (RealmAgreementCheckboxEntry)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxyInterface unmanagedCopy = (com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxyInterface) unmanagedObject;
        com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxyInterface realmSource = (com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxyInterface) realmObject;
        // Both fields are plain strings, so one copy level is enough and no nested call uses the
        // depth.
        unmanagedCopy.realmSet$documentId(realmSource.realmGet$documentId());
        unmanagedCopy.realmSet$displayName(realmSource.realmGet$displayName());

        return unmanagedObject;
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // A deleted or closed object prints a fixed message instead of touching its row, since
        // reading a field would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmAgreementCheckboxEntry = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("documentId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$documentId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("displayName");
        stringBuilder.append(":");
        // Produces, for example, RealmAgreementCheckboxEntry =
        // proxy[{documentId:a1},{displayName:null}].
        stringBuilder.append(realmGet$displayName() != null ? realmGet$displayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the same Realm path, table name and object key that equals compares, so equal
        // proxies get equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves. For example, key 5
        // gives 5, and key 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of this exact class can be equal. An unmanaged
        // RealmAgreementCheckboxEntry never is.
        if (o == null || getClass() != o.getClass()) return false;

        com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxy aRealmAgreementCheckboxEntry = (com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxy)o;

        BaseRealm otherRealm = aRealmAgreementCheckboxEntry.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies for the same row are unequal if their Realms differ in frozen state or sit
        // at different versions.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aRealmAgreementCheckboxEntry.proxyState.getRow$realm().getTable().getName();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmAgreementCheckboxEntry.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Returns the same name the schema and column info use for this table.
     */
    public static String getSimpleClassName() {
        return "RealmAgreementCheckboxEntry";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmAgreementCheckboxEntry";
    }
}
