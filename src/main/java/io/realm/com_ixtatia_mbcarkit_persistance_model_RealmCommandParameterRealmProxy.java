/*
 * Binds the RealmCommandParameter model to a Realm table with six nullable columns: an integer
 * name, doubles minValue, maxValue and steps, an integer list allowedEnums, and an integer
 * allowedBools. A managed instance stores no field values of its own. Each realmGet$/realmSet$
 * accessor reads or writes the row held in proxyState, using the column keys cached in
 * RealmCommandParameterColumnInfo. The static methods move data in and out of the table: JSON
 * import, copy and copyOrUpdate through an OsObjectBuilder, insert and insertOrUpdate by direct
 * table calls, and createDetachedCopy back to a plain object. A proxy works only after
 * realm$injectObjectContext has read its Realm, row and column info from the thread-local context
 * that newProxyInstance sets and clears around construction.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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

public class com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxy extends com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter
    implements RealmObjectProxy, com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxyInterface {

    /**
     * Caches the native column key of each of the six properties, so accessors never look columns
     * up by name. The base is told there are six columns. Adding a property means adding a key
     * here, in both copy paths, and in createExpectedObjectSchemaInfo.
     */
    static final class RealmCommandParameterColumnInfo extends ColumnInfo {
        /**
         * Key of the nullable integer name column. It is set from the schema in the constructor
         * and otherwise changed only by copy.
         */
        long nameColKey;
        long minValueColKey;
        long maxValueColKey;
        long stepsColKey;
        long allowedEnumsColKey;
        long allowedBoolsColKey;

        /**
         * Resolves each key against the RealmCommandParameter object schema. The first two
         * arguments of addColumnDetails are the Java field name and the stored column name, and
         * they are identical for all six here.
         */
        RealmCommandParameterColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmCommandParameter");
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.minValueColKey = addColumnDetails("minValue", "minValue", objectSchemaInfo);
            this.maxValueColKey = addColumnDetails("maxValue", "maxValue", objectSchemaInfo);
            this.stepsColKey = addColumnDetails("steps", "steps", objectSchemaInfo);
            this.allowedEnumsColKey = addColumnDetails("allowedEnums", "allowedEnums", objectSchemaInfo);
            this.allowedBoolsColKey = addColumnDetails("allowedBools", "allowedBools", objectSchemaInfo);
        }

        /**
         * Builds a copy of src's column mapping. The base constructor handles its own state, and
         * copy(src, this) then fills in the six keys that the base does not know about.
         */
        RealmCommandParameterColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmCommandParameterColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmCommandParameterColumnInfo src = (RealmCommandParameterColumnInfo) rawSrc;
            final RealmCommandParameterColumnInfo dst = (RealmCommandParameterColumnInfo) rawDst;
            dst.nameColKey = src.nameColKey;
            dst.minValueColKey = src.minValueColKey;
            dst.maxValueColKey = src.maxValueColKey;
            dst.stepsColKey = src.stepsColKey;
            dst.allowedEnumsColKey = src.allowedEnumsColKey;
            dst.allowedBoolsColKey = src.allowedBoolsColKey;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to. This stays null until
     * realm$injectObjectContext runs.
     */
    private RealmCommandParameterColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row, and every accessor goes through it. It also records
     * whether default values are accepted during construction and which fields are excluded from
     * them.
     */
    private ProxyState<com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter> proxyState;
    /**
     * Wrapper over the native allowedEnums list, created on first read and kept so that later
     * reads return the same list instance.
     */
    private RealmList<Integer> allowedEnumsRealmList;

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that method must already have
     * run, using the context set by newProxyInstance. Marking construction finished switches the
     * setters from the default-value path to ordinary checked row writes.
     */
    com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context must already be set at this point. newProxyInstance sets it, builds the
        // proxy, and clears it straight afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmCommandParameterColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.nameColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.nameColKey);
    }

    /**
     * While the proxy is under construction, the value goes straight to the table and is marked as
     * a default. It is dropped entirely when defaults are not accepted, so field initializers
     * cannot overwrite a row read from the database. After construction, the Realm is checked and
     * the row cell is set or nulled.
     */
    public void realmSet$name(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is disabled.
                return;
            }
            // The proxy is still being built, so the cell is reached through its table and object
            // key. The trailing true flags the write as a default value.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // This check sits only on the post-construction path, so a write through a closed or
        // otherwise invalid Realm stops before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.nameColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Double realmGet$minValue() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.minValueColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.minValueColKey);
    }

    /**
     * Same two-path pattern as realmSet$name on a double cell. A null value clears the cell, which
     * the nullable column allows.
     */
    public void realmSet$minValue(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is disabled.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.minValueColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.minValueColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.minValueColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.minValueColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Double realmGet$maxValue() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.maxValueColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.maxValueColKey);
    }

    /**
     * Same construction and post-construction paths as realmSet$minValue, applied to the maxValue
     * column.
     */
    public void realmSet$maxValue(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is disabled.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maxValueColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.maxValueColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maxValueColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.maxValueColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Double realmGet$steps() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.stepsColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.stepsColKey);
    }

    /**
     * Same two-path write as the other double setters, applied to the steps column.
     */
    public void realmSet$steps(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is disabled.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stepsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.stepsColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stepsColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.stepsColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public RealmList<Integer> realmGet$allowedEnums() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (allowedEnumsRealmList != null) {
            return allowedEnumsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.allowedEnumsColKey, RealmFieldType.INTEGER_LIST);
            allowedEnumsRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return allowedEnumsRealmList;
        }
    }

    /**
     * Replaces the whole contents of the list. During construction the write is skipped when
     * defaults are off, or when allowedEnums is in the excluded fields, which
     * createOrUpdateUsingJsonObject arranges when the JSON supplies the list. Elements are copied
     * in order, and null elements are kept as null entries.
     */
    public void realmSet$allowedEnums(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is disabled.
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("allowedEnums")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.allowedEnumsColKey, RealmFieldType.INTEGER_LIST);
        // The list is cleared before the null check, so passing null empties it rather than
        // leaving it unchanged: for example, [1, 2] becomes [].
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Integer integerItem : value) {
            if (integerItem == null) {
                osList.addNull();
            } else {
                osList.addLong(((Integer) integerItem).intValue());
            }
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$allowedBools() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.allowedBoolsColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.allowedBoolsColKey);
    }

    /**
     * Same two-path write as realmSet$name, applied to the allowedBools column.
     */
    public void realmSet$allowedBools(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is disabled.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.allowedBoolsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.allowedBoolsColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.allowedBoolsColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.allowedBoolsColKey, value);
        }
    }

    /**
     * Describes the table this proxy expects: six persisted properties and no computed ones. None
     * is a primary key, indexed or required, so every column and every allowedEnums element may
     * hold null. These names must match those in RealmCommandParameterColumnInfo and the JSON keys
     * read below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmCommandParameter", 6, 0);
        builder.addPersistedProperty("name", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("minValue", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("maxValue", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("steps", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedValueListProperty("allowedEnums", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedProperty("allowedBools", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against an actual schema. The result is the columnInfo that accessors
     * and the static helpers read keys from.
     */
    public static RealmCommandParameterColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmCommandParameterColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal table name also used by the schema builder, the ColumnInfo lookup and
     * ClassNameHelper. All four must stay equal.
     */
    public static String getSimpleClassName() {
        return "RealmCommandParameter";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmCommandParameter";
    }

    /**
     * Creates a new managed object, then applies only the keys present in the JSON. A missing key
     * keeps the constructor's default, an explicit null clears the cell, and any other value is
     * read with getInt or getDouble, which throw JSONException when it cannot be converted. For
     * example, {"name":3,"steps":null} sets name to 3 and steps to null, and leaves the other
     * fields at their defaults.
     */
    @SuppressWarnings("cast")
    public static com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter createOrUpdateUsingJsonObject(Realm realm,
            JSONObject json, boolean update)
        throws JSONException {
        // When the JSON carries allowedEnums, excluding it stops the constructor's default list
        // from being written, because ProxyUtils fills the list from the JSON right afterwards.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("allowedEnums")) {
            excludeFields.add("allowedEnums");
        }
        // The true argument asks for default values to be accepted, so field initializers run
        // through the construction path of the setters, except for the excluded fields.
        com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter obj =
            realm.createObjectInternal(com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter.class, true, excludeFields);

        final com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxyInterface objProxy = (com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxyInterface) obj;
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((int) json.getInt("name"));
            }
        }
        if (json.has("minValue")) {
            if (json.isNull("minValue")) {
                objProxy.realmSet$minValue(null);
            } else {
                objProxy.realmSet$minValue((double) json.getDouble("minValue"));
            }
        }
        if (json.has("maxValue")) {
            if (json.isNull("maxValue")) {
                objProxy.realmSet$maxValue(null);
            } else {
                objProxy.realmSet$maxValue((double) json.getDouble("maxValue"));
            }
        }
        if (json.has("steps")) {
            if (json.isNull("steps")) {
                objProxy.realmSet$steps(null);
            } else {
                objProxy.realmSet$steps((double) json.getDouble("steps"));
            }
        }
        // List parsing is delegated to ProxyUtils, which receives the live managed list, so the
        // elements it adds are written to this row.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$allowedEnums(), json, "allowedEnums");
        if (json.has("allowedBools")) {
            if (json.isNull("allowedBools")) {
                objProxy.realmSet$allowedBools(null);
            } else {
                objProxy.realmSet$allowedBools((int) json.getInt("allowedBools"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter obj = new com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter();
        final com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxyInterface objProxy = (com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((int) reader.nextInt());
                }
            } else if (name.equals("minValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$minValue(null);
                } else {
                    objProxy.realmSet$minValue((double) reader.nextDouble());
                }
            } else if (name.equals("maxValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$maxValue(null);
                } else {
                    objProxy.realmSet$maxValue((double) reader.nextDouble());
                }
            } else if (name.equals("steps")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$steps(null);
                } else {
                    objProxy.realmSet$steps((double) reader.nextDouble());
                }
            } else if (name.equals("allowedEnums")) {
                // ProxyUtils builds the list from the stream, and the whole list is set at once,
                // replacing any default list on the unmanaged object.
                objProxy.realmSet$allowedEnums(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("allowedBools")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$allowedBools(null);
                } else {
                    objProxy.realmSet$allowedBools((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The managed copy returned by copyToRealm is what callers receive; the unmanaged obj
        // built above is not returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set with acceptDefaultValue false and
     * no excluded fields, so field initializers that run during construction write nothing over
     * the stored values. It is cleared afterwards so the next proxy built on this thread does not
     * pick up this row.
     */
    private static com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter.class), false, Collections.<String> emptyList());
        com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxy obj = new com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is a live, non-frozen proxy of a Realm at the same path.
     * It throws IllegalArgumentException when the object belongs to a Realm on another thread, and
     * returns the earlier copy when the cache already maps the object. Otherwise it makes a new
     * row through copy. Frozen proxies skip the first checks and are handled like unmanaged
     * objects.
     */
    public static com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter copyOrUpdate(Realm realm, RealmCommandParameterColumnInfo columnInfo, com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = ((RealmObjectProxy) object);
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a proxy from another thread is
                // rejected even when both Realms use the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object already lives in this Realm's file, so
                // returning it avoids creating a duplicate row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache lets an object reached twice within one copy operation map to a single new
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all six values from the source, managed or not, into an OsObjectBuilder, which creates
     * the row with every value in one call. The update flag is not read here; the schema has no
     * primary key, so there is no existing row to match.
     */
    public static com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter copy(Realm realm, RealmCommandParameterColumnInfo columnInfo, com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter) cachedRealmObject;
        }

        com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxyInterface realmObjectSource = (com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxyInterface) newObject;


        Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addDouble(columnInfo.minValueColKey, realmObjectSource.realmGet$minValue());
        builder.addDouble(columnInfo.maxValueColKey, realmObjectSource.realmGet$maxValue());
        builder.addDouble(columnInfo.stepsColKey, realmObjectSource.realmGet$steps());
        builder.addIntegerList(columnInfo.allowedEnumsColKey, realmObjectSource.realmGet$allowedEnums());
        builder.addInteger(columnInfo.allowedBoolsColKey, realmObjectSource.realmGet$allowedBools());

        // Create the underlying object and cache it
        com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The entry is added only after the row exists, so a source reached again in the same
        // operation returns this proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table without building a proxy, and returns its object
     * key. A live, non-frozen proxy already in this Realm's file is not copied; its existing key
     * is returned instead. Otherwise a fresh row is created and only non-null values are written,
     * so null fields keep the new row's initial cell values.
     */
    public static long insert(Realm realm, com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = ((RealmObjectProxy) object);
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null
                    && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter.class);
        long tableNativePtr = table.getNativePtr();
        RealmCommandParameterColumnInfo columnInfo = (RealmCommandParameterColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the fields are written, mapping the source object to its new
        // row for any caller that shares this cache.
        cache.put(object, objKey);
        com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxyInterface objProxy = (com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxyInterface) object;
        Integer realmGet$name = objProxy.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        }
        Double realmGet$minValue = objProxy.realmGet$minValue();
        if (realmGet$minValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.minValueColKey, objKey, realmGet$minValue, false);
        }
        Double realmGet$maxValue = objProxy.realmGet$maxValue();
        if (realmGet$maxValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.maxValueColKey, objKey, realmGet$maxValue, false);
        }
        Double realmGet$steps = objProxy.realmGet$steps();
        if (realmGet$steps != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.stepsColKey, objKey, realmGet$steps, false);
        }

        RealmList<Integer> allowedEnumsList = objProxy.realmGet$allowedEnums();
        if (allowedEnumsList != null) {
            // The OsList is opened on the new row only when the source list is non-null. Elements
            // are appended in order with nulls kept, so [4, null, 7] stores three entries.
            OsList allowedEnumsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.allowedEnumsColKey);
            for (Integer allowedEnumsItem : allowedEnumsList) {
                if (allowedEnumsItem == null) {
                    allowedEnumsOsList.addNull();
                } else {
                    allowedEnumsOsList.addLong((allowedEnumsItem).intValue());
                }
            }
        }

        Integer realmGet$allowedBools = objProxy.realmGet$allowedBools();
        if (realmGet$allowedBools != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.allowedBoolsColKey, objKey, realmGet$allowedBools, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert, with the table, native pointer and column info looked up once for the
     * whole batch. An object already in the cache is skipped, so a duplicate in the iterator gets
     * a single row. A proxy already in this Realm has its existing key recorded and is not
     * rewritten.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter.class);
        long tableNativePtr = table.getNativePtr();
        RealmCommandParameterColumnInfo columnInfo = (RealmCommandParameterColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter.class);
        com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter object = null;
        while (objects.hasNext()) {
            object = (com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy cachedRealmObject = ((RealmObjectProxy) object);
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null
                            && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // From here each object follows the single-object insert: null fields are not
                // written, and the list is copied only when it is non-null.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxyInterface objProxy = (com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxyInterface) object;
                Integer realmGet$name = objProxy.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
                }
                Double realmGet$minValue = objProxy.realmGet$minValue();
                if (realmGet$minValue != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.minValueColKey, objKey, realmGet$minValue, false);
                }
                Double realmGet$maxValue = objProxy.realmGet$maxValue();
                if (realmGet$maxValue != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.maxValueColKey, objKey, realmGet$maxValue, false);
                }
                Double realmGet$steps = objProxy.realmGet$steps();
                if (realmGet$steps != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.stepsColKey, objKey, realmGet$steps, false);
                }

                RealmList<Integer> allowedEnumsList = objProxy.realmGet$allowedEnums();
                if (allowedEnumsList != null) {
                    OsList allowedEnumsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.allowedEnumsColKey);
                    for (Integer allowedEnumsItem : allowedEnumsList) {
                        if (allowedEnumsItem == null) {
                            allowedEnumsOsList.addNull();
                        } else {
                            allowedEnumsOsList.addLong((allowedEnumsItem).intValue());
                        }
                    }
                }

                Integer realmGet$allowedBools = objProxy.realmGet$allowedBools();
                if (realmGet$allowedBools != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.allowedBoolsColKey, objKey, realmGet$allowedBools, false);
                }
            }
        }
    }

    /**
     * Like insert, but each nullable field is written even when null, and the list is cleared
     * before it is refilled, so the row holds exactly the source's values. A new row is still
     * created for each source: the schema has no primary key, so no existing row can be matched.
     */
    public static long insertOrUpdate(Realm realm, com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = ((RealmObjectProxy) object);
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null
                    && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter.class);
        long tableNativePtr = table.getNativePtr();
        RealmCommandParameterColumnInfo columnInfo = (RealmCommandParameterColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxyInterface objProxy = (com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxyInterface) object;
        Integer realmGet$name = objProxy.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
        }
        Double realmGet$minValue = objProxy.realmGet$minValue();
        if (realmGet$minValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.minValueColKey, objKey, realmGet$minValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minValueColKey, objKey, false);
        }
        Double realmGet$maxValue = objProxy.realmGet$maxValue();
        if (realmGet$maxValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.maxValueColKey, objKey, realmGet$maxValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxValueColKey, objKey, false);
        }
        Double realmGet$steps = objProxy.realmGet$steps();
        if (realmGet$steps != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.stepsColKey, objKey, realmGet$steps, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stepsColKey, objKey, false);
        }

        // The list is opened and cleared unconditionally, so a null source list leaves an empty
        // list in the row.
        OsList allowedEnumsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.allowedEnumsColKey);
        allowedEnumsOsList.removeAll();
        RealmList<Integer> allowedEnumsList = objProxy.realmGet$allowedEnums();
        if (allowedEnumsList != null) {
            for (Integer allowedEnumsItem : allowedEnumsList) {
                if (allowedEnumsItem == null) {
                    allowedEnumsOsList.addNull();
                } else {
                    allowedEnumsOsList.addLong((allowedEnumsItem).intValue());
                }
            }
        }


        Integer realmGet$allowedBools = objProxy.realmGet$allowedBools();
        if (realmGet$allowedBools != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.allowedBoolsColKey, objKey, realmGet$allowedBools, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.allowedBoolsColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skip rules as the bulk insert. Cached objects are
     * skipped, and proxies already in this Realm only have their key recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter.class);
        long tableNativePtr = table.getNativePtr();
        RealmCommandParameterColumnInfo columnInfo = (RealmCommandParameterColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter.class);
        com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter object = null;
        while (objects.hasNext()) {
            object = (com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy cachedRealmObject = ((RealmObjectProxy) object);
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null
                            && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxyInterface objProxy = (com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxyInterface) object;
                Integer realmGet$name = objProxy.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
                }
                Double realmGet$minValue = objProxy.realmGet$minValue();
                if (realmGet$minValue != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.minValueColKey, objKey, realmGet$minValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.minValueColKey, objKey, false);
                }
                Double realmGet$maxValue = objProxy.realmGet$maxValue();
                if (realmGet$maxValue != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.maxValueColKey, objKey, realmGet$maxValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.maxValueColKey, objKey, false);
                }
                Double realmGet$steps = objProxy.realmGet$steps();
                if (realmGet$steps != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.stepsColKey, objKey, realmGet$steps, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stepsColKey, objKey, false);
                }

                OsList allowedEnumsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.allowedEnumsColKey);
                allowedEnumsOsList.removeAll();
                RealmList<Integer> allowedEnumsList = objProxy.realmGet$allowedEnums();
                if (allowedEnumsList != null) {
                    for (Integer allowedEnumsItem : allowedEnumsList) {
                        if (allowedEnumsItem == null) {
                            allowedEnumsOsList.addNull();
                        } else {
                            allowedEnumsOsList.addLong((allowedEnumsItem).intValue());
                        }
                    }
                }


                Integer realmGet$allowedBools = objProxy.realmGet$allowedBools();
                if (realmGet$allowedBools != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.allowedBoolsColKey, objKey, realmGet$allowedBools, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.allowedBoolsColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy, returning null when currentDepth exceeds maxDepth or the object is
     * null. The cache maps each source to its copy and to the smallest depth at which that copy
     * was filled. When the current depth is at least the recorded minDepth, the cached copy is
     * returned as is; otherwise it is refilled and minDepth is lowered. For example, a copy cached
     * at depth 2 and reached at depth 1 is copied again and gets minDepth 1.
     */
    public static com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter createDetachedCopy(com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter();
            // The entry is cached before the fields are copied, so a later lookup of the same
            // source finds this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter) cachedObject.object;
            }
            unmanagedObject = (com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxyInterface unmanagedCopy = (com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxyInterface) unmanagedObject;
        com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxyInterface realmSource = (com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$minValue(realmSource.realmGet$minValue());
        unmanagedCopy.realmSet$maxValue(realmSource.realmGet$maxValue());
        unmanagedCopy.realmSet$steps(realmSource.realmGet$steps());

        // Deep copy of allowedEnums
        unmanagedCopy.realmSet$allowedEnums(new RealmList<Integer>());
        unmanagedCopy.realmGet$allowedEnums().addAll(realmSource.realmGet$allowedEnums());
        unmanagedCopy.realmSet$allowedBools(realmSource.realmGet$allowedBools());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // Returns a fixed marker for an invalid object, such as a deleted row or one from a closed
        // Realm, instead of reading its cells.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmCommandParameter = proxy[");
        stringBuilder.append("{name:");
        // A null cell is printed as the text null, so the output always has the same six entries.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minValue:");
        stringBuilder.append(realmGet$minValue() != null ? realmGet$minValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxValue:");
        stringBuilder.append(realmGet$maxValue() != null ? realmGet$maxValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{steps:");
        stringBuilder.append(realmGet$steps() != null ? realmGet$steps() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowedEnums:");
        // Only the list size is printed, not its elements: three entries show as
        // RealmList<Integer>[3].
        stringBuilder.append("RealmList<Integer>[").append(realmGet$allowedEnums().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowedBools:");
        stringBuilder.append(realmGet$allowedBools() != null ? realmGet$allowedBools() : "null");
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
        // The hash is derived from the Realm path, table name and object key only, matching what
        // equals compares. Field values play no part.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        // Uses 17/31 accumulation, with a null path or table name counting as 0. The 64-bit key is
        // folded by xoring its halves: key 0x100000002 becomes 0x100000003, and its int cast is 3.
        // With the other two parts 0, the result is 31*(31*(31*17))+3 = 506450.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Classes must match exactly, so an unmanaged RealmCommandParameter never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxy aRealmCommandParameter = (com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxy)o;

        final BaseRealm realm = this.proxyState.getRealm$realm();
        final BaseRealm otherRealm = aRealmCommandParameter.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmCommandParameter.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmCommandParameter.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

}
