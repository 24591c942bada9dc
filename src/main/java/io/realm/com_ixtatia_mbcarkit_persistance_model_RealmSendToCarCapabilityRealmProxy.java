/*
 * Backs the RealmSendToCarCapability model with one Realm row: a string primary key finOrVin and
 * two integer lists, capabilities and preconditions. Accessors read and write that row through a
 * ProxyState that holds the Realm and the row. realm$injectObjectContext fills the ProxyState from
 * a thread-local object context. The static helpers set that context, construct the proxy and then
 * clear the context. Other static methods build objects from a JSON object or stream, copy
 * unmanaged objects into a Realm (creating or updating by primary key), write rows directly
 * without proxies, and make detached unmanaged copies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixtatia.mbcarkit.persistance.model.RealmSendToCarCapability;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance wraps one row of the RealmSendToCarCapability table and overrides the model's
 * accessors so they read and write that row. Equality and hashing are decided by Realm path, table
 * name and object key, not by field values.
 */
public class com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxy extends RealmSendToCarCapability
    implements RealmObjectProxy, com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface {

    /**
     * Holds the native column keys for the three persisted fields, resolved by name against a live
     * schema, so accessors and writers address columns by key.
     */
    static final class RealmSendToCarCapabilityColumnInfo extends ColumnInfo {
        long finOrVinColKey;
        long capabilitiesColKey;
        long preconditionsColKey;

        RealmSendToCarCapabilityColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity for three columns, one per persisted field.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmSendToCarCapability");
            // addColumnDetails looks up the named property in the object schema and returns its
            // column key, which is stored for later row access.
            this.finOrVinColKey = this.addColumnDetails("finOrVin", "finOrVin", objectSchemaInfo);
            this.capabilitiesColKey = this.addColumnDetails("capabilities", "capabilities", objectSchemaInfo);
            this.preconditionsColKey = this.addColumnDetails("preconditions", "preconditions", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): super records the mutability flag, then copy(src, this) transfers
         * the three keys.
         */
        RealmSendToCarCapabilityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmSendToCarCapabilityColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be this subclass, or the casts throw ClassCastException; each key
         * field is copied one to one.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmSendToCarCapabilityColumnInfo src = (RealmSendToCarCapabilityColumnInfo) rawSrc;
            final RealmSendToCarCapabilityColumnInfo dst = (RealmSendToCarCapabilityColumnInfo) rawDst;
            dst.finOrVinColKey = src.finOrVinColKey;
            dst.capabilitiesColKey = src.capabilitiesColKey;
            dst.preconditionsColKey = src.preconditionsColKey;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, describing
     * the table layout this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences these.
     */
    private RealmSendToCarCapabilityColumnInfo columnInfo;
    private ProxyState<RealmSendToCarCapability> proxyState;
    /**
     * Cached live RealmList wrappers over the row's native lists, created on the first get and
     * reused after that.
     */
    private RealmList<Integer> capabilitiesRealmList;
    private RealmList<Integer> preconditionsRealmList;

    /**
     * proxyState must already have been filled from the object context when this line runs;
     * marking construction finished makes later setter calls skip their under-construction early
     * returns.
     */
    com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields from the
     * thread-local context that a caller set just before constructing the proxy. A second call
     * returns early because proxyState is already non-null, so the first context wins.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmSendToCarCapabilityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmSendToCarCapability>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the row is read, so a Realm that can no longer be used fails here
     * instead of returning stale data.
     */
    @SuppressWarnings("cast")
    public String realmGet$finOrVin() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.finOrVinColKey);
    }

    /**
     * On a finished object any attempt to change finOrVin throws, even with the same value. During
     * construction the call is dropped, since the key is supplied when the row itself is created.
     */
    public void realmSet$finOrVin(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'finOrVin' cannot be changed after object was created.");
    }

    /**
     * Returns the same RealmList instance on every call for this proxy; the list is live, so
     * changes made through it go to the row's column.
     */
    @SuppressWarnings("cast")
    public RealmList<Integer> realmGet$capabilities() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (capabilitiesRealmList != null) {
            return capabilitiesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.capabilitiesColKey, RealmFieldType.INTEGER_LIST);
            capabilitiesRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return capabilitiesRealmList;
        }
    }

    /**
     * Replaces the stored list: existing entries are removed first, then each item is appended,
     * with null items kept as null entries. Example: value [3, null, 7] stores three entries 3,
     * null, 7, while a null value leaves the list empty rather than unchanged.
     */
    public void realmSet$capabilities(RealmList<Integer> value) {
        // While the object is being built, a model default is ignored when defaults are not
        // accepted or when the field is excluded because the caller fills it afterwards, as the
        // JSON import does.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("capabilities")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.capabilitiesColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.Integer item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong(item.longValue());
            }
        }
    }

    /**
     * Same caching as the capabilities getter, applied to the preconditions column.
     */
    @SuppressWarnings("cast")
    public RealmList<Integer> realmGet$preconditions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (preconditionsRealmList != null) {
            return preconditionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.preconditionsColKey, RealmFieldType.INTEGER_LIST);
            preconditionsRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return preconditionsRealmList;
        }
    }

    /**
     * Same replace-all rules as the capabilities setter: clear, then append each item, with nulls
     * kept as null entries.
     */
    public void realmSet$preconditions(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("preconditions")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.preconditionsColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.Integer item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong(item.longValue());
            }
        }
    }

    /**
     * Declares three persisted properties and no computed ones; finOrVin is the string primary key
     * and both lists hold integers.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmSendToCarCapability", 3, 0);
        builder.addPersistedProperty("finOrVin", RealmFieldType.STRING, true, false, true);
        builder.addPersistedValueListProperty("capabilities", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedValueListProperty("preconditions", RealmFieldType.INTEGER_LIST, false);
        return builder.build();
    }

    /**
     * Used to compare against the schema actually found in the Realm file.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmSendToCarCapabilityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmSendToCarCapabilityColumnInfo(schemaInfo);
    }

    /**
     * Same name as the schema entry and the table lookup used throughout.
     */
    public static String getSimpleClassName() {
        return "RealmSendToCarCapability";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmSendToCarCapability";
    }

    /**
     * With update true, the method looks for a row whose finOrVin equals the JSON value and wraps
     * it. Otherwise it creates a new row with that key. Either way both lists are then filled from
     * the JSON through ProxyUtils. Example: update true, a stored row with key A1, and
     * {"finOrVin":"A1","capabilities":[1,2]} reuse that row. If the JSON has no finOrVin at all,
     * isNull is true for the absent key, the lookup is skipped and creation throws
     * IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static RealmSendToCarCapability createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Fields present in the JSON are excluded from model defaults at creation, so the later
        // JSON values are not preceded by defaults being written.
        final List<String> excludeFields = new ArrayList<String>(2);
        com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RealmSendToCarCapability.class);
            long pkColumnKey = ((RealmSendToCarCapabilityColumnInfo) realm.getSchema().getColumnInfo(RealmSendToCarCapability.class)).finOrVinColKey;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("finOrVin")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("finOrVin"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set immediately before constructing the proxy and cleared in
                    // finally, so it cannot leak into a later proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmSendToCarCapability.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("capabilities")) {
                excludeFields.add("capabilities");
            }
            if (json.has("preconditions")) {
                excludeFields.add("preconditions");
            }
            if (json.has("finOrVin")) {
                if (json.isNull("finOrVin")) {
                    // A JSON null key creates a row whose primary key is null.
                    obj = (io.realm.com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxy) realm.createObjectInternal(RealmSendToCarCapability.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxy) realm.createObjectInternal(RealmSendToCarCapability.class, json.getString("finOrVin"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'finOrVin'.");
            }
        }
        com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface objProxy = (com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface) obj;
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$capabilities(), json, "capabilities");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$preconditions(), json, "preconditions");
        return obj;
    }

    /**
     * Reads the stream into a plain model object first, then copies it into the Realm with
     * copyToRealm, so no row exists until the whole object has been read. Unknown names are
     * skipped. The key must appear, even as null, or IllegalArgumentException is thrown after the
     * object has been fully consumed.
     */
    @SuppressWarnings("cast")
    public static RealmSendToCarCapability createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RealmSendToCarCapability obj = new RealmSendToCarCapability();
        com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface objProxy = (com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface) obj;
        reader.beginObject();
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("finOrVin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$finOrVin(null);
                } else {
                    objProxy.realmSet$finOrVin((String) reader.nextString());
                }
                // Records that finOrVin appeared at all; an explicit null still counts.
                if (!foundPrimaryKey) {
                    foundPrimaryKey = true;
                }
            } else if (name.equals("capabilities")) {
                objProxy.realmSet$capabilities(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("preconditions")) {
                objProxy.realmSet$preconditions(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'finOrVin'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Sets the thread-local context, constructs the proxy so realm$injectObjectContext picks up
     * the realm, row and column info, then clears the context so the next construction starts
     * empty.
     */
    private static com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmSendToCarCapability.class), false, Collections.<String> emptyList());
        io.realm.com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxy obj = new io.realm.com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Non-frozen objects already managed by a Realm at the same path are returned unchanged; one
     * managed by a Realm on another thread throws. The cache maps source objects to their managed
     * copies, so a source seen earlier in the operation returns its earlier result. With update
     * true, a row with the same finOrVin is wrapped and overwritten by update; if no row matches,
     * update is switched off and a new row is made by copy.
     */
    public static RealmSendToCarCapability copyOrUpdate(Realm realm, RealmSendToCarCapabilityColumnInfo columnInfo, RealmSendToCarCapability object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread is checked before path, so another thread's object fails even when it
                // points at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmSendToCarCapability) cachedRealmObject;
        }
        io.realm.com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(RealmSendToCarCapability.class);
            long pkColumnKey = columnInfo.finOrVinColKey;
            long rowIndex = table.findFirstString(pkColumnKey, ((com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface) object).realmGet$finOrVin());
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxy();
                    // The source is recorded against the wrapped row before update writes to it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * All three fields go into an OsObjectBuilder, and the row is created in one step with them.
     * The import flags are passed to the builder. The new row is then wrapped in a proxy.
     */
    public static RealmSendToCarCapability copy(Realm realm, RealmSendToCarCapabilityColumnInfo columnInfo, RealmSendToCarCapability newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmSendToCarCapability) cachedRealmObject;
        }

        com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface realmObjectSource = (com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface) newObject;

        Table table = realm.getTable(RealmSendToCarCapability.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.finOrVinColKey, realmObjectSource.realmGet$finOrVin());
        builder.addIntegerList(columnInfo.capabilitiesColKey, realmObjectSource.realmGet$capabilities());
        builder.addIntegerList(columnInfo.preconditionsColKey, realmObjectSource.realmGet$preconditions());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        io.realm.com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Stores the new proxy under the source, so a repeat of the same source in this operation
        // returns this copy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one row without building a proxy and returns its object key. A non-frozen object
     * already managed in the same Realm just returns its existing key. A non-null finOrVin that is
     * already stored throws through throwDuplicatePrimaryKeyException. A null key skips the lookup
     * and creates a row with a null key. Each list is written only when the source list is
     * non-null, with its items appended in order.
     */
    public static long insert(Realm realm, RealmSendToCarCapability object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmSendToCarCapability.class);
        long tableNativePtr = table.getNativePtr();
        RealmSendToCarCapabilityColumnInfo columnInfo = (RealmSendToCarCapabilityColumnInfo) realm.getSchema().getColumnInfo(RealmSendToCarCapability.class);
        long pkColumnKey = columnInfo.finOrVinColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface) object).realmGet$finOrVin();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Lets the caller map the source object to the row key it was written to.
        cache.put(object, rowIndex);
        RealmList<Integer> capabilitiesList = ((com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface) object).realmGet$capabilities();
        if (capabilitiesList != null) {
            OsList capabilitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.capabilitiesColKey);
            for (java.lang.Integer capabilitiesItem : capabilitiesList) {
                if (capabilitiesItem == null) {
                    capabilitiesOsList.addNull();
                } else {
                    capabilitiesOsList.addLong(capabilitiesItem.longValue());
                }
            }
        }
        RealmList<Integer> preconditionsList = ((com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface) object).realmGet$preconditions();
        if (preconditionsList != null) {
            OsList preconditionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preconditionsColKey);
            for (java.lang.Integer preconditionsItem : preconditionsList) {
                if (preconditionsItem == null) {
                    preconditionsOsList.addNull();
                } else {
                    preconditionsOsList.addLong(preconditionsItem.longValue());
                }
            }
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert rules to each object, looking up the table, column info and
     * key column once for the whole batch. Objects already in the cache are skipped, so an object
     * that repeats in the iterator is written once. Managed objects from the same Realm are
     * recorded under their existing key without writing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmSendToCarCapability.class);
        long tableNativePtr = table.getNativePtr();
        RealmSendToCarCapabilityColumnInfo columnInfo = (RealmSendToCarCapabilityColumnInfo) realm.getSchema().getColumnInfo(RealmSendToCarCapability.class);
        long pkColumnKey = columnInfo.finOrVinColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface) object).realmGet$finOrVin();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            RealmList<Integer> capabilitiesList = ((com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface) object).realmGet$capabilities();
            if (capabilitiesList != null) {
                OsList capabilitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.capabilitiesColKey);
                for (java.lang.Integer capabilitiesItem : capabilitiesList) {
                    if (capabilitiesItem == null) {
                        capabilitiesOsList.addNull();
                    } else {
                        capabilitiesOsList.addLong(capabilitiesItem.longValue());
                    }
                }
            }
            RealmList<Integer> preconditionsList = ((com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface) object).realmGet$preconditions();
            if (preconditionsList != null) {
                OsList preconditionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preconditionsColKey);
                for (java.lang.Integer preconditionsItem : preconditionsList) {
                    if (preconditionsItem == null) {
                        preconditionsOsList.addNull();
                    } else {
                        preconditionsOsList.addLong(preconditionsItem.longValue());
                    }
                }
            }

        }
    }

    /**
     * Like insert, but an existing row with the same finOrVin is reused instead of raising a
     * duplicate-key error. Both stored lists are cleared before writing, so the source fully
     * replaces them. Example: stored capabilities [1, 2, 3] and source [4] give [4], and a null
     * source list leaves the stored list empty.
     */
    public static long insertOrUpdate(Realm realm, RealmSendToCarCapability object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmSendToCarCapability.class);
        long tableNativePtr = table.getNativePtr();
        RealmSendToCarCapabilityColumnInfo columnInfo = (RealmSendToCarCapabilityColumnInfo) realm.getSchema().getColumnInfo(RealmSendToCarCapability.class);
        long pkColumnKey = columnInfo.finOrVinColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface) object).realmGet$finOrVin();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        OsList capabilitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.capabilitiesColKey);
        // Clearing first makes the write a replacement; without it, items would be appended after
        // the old ones on a reused row.
        capabilitiesOsList.removeAll();
        RealmList<Integer> capabilitiesList = ((com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface) object).realmGet$capabilities();
        if (capabilitiesList != null) {
            for (java.lang.Integer capabilitiesItem : capabilitiesList) {
                if (capabilitiesItem == null) {
                    capabilitiesOsList.addNull();
                } else {
                    capabilitiesOsList.addLong(capabilitiesItem.longValue());
                }
            }
        }
        OsList preconditionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preconditionsColKey);
        preconditionsOsList.removeAll();
        RealmList<Integer> preconditionsList = ((com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface) object).realmGet$preconditions();
        if (preconditionsList != null) {
            for (java.lang.Integer preconditionsItem : preconditionsList) {
                if (preconditionsItem == null) {
                    preconditionsOsList.addNull();
                } else {
                    preconditionsOsList.addLong(preconditionsItem.longValue());
                }
            }
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate rules to each object, with the table and keys
     * looked up once for the batch. Objects already in the cache are skipped, and managed objects
     * from the same Realm are recorded under their existing key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmSendToCarCapability.class);
        long tableNativePtr = table.getNativePtr();
        RealmSendToCarCapabilityColumnInfo columnInfo = (RealmSendToCarCapabilityColumnInfo) realm.getSchema().getColumnInfo(RealmSendToCarCapability.class);
        long pkColumnKey = columnInfo.finOrVinColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface) object).realmGet$finOrVin();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            OsList capabilitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.capabilitiesColKey);
            capabilitiesOsList.removeAll();
            RealmList<Integer> capabilitiesList = ((com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface) object).realmGet$capabilities();
            if (capabilitiesList != null) {
                for (java.lang.Integer capabilitiesItem : capabilitiesList) {
                    if (capabilitiesItem == null) {
                        capabilitiesOsList.addNull();
                    } else {
                        capabilitiesOsList.addLong(capabilitiesItem.longValue());
                    }
                }
            }
            OsList preconditionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preconditionsColKey);
            preconditionsOsList.removeAll();
            RealmList<Integer> preconditionsList = ((com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface) object).realmGet$preconditions();
            if (preconditionsList != null) {
                for (java.lang.Integer preconditionsItem : preconditionsList) {
                    if (preconditionsItem == null) {
                        preconditionsOsList.addNull();
                    } else {
                        preconditionsOsList.addLong(preconditionsItem.longValue());
                    }
                }
            }

        }
    }

    /**
     * Returns an unmanaged copy, or null when currentDepth exceeds maxDepth or the input is null.
     * The cache keeps each copy with the smallest depth at which it was reached. Reaching it again
     * at the same or a deeper depth returns the cached copy as is; reaching it at a shallower
     * depth refills it and lowers minDepth. Example: cached at depth 2 and seen at depth 1, it is
     * refilled and minDepth becomes 1; seen at depth 3, it is returned unchanged.
     */
    public static RealmSendToCarCapability createDetachedCopy(RealmSendToCarCapability realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmSendToCarCapability unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmSendToCarCapability();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmSendToCarCapability) cachedObject.object;
            }
            unmanagedObject = (RealmSendToCarCapability) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface unmanagedObjectProxy = (com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface) unmanagedObject;
        com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface realmObjectSource = (com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface) realmObject;
        unmanagedObjectProxy.realmSet$finOrVin(realmObjectSource.realmGet$finOrVin());
        // Fresh lists are assigned and then filled with addAll, so the detached copy holds its own
        // lists with the current items, separate from the managed ones.
        unmanagedObjectProxy.realmSet$capabilities(new RealmList<Integer>());
        unmanagedObjectProxy.realmGet$capabilities().addAll(realmObjectSource.realmGet$capabilities());
        unmanagedObjectProxy.realmSet$preconditions(new RealmList<Integer>());
        unmanagedObjectProxy.realmGet$preconditions().addAll(realmObjectSource.realmGet$preconditions());
        return unmanagedObject;
    }

    /**
     * Writes all three source fields into the existing row with updateExistingObject, applying the
     * import flags, and returns the managed object that was passed in.
     */
    static RealmSendToCarCapability update(Realm realm, RealmSendToCarCapabilityColumnInfo columnInfo, RealmSendToCarCapability realmObject, RealmSendToCarCapability newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface realmObjectTarget = (com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface) realmObject;
        com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface realmObjectSource = (com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmSendToCarCapability.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.finOrVinColKey, realmObjectSource.realmGet$finOrVin());
        builder.addIntegerList(columnInfo.capabilitiesColKey, realmObjectSource.realmGet$capabilities());
        builder.addIntegerList(columnInfo.preconditionsColKey, realmObjectSource.realmGet$preconditions());
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Returns a fixed text for an invalid object. Otherwise lists appear only as sizes. Example:
     * key A1, two capabilities and no preconditions give RealmSendToCarCapability =
     * proxy[{finOrVin:A1},{capabilities:RealmList<Integer>[2]},{preconditions:RealmList<Integer>[0]}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmSendToCarCapability = proxy[");
        stringBuilder.append("{finOrVin:");
        stringBuilder.append(realmGet$finOrVin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{capabilities:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$capabilities().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{preconditions:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$preconditions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and object key with the usual 17 and 31 multipliers. Proxies
     * that are equal share all three values, so they hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Example: key 5 gives 5, and key 2^32 gives (2^32 ^ 1)
        // cast to int, which is 1.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same proxy class and match on Realm path,
     * frozen state, Realm version, table name and object key. The same row seen from Realms at
     * different versions is therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxy aRealmSendToCarCapability = (com_ixtatia_mbcarkit_persistance_model_RealmSendToCarCapabilityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmSendToCarCapability.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of one row at different Realm versions may hold different data, so they are
        // treated as different.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmSendToCarCapability.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmSendToCarCapability.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
