/*
 * Persists the RealmUserUnitPreferences model as a Realm table named RealmUserUnitPreferences with
 * seven nullable integer columns, and gives managed instances a proxy subclass whose accessors
 * read and write the backing row directly. Column keys are looked up once per schema into
 * RealmUserUnitPreferencesColumnInfo, and each proxy holds that info plus a ProxyState that ties
 * it to a Realm instance and a row. A proxy is built in three steps: the thread-local object
 * context is filled, the constructor runs and picks the context up through
 * realm$injectObjectContext, and the context is cleared again. Static helpers describe the
 * expected schema, create objects from JSON, copy or bulk-insert unmanaged objects into a Realm,
 * and build detached copies, all over the same seven columns.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixtatia.mbingresskit.persistence.model.RealmUserUnitPreferences;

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

/**
 * The proxy to persist a model object. Call methods of this proxy to access the persisted data stored
 * in the underlying Realm.
 *
 */
@SuppressWarnings("all")
public class com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxy extends RealmUserUnitPreferences
    implements RealmObjectProxy, com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxyInterface {

    /**
     * Holds the native column key of each of the seven properties, looked up by name in the live
     * schema, so accessors and insert helpers can address cells without a name lookup on every
     * call.
     */
    static final class RealmUserUnitPreferencesColumnInfo extends ColumnInfo {
        /**
         * Key for clockHours. The schema constructor fills every key field here, and
         * copy(ColumnInfo, ColumnInfo) overwrites them all together, so adding a property needs a
         * field, a lookup line and a copy line.
         */
        long clockHoursColKey;
        long speedDistanceColKey;
        long consumptionCoColKey;
        long consumptionEvColKey;
        long consumptionGasColKey;
        long tirePressureColKey;
        long temperatureColKey;

        /**
         * Looks up every key in the object schema named RealmUserUnitPreferences. That name must
         * match the one used in createExpectedObjectSchemaInfo, or the lookup finds no schema.
         */
        RealmUserUnitPreferencesColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for seven column entries, one per addColumnDetails call below.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmUserUnitPreferences");
            // The first argument is the Java field name and the second is the stored column name.
            // They are the same for every property here, so no field is renamed in storage.
            this.clockHoursColKey = addColumnDetails("clockHours", "clockHours", objectSchemaInfo);
            this.speedDistanceColKey = addColumnDetails("speedDistance", "speedDistance", objectSchemaInfo);
            this.consumptionCoColKey = addColumnDetails("consumptionCo", "consumptionCo", objectSchemaInfo);
            this.consumptionEvColKey = addColumnDetails("consumptionEv", "consumptionEv", objectSchemaInfo);
            this.consumptionGasColKey = addColumnDetails("consumptionGas", "consumptionGas", objectSchemaInfo);
            this.tirePressureColKey = addColumnDetails("tirePressure", "tirePressure", objectSchemaInfo);
            this.temperatureColKey = addColumnDetails("temperature", "temperature", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info and passes the mutable flag through to the base
         * class. copy(src, this) then fills the seven keys that the base class does not know
         * about.
         */
        RealmUserUnitPreferencesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh instance through the copying constructor, so the result shares
            // nothing with this one beyond the copied long keys.
            return new RealmUserUnitPreferencesColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to this subclass, so column info from another model throws
            // ClassCastException. All seven keys are copied, so none is left at zero.
            final RealmUserUnitPreferencesColumnInfo src = (RealmUserUnitPreferencesColumnInfo) rawSrc;
            final RealmUserUnitPreferencesColumnInfo dst = (RealmUserUnitPreferencesColumnInfo) rawDst;
            dst.clockHoursColKey = src.clockHoursColKey;
            dst.speedDistanceColKey = src.speedDistanceColKey;
            dst.consumptionCoColKey = src.consumptionCoColKey;
            dst.consumptionEvColKey = src.consumptionEvColKey;
            dst.consumptionGasColKey = src.consumptionGasColKey;
            dst.tirePressureColKey = src.tirePressureColKey;
            dst.temperatureColKey = src.temperatureColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. Every accessor reads its column keys from here.
     */
    private RealmUserUnitPreferencesColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row. It is null until realm$injectObjectContext runs, and
     * the accessors use it without a null check.
     */
    private ProxyState<RealmUserUnitPreferences> proxyState;

    /**
     * The body uses proxyState directly, so realm$injectObjectContext must already have run by the
     * time it executes. Marking construction finished ends the phase in which setters write only
     * default values.
     */
    com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the
     * thread-local object context into this proxy, so the context must be filled before the proxy
     * is constructed.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early on a second call, so state bound the first time is never replaced by
        // whatever the context holds later.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, which is why newProxyInstance sets it and clears it around a
        // single constructor call on the same thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmUserUnitPreferencesColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<RealmUserUnitPreferences>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$clockHours() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.clockHoursColKey)) {
            return null;
        }
        // The cell holds a long, and the cast keeps only its low 32 bits: a stored 4294967297
        // would come back as 1. Values written through the setters always fit in an int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.clockHoursColKey);
    }

    /**
     * Has two paths. While the proxy is still under construction, it writes only when default
     * values are accepted, and it writes through the table with the trailing flag set to true,
     * marking the write as a default. After construction it checks validity and writes through the
     * row. A null argument clears the cell instead of storing a number.
     */
    public void realmSet$clockHours(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false for this flag, so model field initializers that run
            // inside its constructor leave the freshly bound row untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row was bound by realm$injectObjectContext, so its table and object key already
            // identify this object's cell before construction ends.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.clockHoursColKey, row.getObjectKey(), true);
                return;
            }
            // The Integer is unboxed and widened to long, so an int never loses precision on its
            // way into the cell.
            row.getTable().setLong(columnInfo.clockHoursColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction, a write on a closed Realm or from another thread fails here, before
        // the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clockHoursColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.clockHoursColKey, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$speedDistance() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.speedDistanceColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.speedDistanceColKey);
    }

    /**
     * Mirrors realmSet$clockHours for speedDistance, including the skip when default values are
     * not accepted during construction.
     */
    public void realmSet$speedDistance(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.speedDistanceColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.speedDistanceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.speedDistanceColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.speedDistanceColKey, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$consumptionCo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.consumptionCoColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.consumptionCoColKey);
    }

    /**
     * Writes consumptionCo. During construction with default values accepted, a null becomes a
     * null cell marked as a default write rather than being skipped.
     */
    public void realmSet$consumptionCo(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.consumptionCoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.consumptionCoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.consumptionCoColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.consumptionCoColKey, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$consumptionEv() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.consumptionEvColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.consumptionEvColKey);
    }

    /**
     * Writes consumptionEv. The construction branch uses the row's object key to address the cell
     * through its table.
     */
    public void realmSet$consumptionEv(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.consumptionEvColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.consumptionEvColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.consumptionEvColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.consumptionEvColKey, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$consumptionGas() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.consumptionGasColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.consumptionGasColKey);
    }

    /**
     * Writes consumptionGas through the same two paths as the other setters.
     */
    public void realmSet$consumptionGas(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.consumptionGasColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.consumptionGasColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.consumptionGasColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.consumptionGasColKey, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$tirePressure() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.tirePressureColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.tirePressureColKey);
    }

    /**
     * Writes tirePressure. After construction, each call first checks that the Realm is still
     * usable on this thread.
     */
    public void realmSet$tirePressure(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tirePressureColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.tirePressureColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tirePressureColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.tirePressureColKey, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$temperature() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.temperatureColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.temperatureColKey);
    }

    /**
     * Writes temperature, the last of the seven columns handled by the same setter pattern.
     */
    public void realmSet$temperature(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.temperatureColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.temperatureColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.temperatureColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.temperatureColKey, value);
    }

    /**
     * Describes the table this proxy expects: the name RealmUserUnitPreferences, seven persisted
     * properties and zero computed ones. The count of seven matches the count used in the column
     * info.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmUserUnitPreferences", 7, 0);
        // The three false flags mean not a primary key, not indexed and not required, so each
        // column accepts null, which the setters write when given null.
        builder.addPersistedProperty("clockHours", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("speedDistance", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("consumptionCo", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("consumptionEv", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("consumptionGas", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("tirePressure", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("temperature", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load instead of rebuilding it on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up column keys in the given schema and returns a new instance on each call.
     */
    public static RealmUserUnitPreferencesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmUserUnitPreferencesColumnInfo(schemaInfo);
    }

    /**
     * Creates a new managed object first, then applies each key found in the JSON object. An
     * absent key leaves the field as created, an explicit JSON null clears it, and any other value
     * is read with getInt, which throws JSONException when it cannot read a number. Because the
     * object exists before any key is read, a failure part way through leaves the fields read so
     * far already set on it.
     */
    public static RealmUserUnitPreferences createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true argument accepts default values and the empty list excludes no fields, so model
        // field initializers may write to the new row before the JSON keys are applied.
        RealmUserUnitPreferences obj = realm.createObjectInternal(RealmUserUnitPreferences.class, true, excludeFields);
        final com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxyInterface objProxy = (com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxyInterface) obj;
        // has tells an absent key from one mapped to JSON null: {"clockHours":null} clears the
        // field, while {} leaves it alone.
        if (json.has("clockHours")) {
            if (json.isNull("clockHours")) {
                objProxy.realmSet$clockHours(null);
            } else {
                objProxy.realmSet$clockHours((int) json.getInt("clockHours"));
            }
        }
        if (json.has("speedDistance")) {
            if (json.isNull("speedDistance")) {
                objProxy.realmSet$speedDistance(null);
            } else {
                objProxy.realmSet$speedDistance((int) json.getInt("speedDistance"));
            }
        }
        if (json.has("consumptionCo")) {
            if (json.isNull("consumptionCo")) {
                objProxy.realmSet$consumptionCo(null);
            } else {
                objProxy.realmSet$consumptionCo((int) json.getInt("consumptionCo"));
            }
        }
        if (json.has("consumptionEv")) {
            if (json.isNull("consumptionEv")) {
                objProxy.realmSet$consumptionEv(null);
            } else {
                objProxy.realmSet$consumptionEv((int) json.getInt("consumptionEv"));
            }
        }
        if (json.has("consumptionGas")) {
            if (json.isNull("consumptionGas")) {
                objProxy.realmSet$consumptionGas(null);
            } else {
                objProxy.realmSet$consumptionGas((int) json.getInt("consumptionGas"));
            }
        }
        if (json.has("tirePressure")) {
            if (json.isNull("tirePressure")) {
                objProxy.realmSet$tirePressure(null);
            } else {
                objProxy.realmSet$tirePressure((int) json.getInt("tirePressure"));
            }
        }
        if (json.has("temperature")) {
            if (json.isNull("temperature")) {
                objProxy.realmSet$temperature(null);
            } else {
                objProxy.realmSet$temperature((int) json.getInt("temperature"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static RealmUserUnitPreferences createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Keys the stream never mentions keep whatever value this new instance starts with.
        final RealmUserUnitPreferences obj = new RealmUserUnitPreferences();
        final com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxyInterface objProxy = (com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("clockHours")) {
                // A JSON null must be consumed with skipValue before the setter runs. If it were
                // left unread, the next nextName call would fail because the reader would still be
                // on a value.
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws when the token cannot be read as an int, for example a word
                    // or a number too large for 32 bits.
                    objProxy.realmSet$clockHours((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$clockHours(null);
                }
            } else if (name.equals("speedDistance")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$speedDistance((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$speedDistance(null);
                }
            } else if (name.equals("consumptionCo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$consumptionCo((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$consumptionCo(null);
                }
            } else if (name.equals("consumptionEv")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$consumptionEv((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$consumptionEv(null);
                }
            } else if (name.equals("consumptionGas")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$consumptionGas((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$consumptionGas(null);
                }
            } else if (name.equals("tirePressure")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tirePressure((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tirePressure(null);
                }
            } else if (name.equals("temperature")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$temperature((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$temperature(null);
                }
            } else {
                // Values under unknown names, including nested objects or arrays, are skipped
                // whole, so the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just after this object.
        reader.endObject();
        // The instance built above is a plain model object, not a proxy. copyToRealm creates the
        // row and returns the managed counterpart.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row. The thread-local context is filled with the realm, row
     * and column info and an empty exclude list, the constructor reads it through
     * realm$injectObjectContext, and the context is then cleared so that a later construction on
     * this thread cannot pick up the same row.
     */
    private static com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxy newProxyInstance(
        BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column info comes from the schema of the realm passed in, so the proxy uses the keys of
        // the file it reads from.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmUserUnitPreferences.class), false, Collections.<String>emptyList());
        com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxy obj = new com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the input. A live proxy owned by a Realm on another thread is
     * rejected with IllegalArgumentException, and one already in a Realm at the same path is
     * returned as it is. Anything else, including frozen objects and managed objects from other
     * files, is copied unless the cache already maps it.
     */
    public static RealmUserUnitPreferences copyOrUpdate(Realm realm, RealmUserUnitPreferencesColumnInfo columnInfo, RealmUserUnitPreferences object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // A proxy with no Realm attached is treated like an unmanaged object and copied.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // Thread identity is checked before the path, so an object from the same file on
                // another thread still throws instead of being returned.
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
        // The cache maps source objects to the managed copies made so far in this operation, so an
        // object reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmUserUnitPreferences) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Copies all seven values into a new row and wraps it in a proxy. addInteger receives each
     * boxed value as it is, null included.
     */
    public static RealmUserUnitPreferences copy(Realm realm, RealmUserUnitPreferencesColumnInfo columnInfo, RealmUserUnitPreferences newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public and can be called without copyOrUpdate, so it repeats the cache check to
        // avoid creating a second row for the same source.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmUserUnitPreferences) cachedRealmObject;
        }

        com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxyInterface realmObjectSource = (com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxyInterface) newObject;

        Table table = realm.getTable(RealmUserUnitPreferences.class);
        // The builder collects values against this table and the given import flags, and writes
        // nothing until createNewObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.clockHoursColKey, realmObjectSource.realmGet$clockHours());
        builder.addInteger(columnInfo.speedDistanceColKey, realmObjectSource.realmGet$speedDistance());
        builder.addInteger(columnInfo.consumptionCoColKey, realmObjectSource.realmGet$consumptionCo());
        builder.addInteger(columnInfo.consumptionEvColKey, realmObjectSource.realmGet$consumptionEv());
        builder.addInteger(columnInfo.consumptionGasColKey, realmObjectSource.realmGet$consumptionGas());
        builder.addInteger(columnInfo.tirePressureColKey, realmObjectSource.realmGet$tirePressure());
        builder.addInteger(columnInfo.temperatureColKey, realmObjectSource.realmGet$temperature());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy binds to the new row through the thread-local context, using the column info
        // from this realm's schema rather than the columnInfo argument.
        com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so later references to that source in the same copy resolve
        // to this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row and returns its object key without creating a proxy. An
     * object already managed by a Realm at the same path is not written again; its existing key is
     * returned. Null fields are skipped, leaving those cells as the fresh row has them.
     */
    public static long insert(Realm realm, RealmUserUnitPreferences object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmUserUnitPreferences.class);
        long tableNativePtr = table.getNativePtr();
        RealmUserUnitPreferencesColumnInfo columnInfo = (RealmUserUnitPreferencesColumnInfo) realm.getSchema().getColumnInfo(RealmUserUnitPreferences.class);
        // The row exists and its key is cached before any field is set, and each set call below
        // addresses the row by this key.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxyInterface objProxy = (com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxyInterface) object;
        // Read as a Number so that longValue widens the int; for example, 24 is stored as the long
        // 24.
        Number realmGet$clockHours = objProxy.realmGet$clockHours();
        if (realmGet$clockHours != null) {
            // Writes through the native table pointer with the trailing flag false, so these are
            // ordinary writes rather than default-value writes.
            Table.nativeSetLong(tableNativePtr, columnInfo.clockHoursColKey, objKey, realmGet$clockHours.longValue(), false);
        }
        Number realmGet$speedDistance = objProxy.realmGet$speedDistance();
        if (realmGet$speedDistance != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.speedDistanceColKey, objKey, realmGet$speedDistance.longValue(), false);
        }
        Number realmGet$consumptionCo = objProxy.realmGet$consumptionCo();
        if (realmGet$consumptionCo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.consumptionCoColKey, objKey, realmGet$consumptionCo.longValue(), false);
        }
        Number realmGet$consumptionEv = objProxy.realmGet$consumptionEv();
        if (realmGet$consumptionEv != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.consumptionEvColKey, objKey, realmGet$consumptionEv.longValue(), false);
        }
        Number realmGet$consumptionGas = objProxy.realmGet$consumptionGas();
        if (realmGet$consumptionGas != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.consumptionGasColKey, objKey, realmGet$consumptionGas.longValue(), false);
        }
        Number realmGet$tirePressure = objProxy.realmGet$tirePressure();
        if (realmGet$tirePressure != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.tirePressureColKey, objKey, realmGet$tirePressure.longValue(), false);
        }
        Number realmGet$temperature = objProxy.realmGet$temperature();
        if (realmGet$temperature != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.temperatureColKey, objKey, realmGet$temperature.longValue(), false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert, which looks up the table, its pointer and the column info once and
     * reuses them for every object. Objects already in the cache are skipped, so an object that
     * appears twice in the iterator gets one row. Objects already managed at the same path are
     * recorded under their existing key without any write.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmUserUnitPreferences.class);
        long tableNativePtr = table.getNativePtr();
        RealmUserUnitPreferencesColumnInfo columnInfo = (RealmUserUnitPreferencesColumnInfo) realm.getSchema().getColumnInfo(RealmUserUnitPreferences.class);
        RealmUserUnitPreferences object = null;
        while (objects.hasNext()) {
            // Each element is cast to RealmUserUnitPreferences, so an iterator that mixes model
            // types throws ClassCastException at the first element of another type.
            object = (RealmUserUnitPreferences) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here the steps match single-object insert, including skipping null fields.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxyInterface objProxy = (com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxyInterface) object;
            Number realmGet$clockHours = objProxy.realmGet$clockHours();
            if (realmGet$clockHours != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.clockHoursColKey, objKey, realmGet$clockHours.longValue(), false);
            }
            Number realmGet$speedDistance = objProxy.realmGet$speedDistance();
            if (realmGet$speedDistance != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.speedDistanceColKey, objKey, realmGet$speedDistance.longValue(), false);
            }
            Number realmGet$consumptionCo = objProxy.realmGet$consumptionCo();
            if (realmGet$consumptionCo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.consumptionCoColKey, objKey, realmGet$consumptionCo.longValue(), false);
            }
            Number realmGet$consumptionEv = objProxy.realmGet$consumptionEv();
            if (realmGet$consumptionEv != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.consumptionEvColKey, objKey, realmGet$consumptionEv.longValue(), false);
            }
            Number realmGet$consumptionGas = objProxy.realmGet$consumptionGas();
            if (realmGet$consumptionGas != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.consumptionGasColKey, objKey, realmGet$consumptionGas.longValue(), false);
            }
            Number realmGet$tirePressure = objProxy.realmGet$tirePressure();
            if (realmGet$tirePressure != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.tirePressureColKey, objKey, realmGet$tirePressure.longValue(), false);
            }
            Number realmGet$temperature = objProxy.realmGet$temperature();
            if (realmGet$temperature != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.temperatureColKey, objKey, realmGet$temperature.longValue(), false);
            }
        }
    }

    /**
     * Same flow as single-object insert, with one difference: a null field is written as an
     * explicit null instead of being skipped. A new row is still created for every object not
     * already managed at the same path; no code here looks up an existing row to update.
     */
    public static long insertOrUpdate(Realm realm, RealmUserUnitPreferences object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmUserUnitPreferences.class);
        long tableNativePtr = table.getNativePtr();
        RealmUserUnitPreferencesColumnInfo columnInfo = (RealmUserUnitPreferencesColumnInfo) realm.getSchema().getColumnInfo(RealmUserUnitPreferences.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxyInterface objProxy = (com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxyInterface) object;
        Number realmGet$clockHours = objProxy.realmGet$clockHours();
        if (realmGet$clockHours != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.clockHoursColKey, objKey, realmGet$clockHours.longValue(), false);
        } else {
            // The explicit null means this call sets all seven cells, whatever the fresh row held
            // before.
            Table.nativeSetNull(tableNativePtr, columnInfo.clockHoursColKey, objKey, false);
        }
        Number realmGet$speedDistance = objProxy.realmGet$speedDistance();
        if (realmGet$speedDistance != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.speedDistanceColKey, objKey, realmGet$speedDistance.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.speedDistanceColKey, objKey, false);
        }
        Number realmGet$consumptionCo = objProxy.realmGet$consumptionCo();
        if (realmGet$consumptionCo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.consumptionCoColKey, objKey, realmGet$consumptionCo.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.consumptionCoColKey, objKey, false);
        }
        Number realmGet$consumptionEv = objProxy.realmGet$consumptionEv();
        if (realmGet$consumptionEv != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.consumptionEvColKey, objKey, realmGet$consumptionEv.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.consumptionEvColKey, objKey, false);
        }
        Number realmGet$consumptionGas = objProxy.realmGet$consumptionGas();
        if (realmGet$consumptionGas != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.consumptionGasColKey, objKey, realmGet$consumptionGas.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.consumptionGasColKey, objKey, false);
        }
        Number realmGet$tirePressure = objProxy.realmGet$tirePressure();
        if (realmGet$tirePressure != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.tirePressureColKey, objKey, realmGet$tirePressure.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tirePressureColKey, objKey, false);
        }
        Number realmGet$temperature = objProxy.realmGet$temperature();
        if (realmGet$temperature != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.temperatureColKey, objKey, realmGet$temperature.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.temperatureColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache and same-path checks as the bulk insert and
     * explicit nulls for null fields.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmUserUnitPreferences.class);
        long tableNativePtr = table.getNativePtr();
        RealmUserUnitPreferencesColumnInfo columnInfo = (RealmUserUnitPreferencesColumnInfo) realm.getSchema().getColumnInfo(RealmUserUnitPreferences.class);
        RealmUserUnitPreferences object = null;
        while (objects.hasNext()) {
            object = (RealmUserUnitPreferences) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Every object that reaches this line gets a fresh row, so running the same unmanaged
            // objects through twice with separate caches yields two rows for each.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxyInterface objProxy = (com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxyInterface) object;
            Number realmGet$clockHours = objProxy.realmGet$clockHours();
            if (realmGet$clockHours != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.clockHoursColKey, objKey, realmGet$clockHours.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.clockHoursColKey, objKey, false);
            }
            Number realmGet$speedDistance = objProxy.realmGet$speedDistance();
            if (realmGet$speedDistance != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.speedDistanceColKey, objKey, realmGet$speedDistance.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.speedDistanceColKey, objKey, false);
            }
            Number realmGet$consumptionCo = objProxy.realmGet$consumptionCo();
            if (realmGet$consumptionCo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.consumptionCoColKey, objKey, realmGet$consumptionCo.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.consumptionCoColKey, objKey, false);
            }
            Number realmGet$consumptionEv = objProxy.realmGet$consumptionEv();
            if (realmGet$consumptionEv != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.consumptionEvColKey, objKey, realmGet$consumptionEv.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.consumptionEvColKey, objKey, false);
            }
            Number realmGet$consumptionGas = objProxy.realmGet$consumptionGas();
            if (realmGet$consumptionGas != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.consumptionGasColKey, objKey, realmGet$consumptionGas.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.consumptionGasColKey, objKey, false);
            }
            Number realmGet$tirePressure = objProxy.realmGet$tirePressure();
            if (realmGet$tirePressure != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.tirePressureColKey, objKey, realmGet$tirePressure.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tirePressureColKey, objKey, false);
            }
            Number realmGet$temperature = objProxy.realmGet$temperature();
            if (realmGet$temperature != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.temperatureColKey, objKey, realmGet$temperature.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.temperatureColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, and returns null past maxDepth or for null
     * input. The cache keeps the shallowest depth at which each source was copied. An object met
     * again at the same or a deeper level returns the earlier copy, while one met at a shallower
     * level has its fields copied again and its depth lowered. For example, with maxDepth 2, a
     * call at depth 3 returns null, and an object cached at depth 2 and met again at depth 1 is
     * refilled with minDepth set to 1.
     */
    public static RealmUserUnitPreferences createDetachedCopy(RealmUserUnitPreferences realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmUserUnitPreferences unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmUserUnitPreferences();
            // Recorded with the depth at which it was first reached; later visits compare their
            // depth against this minDepth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmUserUnitPreferences)cachedObject.object;
            }
            unmanagedObject = (RealmUserUnitPreferences)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxyInterface unmanagedCopy = (com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxyInterface) unmanagedObject;
        com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxyInterface realmSource = (com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxyInterface) realmObject;
        // Each getter on the managed source checks validity, so copying from a closed Realm fails
        // at the first field.
        unmanagedCopy.realmSet$clockHours(realmSource.realmGet$clockHours());
        unmanagedCopy.realmSet$speedDistance(realmSource.realmGet$speedDistance());
        unmanagedCopy.realmSet$consumptionCo(realmSource.realmGet$consumptionCo());
        unmanagedCopy.realmSet$consumptionEv(realmSource.realmGet$consumptionEv());
        unmanagedCopy.realmSet$consumptionGas(realmSource.realmGet$consumptionGas());
        unmanagedCopy.realmSet$tirePressure(realmSource.realmGet$tirePressure());
        unmanagedCopy.realmSet$temperature(realmSource.realmGet$temperature());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmUserUnitPreferences = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("clockHours:");
        // Each getter runs twice, once for the null test and once for the value, so every field is
        // read from the row twice.
        stringBuilder.append(realmGet$clockHours() != null ? realmGet$clockHours() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("speedDistance:");
        stringBuilder.append(realmGet$speedDistance() != null ? realmGet$speedDistance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("consumptionCo:");
        stringBuilder.append(realmGet$consumptionCo() != null ? realmGet$consumptionCo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("consumptionEv:");
        stringBuilder.append(realmGet$consumptionEv() != null ? realmGet$consumptionEv() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("consumptionGas:");
        stringBuilder.append(realmGet$consumptionGas() != null ? realmGet$consumptionGas() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("tirePressure:");
        stringBuilder.append(realmGet$tirePressure() != null ? realmGet$tirePressure() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("temperature:");
        stringBuilder.append(realmGet$temperature() != null ? realmGet$temperature() : "null");
        stringBuilder.append("}");
        // Closes the list opened with proxy[; no comma follows the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long key by XOR of its two halves, so key 5 contributes 5 and key 2^32
        // contributes 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain model instance never equals a proxy, even with the
        // same field values.
        if (o == null || getClass() != o.getClass()) return false;
        com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxy aRealmUserUnitPreferences = (com_ixtatia_mbingresskit_persistence_model_RealmUserUnitPreferencesRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmUserUnitPreferences.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check separates snapshots of one file; without it, objects from different
        // versions with equal keys would compare equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmUserUnitPreferences.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, after path, frozen state, version and table have all
        // matched.
        if (proxyState.getRow$realm().getObjectKey() != aRealmUserUnitPreferences.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the schema name, which is also the table name used in the expected schema and in the
     * column info lookup.
     */
    public static String getSimpleClassName() {
        return "RealmUserUnitPreferences";
    }

    /**
     * Exposes the same name as a compile-time constant for code that needs it without calling a
     * method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmUserUnitPreferences";
    }
}
