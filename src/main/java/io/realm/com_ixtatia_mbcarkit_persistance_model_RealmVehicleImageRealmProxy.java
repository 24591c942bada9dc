/*
 * Backs the RealmVehicleImage model with a stored row of four columns: a string primary key, two
 * required strings (finOrVin, imageKey) and an optional byte array (imageData). Each instance
 * reads and writes its row through a ProxyState, whose Realm and row come from
 * BaseRealm.objectContext, which realm$injectObjectContext reads. Every path here that builds a
 * proxy sets that context first and clears it afterwards. Static helpers bring data in from JSON
 * objects or streams, through OsObjectBuilder (copyOrUpdate, copy, update), or through direct
 * native table calls (insert, insertOrUpdate). createDetachedCopy copies a stored object out to an
 * unmanaged one, and all these paths find columns through RealmVehicleImageColumnInfo.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxy extends com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage
    implements RealmObjectProxy, com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface {

    /**
     * Holds the column keys of the RealmVehicleImage table, looked up by property name so
     * accessors and static helpers can address columns without repeated name lookups.
     */
    static final class RealmVehicleImageColumnInfo extends ColumnInfo {
        long primaryKeyColKey;
        long finOrVinColKey;
        long imageKeyColKey;
        long imageDataColKey;

        RealmVehicleImageColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 is the column count and matches the four addColumnDetails calls below; a new
            // persisted field needs both a higher count and its own key field.
            super(4);
            // The class name looked up here must equal the one passed to the schema builder in
            // createExpectedObjectSchemaInfo, or the schema lookup cannot pair them.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmVehicleImage");
            // Each addColumnDetails call maps a Java field name to a column name (here they are
            // identical) and returns the key later passed to getString, setString and the native
            // setters.
            this.primaryKeyColKey = addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
            this.finOrVinColKey = addColumnDetails("finOrVin", "finOrVin", objectSchemaInfo);
            this.imageKeyColKey = addColumnDetails("imageKey", "imageKey", objectSchemaInfo);
            this.imageDataColKey = addColumnDetails("imageData", "imageData", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column set; the base constructor takes the mutable flag, and
         * copy then moves the four keys, which the base class does not know about.
         */
        RealmVehicleImageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmVehicleImageColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmVehicleImageColumnInfo src = (RealmVehicleImageColumnInfo) rawSrc;
            final RealmVehicleImageColumnInfo dst = (RealmVehicleImageColumnInfo) rawDst;
            dst.primaryKeyColKey = src.primaryKeyColKey;
            dst.finOrVinColKey = src.finOrVinColKey;
            dst.imageKeyColKey = src.imageKeyColKey;
            dst.imageDataColKey = src.imageDataColKey;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor dereferences it, so an instance used
     * before injection has no column keys.
     */
    private RealmVehicleImageColumnInfo columnInfo;
    /**
     * Ties this instance to its Realm and row and records whether construction is still running,
     * which the setters check to decide how to write.
     */
    private ProxyState<com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage> proxyState;

    /**
     * proxyState must already be set through realm$injectObjectContext when this line runs, so
     * callers set the object context before calling new; marking construction finished makes later
     * setter calls write to the row normally.
     */
    com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes the injection happen once, so a second call cannot swap the row or column info of
        // a live proxy.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmVehicleImageColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$primaryKey() {
        // Validates the owning Realm before every row read, so a read through a closed or
        // otherwise unusable Realm fails here instead of reaching the row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.primaryKeyColKey);
    }

    @Override
    public void realmSet$primaryKey(String value) {
        // The primary key is written when the row is created, so during construction the
        // assignment is dropped and afterwards it always throws; changing the key means creating
        // another object.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$finOrVin() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.finOrVinColKey);
    }

    @Override
    public void realmSet$finOrVin(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // With acceptDefaultValue false (as newProxyInstance and the update paths set it)
                // values assigned during construction are dropped, so field initializers cannot
                // overwrite data already in the row.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // finOrVin is required in the schema, so null is rejected here rather than stored.
                throw new IllegalArgumentException("Trying to set non-nullable field 'finOrVin' to null.");
            }
            // The trailing true marks the write as a default value, which is how values assigned
            // during construction are stored when defaults are accepted.
            row.getTable().setString(columnInfo.finOrVinColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'finOrVin' to null.");
            }
            // Outside construction the write goes straight to the row, after the same Realm check
            // the getters use.
            proxyState.getRow$realm().setString(columnInfo.finOrVinColKey, value);
        }
    }

    @Override
    public String realmGet$imageKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imageKeyColKey);
    }

    @Override
    public void realmSet$imageKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageKey' to null.");
            }
            row.getTable().setString(columnInfo.imageKeyColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageKey' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.imageKeyColKey, value);
        }
    }

    @Override
    public byte[] realmGet$imageData() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBinaryByteArray(columnInfo.imageDataColKey);
    }

    @Override
    public void realmSet$imageData(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Clears the column as a default-value write, matching the flag used for the
                // non-null case below.
                row.getTable().setNull(columnInfo.imageDataColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBinaryByteArray(columnInfo.imageDataColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.imageDataColKey);
                return;
            }
            proxyState.getRow$realm().setBinaryByteArray(columnInfo.imageDataColKey, value);
        }
    }

    /**
     * Describes the table this proxy expects, with the flag order given in the comment below: only
     * primaryKey is a primary key, none is indexed, and all but imageData are required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmVehicleImage", 4, 0);
        // flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("primaryKey", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("finOrVin", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("imageKey", RealmFieldType.STRING, false, false, true);
        // The false required flag here is what allows the null writes in realmSet$imageData and
        // the nativeSetNull calls in insertOrUpdate.
        builder.addPersistedProperty("imageData", RealmFieldType.BINARY, false, false, false);
        return builder.build();
    }

    /**
     * Returns the expected Object Schema Information for this proxy.
     *
     * @return the expected Object Schema Information.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys of this class against the given schema; the result is what the
     * static helpers cast back to RealmVehicleImageColumnInfo.
     */
    public static RealmVehicleImageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmVehicleImageColumnInfo(schemaInfo);
    }

    /**
     * Returns the same class name used in the schema lookup and the builder; all three must stay
     * in step.
     */
    public static String getSimpleClassName() {
        return "RealmVehicleImage";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmVehicleImage";
    }

    @SuppressWarnings("cast")
    public static com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage createOrUpdateUsingJsonObject(
            Realm realm, org.json.JSONObject json, boolean update)
            throws org.json.JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage obj = null;
        if (update) {
            Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage.class);
            final RealmVehicleImageColumnInfo columnInfo = (RealmVehicleImageColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage.class);
            long pkColumnKey = columnInfo.primaryKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is true both for a missing key and for a JSON null, so either skips
            // the lookup and falls through to the creation branch below.
            if (!json.isNull("primaryKey")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("primaryKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The object context must hold the found row while the proxy is constructed,
                    // and the finally block clears it even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when no row was reused; a missing key is an error, but an explicit null is
            // passed on as a null primary key to createObjectInternal.
            if (!json.has("primaryKey")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            } else if (json.isNull("primaryKey")) {
                obj = (io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxy) realm.createObjectInternal(com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxy) realm.createObjectInternal(com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage.class, json.getString("primaryKey"), true, excludeFields);
            }
        }

        // obj may be a reused proxy or a new one; both accept the setter calls below because
        // construction has finished.
        final com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface objProxy = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) obj;
        if (json.has("finOrVin")) {
            if (json.isNull("finOrVin")) {
                objProxy.realmSet$finOrVin(null);
            } else {
                objProxy.realmSet$finOrVin((String) json.getString("finOrVin"));
            }
        }
        if (json.has("imageKey")) {
            if (json.isNull("imageKey")) {
                objProxy.realmSet$imageKey(null);
            } else {
                objProxy.realmSet$imageKey((String) json.getString("imageKey"));
            }
        }
        if (json.has("imageData")) {
            if (json.isNull("imageData")) {
                objProxy.realmSet$imageData(null);
            } else {
                // imageData arrives as a JSON string and JsonUtils.stringToBytes converts it to
                // the stored byte array; the string encoding is defined by that helper.
                objProxy.realmSet$imageData(JsonUtils.stringToBytes(json.getString("imageData")));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage createUsingJsonStream(Realm realm, JsonReader reader)
            throws java.io.IOException {
        final com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage obj = new com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage();
        final com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface objProxy = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) obj;
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("primaryKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$primaryKey((String) reader.nextString());
                } else {
                    // The null token must be consumed before moving on, otherwise the next
                    // nextName call would meet the null value instead of a name.
                    reader.skipValue();
                    objProxy.realmSet$primaryKey(null);
                }
                // Set for a null value too, so only an absent primaryKey name triggers the
                // exception below.
                foundPrimaryKey = true;
            } else if (name.equals("finOrVin")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$finOrVin((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$finOrVin(null);
                }
            } else if (name.equals("imageKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imageKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imageKey(null);
                }
            } else if (name.equals("imageData")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imageData(JsonUtils.stringToBytes(reader.nextString()));
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imageData(null);
                }
            } else {
                // Names other than the four fields are consumed and ignored, so extra JSON members
                // do not fail the parse.
                reader.skipValue();
            }
        }
        // endObject must come after the loop has consumed every member; the primary key check runs
        // only after the whole object is read.
        reader.endObject();
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
        }
        // Storing happens as one step at the end, so an exception during parsing leaves nothing
        // written.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the shared context, constructing, and
     * clearing the context again.
     */
    private static com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are ignored
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage.class), false, Collections.<String>emptyList());
        io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxy obj = new io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a Realm at the same path on the same
     * thread; otherwise, with update set and a stored row matching its primary key, overwrites
     * that row through update, and in every other case copies it into a new row through copy.
     */
    public static com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage copyOrUpdate(Realm realm, RealmVehicleImageColumnInfo columnInfo, com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied, as are unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // throws even if it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in this operation, so the same
        // source handed in twice yields one stored row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage) cachedRealmObject;
        }

        com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage.class);
            long pkColumnKey = columnInfo.primaryKeyColKey;
            String value = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) object).realmGet$primaryKey();
            long rowIndex = table.findFirstString(pkColumnKey, value);
            // No stored row has this primary key, so the update request falls back to creating a
            // new row through copy.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxy();
                    // Caching before update runs means a repeated reference to the same source
                    // during this operation resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Passing update on to copy keeps the caller's choice for the copy branch.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all four fields of the source into a new row through OsObjectBuilder, wraps the row
     * in a proxy and caches it under the source, so a repeated call with the same source returns
     * the first copy.
     */
    public static com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage copy(Realm realm, RealmVehicleImageColumnInfo columnInfo, com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage) cachedRealmObject;
        }

        com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface realmObjectSource = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) newObject;

        Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage.class);
        // flags carry the caller's ImportFlag set into the builder, which uses them when it writes
        // the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.primaryKeyColKey, realmObjectSource.realmGet$primaryKey());
        builder.addString(columnInfo.finOrVinColKey, realmObjectSource.realmGet$finOrVin());
        builder.addString(columnInfo.imageKeyColKey, realmObjectSource.realmGet$imageKey());
        builder.addByteArray(columnInfo.imageDataColKey, realmObjectSource.realmGet$imageData());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The proxy is built after the row exists, since newProxyInstance needs the row in the
        // object context.
        io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, which lets copyOrUpdate and later copy calls in the same
        // operation find this result.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Stores one object by calling native table functions directly and returns the object key of
     * its row; a stored row with the same primary key makes
     * Table.throwDuplicatePrimaryKeyException throw instead of overwriting.
     */
    public static long insert(Realm realm, com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // An object already stored in a Realm at the same path is not written again; its
            // existing key is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleImageColumnInfo columnInfo = (RealmVehicleImageColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) object).realmGet$primaryKey();
        // A null primary key skips the search, so the row is created directly with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // This is what sets insert apart from insertOrUpdate, which reuses the found row at
            // this point.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the fields are written, so the cache maps each object to its
        // row as soon as the row exists.
        cache.put(object, rowIndex);
        String realmGet$finOrVin = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) object).realmGet$finOrVin();
        // Only non-null values are written, so a null field leaves the column as the new row holds
        // it; the false flag marks each as a normal, not default, write.
        if (realmGet$finOrVin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.finOrVinColKey, rowIndex, realmGet$finOrVin, false);
        }
        String realmGet$imageKey = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) object).realmGet$imageKey();
        if (realmGet$imageKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageKeyColKey, rowIndex, realmGet$imageKey, false);
        }
        byte[] realmGet$imageData = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) object).realmGet$imageData();
        if (realmGet$imageData != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.imageDataColKey, rowIndex, realmGet$imageData, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert rules to each element, reading the table pointer and column
     * keys once before the loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleImageColumnInfo columnInfo = (RealmVehicleImageColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage object = null;
        while (objects.hasNext()) {
            object = (com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage) objects.next();
            // Objects already in the cache are skipped, so an object appearing twice in the
            // iterator is stored once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    // An object already stored in a Realm at the same path is only recorded with
                    // its existing key.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) object).realmGet$primaryKey();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // A found primary key throws the duplicate exception, so one duplicate aborts the
                // rest of the iteration.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$finOrVin = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) object).realmGet$finOrVin();
                if (realmGet$finOrVin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.finOrVinColKey, rowIndex, realmGet$finOrVin, false);
                }
                String realmGet$imageKey = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) object).realmGet$imageKey();
                if (realmGet$imageKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageKeyColKey, rowIndex, realmGet$imageKey, false);
                }
                byte[] realmGet$imageData = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) object).realmGet$imageData();
                if (realmGet$imageData != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.imageDataColKey, rowIndex, realmGet$imageData, false);
                }
            }
        }
    }

    /**
     * Like insert, but a stored row with the same primary key is reused and overwritten instead of
     * rejected, and the object key of the written row is returned.
     */
    public static long insertOrUpdate(Realm realm, com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleImageColumnInfo columnInfo = (RealmVehicleImageColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Creates a row only when the search found none, for example when the primary key is new
        // or null.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$finOrVin = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) object).realmGet$finOrVin();
        if (realmGet$finOrVin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.finOrVinColKey, rowIndex, realmGet$finOrVin, false);
        } else {
            // Unlike insert, null values are written as explicit nulls so an existing row loses
            // its old value; e.g. a stored row holding image bytes, inserted again with null
            // imageData, ends with the column cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.finOrVinColKey, rowIndex, false);
        }
        String realmGet$imageKey = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) object).realmGet$imageKey();
        if (realmGet$imageKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageKeyColKey, rowIndex, realmGet$imageKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageKeyColKey, rowIndex, false);
        }
        byte[] realmGet$imageData = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) object).realmGet$imageData();
        if (realmGet$imageData != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.imageDataColKey, rowIndex, realmGet$imageData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageDataColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate rules to each element, with the table pointer and
     * column keys read once before the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleImageColumnInfo columnInfo = (RealmVehicleImageColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage object = null;
        while (objects.hasNext()) {
            object = (com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage) objects.next();
            // The cache check makes repeated objects in one iterator write their row once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) object).realmGet$primaryKey();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // A matching primary key reuses that row, so two different objects with the same
                // key in one call both write to one row and the later one's values remain.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$finOrVin = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) object).realmGet$finOrVin();
                if (realmGet$finOrVin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.finOrVinColKey, rowIndex, realmGet$finOrVin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.finOrVinColKey, rowIndex, false);
                }
                String realmGet$imageKey = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) object).realmGet$imageKey();
                if (realmGet$imageKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageKeyColKey, rowIndex, realmGet$imageKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageKeyColKey, rowIndex, false);
                }
                byte[] realmGet$imageData = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) object).realmGet$imageData();
                if (realmGet$imageData != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.imageDataColKey, rowIndex, realmGet$imageData, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageDataColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a stored object into a new unmanaged RealmVehicleImage, or returns null when the
     * object is null or currentDepth exceeds maxDepth; e.g. with maxDepth 0 a call at depth 0
     * copies and a call at depth 1 returns null.
     */
    public static com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage createDetachedCopy(com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which each source was copied, so a source met
        // again deeper returns its earlier copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // e.g. a source cached at minDepth 1 and met again at depth 2 returns the cached
                // copy unchanged.
                return (com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage)cachedObject.object;
            }
            unmanagedObject = (com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage)cachedObject.object;
            // Met at a shallower depth than before, the cached copy is refilled below and its
            // recorded depth lowered, e.g. from 2 to 1.
            cachedObject.minDepth = currentDepth;
        }
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface unmanagedCopy = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) unmanagedObject;
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface realmSource = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) realmObject;
        // The copy is unmanaged, so these setters store plain values; imageData is passed as the
        // same array the getter returned.
        unmanagedCopy.realmSet$primaryKey(realmSource.realmGet$primaryKey());
        unmanagedCopy.realmSet$finOrVin(realmSource.realmGet$finOrVin());
        unmanagedCopy.realmSet$imageKey(realmSource.realmGet$imageKey());
        unmanagedCopy.realmSet$imageData(realmSource.realmGet$imageData());

        return unmanagedObject;
    }

    /**
     * Overwrites the stored row behind realmObject with every field of newObject through
     * OsObjectBuilder and returns realmObject, the stored proxy, not the source.
     */
    static com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage update(Realm realm, RealmVehicleImageColumnInfo columnInfo, com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage realmObject, com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface realmObjectTarget = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) realmObject;
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface realmObjectSource = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxyInterface) newObject;
        Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmVehicleImage.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is added like the other fields; updateExistingObject finds the row to
        // overwrite by this value.
        builder.addString(columnInfo.primaryKeyColKey, realmObjectSource.realmGet$primaryKey());
        builder.addString(columnInfo.finOrVinColKey, realmObjectSource.realmGet$finOrVin());
        builder.addString(columnInfo.imageKeyColKey, realmObjectSource.realmGet$imageKey());
        builder.addByteArray(columnInfo.imageDataColKey, realmObjectSource.realmGet$imageData());
        // Writes all four added values in one step; columns are not skipped when the source holds
        // null.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object cannot read its row, so the fixed text is returned before any getter
        // runs.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmVehicleImage = proxy[");
        stringBuilder.append("{primaryKey:");
        stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finOrVin:");
        stringBuilder.append(realmGet$finOrVin() != null ? realmGet$finOrVin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageKey:");
        stringBuilder.append(realmGet$imageKey() != null ? realmGet$imageKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageData:");
        if (realmGet$imageData() != null) {
            stringBuilder.append("binary(");
            stringBuilder.append(realmGet$imageData().length);
            stringBuilder.append(")");
        } else {
            stringBuilder.append("null");
        }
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
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves; e.g. key 5 has a
        // zero high half and contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means an unmanaged RealmVehicleImage never equals a proxy, even with
        // the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxy aRealmVehicleImage = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleImageRealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmVehicleImage.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live proxy for the same row are not equal, and neither are two proxies
        // whose Realms are at different versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmVehicleImage.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Within one table at one version the object key identifies the row, which finishes the
        // comparison.
        if (this.proxyState.getRow$realm().getObjectKey() != aRealmVehicleImage.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
