/*
 * Binds VehicleDestination objects to Realm rows holding two doubles and a long. The nested column
 * info looks up each column key once from the schema, and a description of the expected table is
 * built once at class load. Each proxy instance receives its Realm, row and keys from the object
 * context set before it is constructed, and its accessors then work on that row directly. The
 * static members bring data in from JSON or from unmanaged objects, one at a time or as a batch,
 * and take it out as unmanaged copies. Because every field is required, insert and copyOrUpdate
 * always write all three columns.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixtatia.ris.enterprise.mymap.predictive.db.VehicleDestination;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy of VehicleDestination (latitude, longitude and date, all required, no primary key), with
 * the members that PredictiveNavigationRealmModuleMediator calls.
 */
@SuppressWarnings("all")
public class com_ixtatia_ris_enterprise_mymap_predictive_db_VehicleDestinationRealmProxy extends VehicleDestination
    implements RealmObjectProxy, com_ixtatia_ris_enterprise_mymap_predictive_db_VehicleDestinationRealmProxyInterface {

    /**
     * Keeps the key of each of the three columns, found by name in the schema.
     */
    static final class VehicleDestinationColumnInfo extends ColumnInfo {
        long latitudeColKey;
        long longitudeColKey;
        long dateColKey;

        /**
         * 3 is the number of columns added below. Each key comes from the "VehicleDestination"
         * schema.
         */
        VehicleDestinationColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VehicleDestination");
            this.latitudeColKey = addColumnDetails("latitude", "latitude", objectSchemaInfo);
            this.longitudeColKey = addColumnDetails("longitude", "longitude", objectSchemaInfo);
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean) to build an instance with another instance's keys; mutable is
         * handed on to ColumnInfo.
         */
        VehicleDestinationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VehicleDestinationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be of this class, or the casts fail. All three keys are copied.
            final VehicleDestinationColumnInfo src = (VehicleDestinationColumnInfo) rawSrc;
            final VehicleDestinationColumnInfo dst = (VehicleDestinationColumnInfo) rawDst;
            dst.latitudeColKey = src.latitudeColKey;
            dst.longitudeColKey = src.longitudeColKey;
            dst.dateColKey = src.dateColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor depends on both.
     */
    private VehicleDestinationColumnInfo columnInfo;
    private ProxyState<VehicleDestination> proxyState;

    /**
     * Uses proxyState, so realm$injectObjectContext must already have run, using the object
     * context that copyOrUpdate sets around this constructor.
     */
    com_ixtatia_ris_enterprise_mymap_predictive_db_VehicleDestinationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A proxy is bound only once; later calls leave its row unchanged.
        if (this.proxyState != null) {
            return;
        }
        // The Realm, row, column keys, default handling and excluded fields all come from the
        // context set just before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (VehicleDestinationColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<VehicleDestination>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public double realmGet$latitude() {
        // checkIfValid fails when the Realm can no longer be used. The column is required, so the
        // primitive return needs no null case.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.latitudeColKey);
    }

    @Override
    public void realmSet$latitude(double value) {
        setDouble(columnInfo.latitudeColKey, value);
    }

    @Override
    public double realmGet$longitude() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.longitudeColKey);
    }

    @Override
    public void realmSet$longitude(double value) {
        setDouble(columnInfo.longitudeColKey, value);
    }

    @Override
    public long realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        // Same validity check as the other getters; the column holds a required integer.
        return proxyState.getRow$realm().getLong(columnInfo.dateColKey);
    }

    @Override
    public void realmSet$date(long value) {
        // Follows the same rule as setDouble, applied to the long column. During construction the
        // write is kept only when defaults are accepted, and it is then marked as a default.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.dateColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dateColKey, value);
    }

    /**
     * Shared by the latitude and longitude setters. During construction a write counts only if the
     * context accepts defaults. copyOrUpdate passes false, so setter calls made while its proxy is
     * built are dropped. After construction the Realm is checked and the row is written.
     */
    private void setDouble(long columnKey, double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table as 3 persisted and 0 computed properties. Each property is flagged
        // as not a primary key, not indexed and required.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VehicleDestination", 3, 0);
        builder.addPersistedProperty("latitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("longitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("date", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up fresh column keys for the given schema on each call.
     */
    public static VehicleDestinationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VehicleDestinationColumnInfo(schemaInfo);
    }

    /**
     * A field given as null in the JSON is refused, since all three are required.
     */
    public static VehicleDestination createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Creates a new managed row on every call, since there is no primary key. Keys absent from
        // json are left as created: {"latitude":48.1,"longitude":11.5} sets both of those and
        // leaves date untouched.
        VehicleDestination obj = realm.createObjectInternal(VehicleDestination.class, true, Collections.<String> emptyList());
        final com_ixtatia_ris_enterprise_mymap_predictive_db_VehicleDestinationRealmProxyInterface objProxy = (com_ixtatia_ris_enterprise_mymap_predictive_db_VehicleDestinationRealmProxyInterface) obj;
        if (json.has("latitude")) {
            // getDouble throws JSONException when the value is neither a number nor a numeric
            // string.
            objProxy.realmSet$latitude(requiredJson(json, "latitude").getDouble("latitude"));
        }
        if (json.has("longitude")) {
            objProxy.realmSet$longitude(requiredJson(json, "longitude").getDouble("longitude"));
        }
        if (json.has("date")) {
            objProxy.realmSet$date(requiredJson(json, "date").getLong("date"));
        }
        return obj;
    }

    /**
     * Throws IllegalArgumentException when name maps to JSON null, and otherwise hands json back
     * so the getter can be chained. isNull is also true for an absent key, so callers check has
     * first, or a missing key would be refused too.
     */
    private static JSONObject requiredJson(JSONObject json, String name) {
        if (json.isNull(name)) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
        }
        return json;
    }

    /**
     * Reads into an unmanaged object and copies it into the Realm only after the whole object has
     * been read, so a refused null or a bad value leaves no row.
     */
    public static VehicleDestination createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        VehicleDestination obj = new VehicleDestination();
        final com_ixtatia_ris_enterprise_mymap_predictive_db_VehicleDestinationRealmProxyInterface objProxy = (com_ixtatia_ris_enterprise_mymap_predictive_db_VehicleDestinationRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Unknown keys are skipped and do not fail the read.
            if (!name.equals("latitude") && !name.equals("longitude") && !name.equals("date")) {
                reader.skipValue();
                continue;
            }
            // The null is consumed before the throw. A missing key, unlike a null one, is not
            // refused and leaves the field as the new object had it.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
            }
            // A repeated key keeps its last value: two latitude entries, 1.0 and then 2.0, give
            // 2.0.
            if (name.equals("latitude")) {
                objProxy.realmSet$latitude(reader.nextDouble());
            } else if (name.equals("longitude")) {
                objProxy.realmSet$longitude(reader.nextDouble());
            } else {
                objProxy.realmSet$date(reader.nextLong());
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    private static boolean isManagedBy(Realm realm, RealmModel object) {
        // True only for a live, non-frozen proxy whose Realm file has the same path as realm.
        // Frozen, unmanaged or foreign objects give false and are written as new data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            return otherRealm != null && otherRealm.getPath().equals(realm.getPath());
        }
        return false;
    }

    /**
     * Returns object itself when it already belongs to this Realm, and the earlier copy when cache
     * holds one. Any other object gets a proxy of a new row that holds all three fields.
     */
    public static VehicleDestination copyOrUpdate(Realm realm, VehicleDestinationColumnInfo columnInfo, VehicleDestination object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (isManagedBy(realm, object)) {
            return object;
        }
        // cache maps each source object to its copy, so an object reached twice in one operation
        // yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VehicleDestination) cachedRealmObject;
        }
        // No primary key: every object that misses the cache becomes a new row.
        com_ixtatia_ris_enterprise_mymap_predictive_db_VehicleDestinationRealmProxyInterface source = (com_ixtatia_ris_enterprise_mymap_predictive_db_VehicleDestinationRealmProxyInterface) object;
        // All three columns are staged in the builder, and the row is created with them in one
        // step.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(VehicleDestination.class), flags);
        builder.addDouble(columnInfo.latitudeColKey, source.realmGet$latitude());
        builder.addDouble(columnInfo.longitudeColKey, source.realmGet$longitude());
        builder.addInteger(columnInfo.dateColKey, source.realmGet$date());
        Row row = builder.createNewObject();
        // The new proxy is bound through this context. The false given for acceptDefaultValue
        // drops setter calls made during its construction, so the builder's values stay.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(VehicleDestination.class), false, Collections.<String> emptyList());
        com_ixtatia_ris_enterprise_mymap_predictive_db_VehicleDestinationRealmProxy realmObjectCopy = new com_ixtatia_ris_enterprise_mymap_predictive_db_VehicleDestinationRealmProxy();
        // Cleared right after construction, so the context cannot bind a later proxy to this row.
        objectContext.clear();
        // Recorded so that later lookups in the same operation reuse this copy.
        cache.put(object, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * The fields are primitives, so insert and insertOrUpdate write the same row.
     */
    public static long insert(Realm realm, VehicleDestination object, Map<RealmModel, Long> cache) {
        // An object already managed by this Realm is not written again; its row key is returned.
        if (isManagedBy(realm, object)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(VehicleDestination.class);
        long tableNativePtr = table.getNativePtr();
        VehicleDestinationColumnInfo columnInfo = (VehicleDestinationColumnInfo) realm.getSchema().getColumnInfo(VehicleDestination.class);
        // Every other object gets a new row, even one whose values equal an existing row.
        long objKey = OsObject.createRow(table);
        // Recorded before the fields are written. The batch insert below uses this map to skip
        // objects it has already handled.
        cache.put(object, objKey);
        com_ixtatia_ris_enterprise_mymap_predictive_db_VehicleDestinationRealmProxyInterface source = (com_ixtatia_ris_enterprise_mymap_predictive_db_VehicleDestinationRealmProxyInterface) object;
        // All three columns are written unconditionally, and the false marks each write as a
        // non-default value.
        Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeColKey, objKey, source.realmGet$latitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeColKey, objKey, source.realmGet$longitude(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, objKey, source.realmGet$date(), false);
        return objKey;
    }

    /**
     * Inserts each object not yet in cache, so an object repeated in the iterator gets only one
     * row: [a, b, a] creates two rows. Every element must be a VehicleDestination, or the cast
     * fails.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            VehicleDestination object = (VehicleDestination) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Delegates to insert, so an unmanaged object always gets a new row here as well.
     */
    public static long insertOrUpdate(Realm realm, VehicleDestination object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache);
    }

    /**
     * Batch form; it delegates to the batch insert with the same cache-based skipping.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        insert(realm, objects, cache);
    }

    /**
     * Copies a managed object into a plain one, going no deeper than maxDepth. A null input, or
     * currentDepth above maxDepth, gives null. With maxDepth 0, for example, depth 0 is copied and
     * depth 1 returns null.
     */
    public static VehicleDestination createDetachedCopy(VehicleDestination realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache holds the plain copy of each source object and the smallest depth at which it was
        // reached.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VehicleDestination unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VehicleDestination();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same or a greater depth, the existing copy is returned as it
            // is. Reached at a smaller depth, for example first at 2 and now at 1, minDepth drops
            // to 1 and the fields are copied again.
            if (currentDepth >= cachedObject.minDepth) {
                return (VehicleDestination) cachedObject.object;
            }
            unmanagedObject = (VehicleDestination) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixtatia_ris_enterprise_mymap_predictive_db_VehicleDestinationRealmProxyInterface unmanagedCopy = (com_ixtatia_ris_enterprise_mymap_predictive_db_VehicleDestinationRealmProxyInterface) unmanagedObject;
        com_ixtatia_ris_enterprise_mymap_predictive_db_VehicleDestinationRealmProxyInterface realmSource = (com_ixtatia_ris_enterprise_mymap_predictive_db_VehicleDestinationRealmProxyInterface) realmObject;
        // All three values are primitives, so they are copied directly with no null handling.
        unmanagedCopy.realmSet$latitude(realmSource.realmGet$latitude());
        unmanagedCopy.realmSet$longitude(realmSource.realmGet$longitude());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        return unmanagedObject;
    }

    /**
     * isManagedBy and insert read this to reach the Realm and row of a managed object.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
