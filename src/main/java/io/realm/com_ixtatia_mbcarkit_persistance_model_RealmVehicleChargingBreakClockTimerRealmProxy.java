/*
 * Backs the charging-break timer model with a database row in the
 * "RealmVehicleChargingBreakClockTimer" table. Each property accessor reads or writes one integer
 * column through the ProxyState, using column keys held in the nested ColumnInfo. Static helpers
 * move data in both directions: JSON objects and streams become managed objects, copy and
 * copyOrUpdate build a new row with OsObjectBuilder, insert and insertOrUpdate write columns
 * directly by native table pointer, and createDetachedCopy turns a managed object back into a
 * plain one. A proxy only works once realm$injectObjectContext has taken the realm, row and column
 * info from the thread-local object context, which newProxyInstance fills before construction and
 * clears afterwards. equals and hashCode identify an object by its row, not by its field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer;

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

public class com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxy extends com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer
        implements RealmObjectProxy, com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxyInterface {

    /**
     * Maps each of the six persisted properties to its column key in this class's table, so
     * accessors and insert helpers address columns by key instead of looking names up on every
     * call.
     */
    static final class RealmVehicleChargingBreakClockTimerColumnInfo extends ColumnInfo {
        /**
         * Column keys, one per property, filled either by addColumnDetails from the live schema or
         * by copy from another instance; every accessor and helper reads them.
         */
        long activationStateColKey;
        long endTimeHourColKey;
        long endTimeMinColKey;
        long startTimeHourColKey;
        long startTimeMinColKey;
        long timerIdColKey;

        /**
         * Finds the object schema by the class's internal name and registers each property under
         * the same Java and internal name; the 6 passed to super matches the six columns added
         * below.
         */
        RealmVehicleChargingBreakClockTimerColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmVehicleChargingBreakClockTimer");
            this.activationStateColKey = addColumnDetails("activationState", "activationState", objectSchemaInfo);
            this.endTimeHourColKey = addColumnDetails("endTimeHour", "endTimeHour", objectSchemaInfo);
            this.endTimeMinColKey = addColumnDetails("endTimeMin", "endTimeMin", objectSchemaInfo);
            this.startTimeHourColKey = addColumnDetails("startTimeHour", "startTimeHour", objectSchemaInfo);
            this.startTimeMinColKey = addColumnDetails("startTimeMin", "startTimeMin", objectSchemaInfo);
            this.timerIdColKey = addColumnDetails("timerId", "timerId", objectSchemaInfo);
        }

        /**
         * The super call takes the source and the mutability flag, then copy(src, this) moves the
         * six keys across; a key field left out of copy would be missing from every copied
         * instance.
         */
        RealmVehicleChargingBreakClockTimerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a snapshot through the copy constructor, so the new instance starts with the
         * same six keys as this one.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmVehicleChargingBreakClockTimerColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing the ColumnInfo of another model class
         * throws ClassCastException; every key field must be listed here for copies to be
         * complete.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmVehicleChargingBreakClockTimerColumnInfo src = (RealmVehicleChargingBreakClockTimerColumnInfo) rawSrc;
            final RealmVehicleChargingBreakClockTimerColumnInfo dst = (RealmVehicleChargingBreakClockTimerColumnInfo) rawDst;
            dst.activationStateColKey = src.activationStateColKey;
            dst.endTimeHourColKey = src.endTimeHourColKey;
            dst.endTimeMinColKey = src.endTimeMinColKey;
            dst.startTimeHourColKey = src.startTimeHourColKey;
            dst.startTimeMinColKey = src.startTimeMinColKey;
            dst.timerIdColKey = src.timerIdColKey;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both are null until realm$injectObjectContext runs, and every accessor, equals and hashCode
     * dereferences them, so a proxy used before injection fails with NullPointerException.
     */
    private RealmVehicleChargingBreakClockTimerColumnInfo columnInfo;
    private ProxyState<com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer> proxyState;

    /**
     * The body relies on proxyState being set already; once construction is marked finished,
     * setters stop taking their under-construction branch and write through the row with validity
     * checks.
     */
    com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The early return makes injection happen at most once, so a second call cannot rebind the
     * proxy to another realm or row. The realm, row, column info, default-value flag and excluded
     * fields all come from the thread-local context that newProxyInstance filled just before
     * constructing this object.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmVehicleChargingBreakClockTimerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs first, so a closed realm or a call from the wrong thread fails before the
     * row is touched. A null column returns null; otherwise the stored long is narrowed with
     * (int), which keeps only the low 32 bits.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$activationState() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.activationStateColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.activationStateColKey);
    }

    /**
     * Has two paths. While the proxy is still under construction, the value is written straight
     * into the table with the default flag set, or dropped entirely if acceptDefaultValue is
     * false. After construction, the realm is checked and the row itself is updated.
     */
    @Override
    public void realmSet$activationState(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance sets acceptDefaultValue to false, so values assigned while the
            // model object is being constructed are discarded and the row keeps the values it
            // already stores.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null must go through setNull because a null Integer cannot be unboxed for setLong; a
            // non-null value is unboxed and widened to long, e.g. 3 is stored as 3L.
            if (value == null) {
                row.getTable().setNull(columnInfo.activationStateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.activationStateColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal path after construction: the validity check comes before any row write, so writes
        // on a closed realm or the wrong thread throw instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activationStateColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.activationStateColKey, value);
    }

    /**
     * Same read pattern as activationState, for the endTimeHour column: null stays null, otherwise
     * the long is narrowed to int.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$endTimeHour() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.endTimeHourColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.endTimeHourColKey);
    }

    /**
     * Same two-path write as activationState, targeting the endTimeHour column key.
     */
    @Override
    public void realmSet$endTimeHour(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endTimeHourColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.endTimeHourColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endTimeHourColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.endTimeHourColKey, value);
    }

    /**
     * Reads endTimeMin, returning null for an empty column and the int-narrowed value otherwise.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$endTimeMin() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.endTimeMinColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.endTimeMinColKey);
    }

    /**
     * Writes endTimeMin; during construction the write is skipped unless default values are
     * accepted.
     */
    @Override
    public void realmSet$endTimeMin(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endTimeMinColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.endTimeMinColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endTimeMinColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.endTimeMinColKey, value);
    }

    /**
     * Reads startTimeHour with the same validity check and null handling as the other Integer
     * getters.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$startTimeHour() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.startTimeHourColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.startTimeHourColKey);
    }

    /**
     * Writes startTimeHour, either directly into the table during construction or through the row
     * afterwards.
     */
    @Override
    public void realmSet$startTimeHour(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startTimeHourColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.startTimeHourColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startTimeHourColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.startTimeHourColKey, value);
    }

    /**
     * Reads startTimeMin; like every getter here, it touches the row only after checkIfValid
     * succeeds.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$startTimeMin() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.startTimeMinColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.startTimeMinColKey);
    }

    /**
     * Writes startTimeMin; a null value clears the column instead of storing zero.
     */
    @Override
    public void realmSet$startTimeMin(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startTimeMinColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.startTimeMinColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startTimeMinColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.startTimeMinColKey, value);
    }

    /**
     * timerId is the one Long property: the stored long is returned whole, so it is not narrowed
     * the way the Integer getters narrow their values.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$timerId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.timerIdColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.timerIdColKey);
    }

    /**
     * Same two-path write for timerId, with the Long unboxed to long when it is not null.
     */
    @Override
    public void realmSet$timerId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timerIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.timerIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timerIdColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.timerIdColKey, value);
    }

    /**
     * Describes the table this class expects: the class name, a count of 6 that matches the six
     * properties added, and six INTEGER properties that all have the same three flags set to
     * false.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmVehicleChargingBreakClockTimer", 6, 0);
        builder.addPersistedProperty("activationState", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("endTimeHour", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("endTimeMin", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("startTimeHour", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("startTimeMin", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("timerId", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load, so repeated calls share one instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves a fresh set of column keys against the given schema; each call builds a new
     * ColumnInfo.
     */
    public static RealmVehicleChargingBreakClockTimerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmVehicleChargingBreakClockTimerColumnInfo(schemaInfo);
    }

    /**
     * Creates the managed object first, with default values accepted and no excluded fields, and
     * then applies only the keys that are present. A JSON null clears the column, any other value
     * is read with getInt or getLong, and absent keys leave the new object's values as they were.
     * For example, {"startTimeHour":7,"endTimeMin":null} sets startTimeHour to 7, sets endTimeMin
     * to null and leaves the other four fields untouched. A value that cannot be read as a number
     * throws JSONException after the object has already been created.
     */
    public static com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer obj = realm.createObjectInternal(com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer.class, true, Collections.<String> emptyList());
        // The object is managed by this point, so each setter below takes the post-construction
        // path and writes through the row.
        final com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxyInterface objProxy = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxyInterface) obj;
        if (json.has("activationState")) {
            if (json.isNull("activationState")) {
                objProxy.realmSet$activationState(null);
            } else {
                // The (int) cast is a no-op on the int that getInt returns; the setter then boxes
                // it to Integer.
                objProxy.realmSet$activationState((int) json.getInt("activationState"));
            }
        }
        if (json.has("endTimeHour")) {
            if (json.isNull("endTimeHour")) {
                objProxy.realmSet$endTimeHour(null);
            } else {
                objProxy.realmSet$endTimeHour((int) json.getInt("endTimeHour"));
            }
        }
        if (json.has("endTimeMin")) {
            if (json.isNull("endTimeMin")) {
                objProxy.realmSet$endTimeMin(null);
            } else {
                objProxy.realmSet$endTimeMin((int) json.getInt("endTimeMin"));
            }
        }
        if (json.has("startTimeHour")) {
            if (json.isNull("startTimeHour")) {
                objProxy.realmSet$startTimeHour(null);
            } else {
                objProxy.realmSet$startTimeHour((int) json.getInt("startTimeHour"));
            }
        }
        if (json.has("startTimeMin")) {
            if (json.isNull("startTimeMin")) {
                objProxy.realmSet$startTimeMin(null);
            } else {
                objProxy.realmSet$startTimeMin((int) json.getInt("startTimeMin"));
            }
        }
        if (json.has("timerId")) {
            if (json.isNull("timerId")) {
                objProxy.realmSet$timerId(null);
            } else {
                // timerId is read with getLong, so values beyond the int range survive, unlike the
                // int fields above.
                objProxy.realmSet$timerId((long) json.getLong("timerId"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged model object field by field from the stream and persists it only at the
     * end through copyToRealm. If a key appears twice, the last value wins, and keys that never
     * appear keep whatever the model object starts with.
     */
    public static com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer obj = new com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer();
        final com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxyInterface objProxy = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("activationState")) {
                // A JSON null has to be consumed with skipValue before the field is cleared;
                // otherwise the reader would stay on the null token and the next nextName call
                // would fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$activationState((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$activationState(null);
                }
            }
            else if (name.equals("endTimeHour")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$endTimeHour((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$endTimeHour(null);
                }
            }
            else if (name.equals("endTimeMin")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$endTimeMin((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$endTimeMin(null);
                }
            }
            else if (name.equals("startTimeHour")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$startTimeHour((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$startTimeHour(null);
                }
            }
            else if (name.equals("startTimeMin")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$startTimeMin((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$startTimeMin(null);
                }
            }
            else if (name.equals("timerId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Read with nextLong, so a timerId larger than the int range is kept whole.
                    objProxy.realmSet$timerId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$timerId(null);
                }
            }
            else {
                // Unknown keys are skipped, including nested objects or arrays, so the stream
                // stays aligned on the next name.
                reader.skipValue();
            }
        }
        // endObject must close the object that beginObject opened. Because copyToRealm runs last,
        // an IOException during parsing returns before this method writes anything to the realm.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Sets up the thread-local context so that the constructor's injection binds the proxy to this
     * realm and row with this class's column info, then clears the context so it cannot carry over
     * to the next object built on this thread.
     */
    private static com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        //noinspection unchecked
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer.class), false, Collections.<String>emptyList());
        io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxy obj = new io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Objects already managed by a realm on another thread are rejected, and objects already
     * managed by a realm at the same path are returned unchanged. Frozen objects skip both checks
     * and are copied. Next, the cache returns an existing copy of the same source object made
     * earlier in the same operation; only then is a new row created through copy.
     */
    public static com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer copyOrUpdate(Realm realm, RealmVehicleChargingBreakClockTimerColumnInfo columnInfo, com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // For example, an object from a realm opened on thread A passed to a realm on
                // thread B throws IllegalArgumentException instead of being copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // The same path means the same database file, so the object is already stored
                // there and nothing is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads the six values through the proxy interface, which works for both managed and unmanaged
     * sources, and hands them to an OsObjectBuilder that creates the row in one step. The result
     * is a new proxy bound to that row, cached under the source object so that later references to
     * the same source reuse it.
     */
    public static com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer copy(Realm realm, RealmVehicleChargingBreakClockTimerColumnInfo columnInfo, com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer) cachedRealmObject;
        }

        com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxyInterface realmObjectSource = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxyInterface) newObject;

        Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer.class);
        // The import flags are passed to the builder, so they apply to the row it creates.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.activationStateColKey, realmObjectSource.realmGet$activationState());
        builder.addInteger(columnInfo.endTimeHourColKey, realmObjectSource.realmGet$endTimeHour());
        builder.addInteger(columnInfo.endTimeMinColKey, realmObjectSource.realmGet$endTimeMin());
        builder.addInteger(columnInfo.startTimeHourColKey, realmObjectSource.realmGet$startTimeHour());
        builder.addInteger(columnInfo.startTimeMinColKey, realmObjectSource.realmGet$startTimeMin());
        builder.addInteger(columnInfo.timerIdColKey, realmObjectSource.realmGet$timerId());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // newProxyInstance has to come after createNewObject, because the proxy is bound to the
        // row the builder returns.
        io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row and returns its object key. If the object is already managed
     * by a realm at the same path, its existing key is returned and nothing is written. The key is
     * put in the cache before any column is set, and only non-null fields are written, so a null
     * field leaves that column as the new row created it.
     */
    public static long insert(Realm realm, com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleChargingBreakClockTimerColumnInfo columnInfo = (RealmVehicleChargingBreakClockTimerColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer.class);
        // Creates an empty row; the columns below are filled one at a time through the table's
        // native pointer.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxyInterface objectSource = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxyInterface) object;
        // Reading the value as a Number lets both the Integer fields and the Long timerId be
        // written with longValue, e.g. an activationState of 2 becomes 2L.
        Number realmGet$activationState = objectSource.realmGet$activationState();
        if (realmGet$activationState != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.activationStateColKey, objKey, realmGet$activationState.longValue(), false);
        }
        Number realmGet$endTimeHour = objectSource.realmGet$endTimeHour();
        if (realmGet$endTimeHour != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.endTimeHourColKey, objKey, realmGet$endTimeHour.longValue(), false);
        }
        Number realmGet$endTimeMin = objectSource.realmGet$endTimeMin();
        if (realmGet$endTimeMin != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.endTimeMinColKey, objKey, realmGet$endTimeMin.longValue(), false);
        }
        Number realmGet$startTimeHour = objectSource.realmGet$startTimeHour();
        if (realmGet$startTimeHour != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.startTimeHourColKey, objKey, realmGet$startTimeHour.longValue(), false);
        }
        Number realmGet$startTimeMin = objectSource.realmGet$startTimeMin();
        if (realmGet$startTimeMin != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.startTimeMinColKey, objKey, realmGet$startTimeMin.longValue(), false);
        }
        Number realmGet$timerId = objectSource.realmGet$timerId();
        if (realmGet$timerId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timerIdColKey, objKey, realmGet$timerId.longValue(), false);
        }
        return objKey;
    }

    /**
     * The table, its native pointer and the column info are fetched once and reused for every
     * object in the iterator; an empty iterator writes nothing. Each object gets at most one row:
     * objects already in the cache are skipped, and objects already managed at this path only
     * record their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleChargingBreakClockTimerColumnInfo columnInfo = (RealmVehicleChargingBreakClockTimerColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer.class);
        com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer object = null;
        while (objects.hasNext()) {
            object = (com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer) objects.next();
            // A source object that appears twice in the iterator, or was handled earlier with the
            // same cache, is written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the existing key means other code reading the cache can find this
                    // object without a new row being created for it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxyInterface objectSource = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxyInterface) object;
            Number realmGet$activationState = objectSource.realmGet$activationState();
            if (realmGet$activationState != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.activationStateColKey, objKey, realmGet$activationState.longValue(), false);
            }
            Number realmGet$endTimeHour = objectSource.realmGet$endTimeHour();
            if (realmGet$endTimeHour != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.endTimeHourColKey, objKey, realmGet$endTimeHour.longValue(), false);
            }
            Number realmGet$endTimeMin = objectSource.realmGet$endTimeMin();
            if (realmGet$endTimeMin != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.endTimeMinColKey, objKey, realmGet$endTimeMin.longValue(), false);
            }
            Number realmGet$startTimeHour = objectSource.realmGet$startTimeHour();
            if (realmGet$startTimeHour != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeHourColKey, objKey, realmGet$startTimeHour.longValue(), false);
            }
            Number realmGet$startTimeMin = objectSource.realmGet$startTimeMin();
            if (realmGet$startTimeMin != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeMinColKey, objKey, realmGet$startTimeMin.longValue(), false);
            }
            Number realmGet$timerId = objectSource.realmGet$timerId();
            if (realmGet$timerId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.timerIdColKey, objKey, realmGet$timerId.longValue(), false);
            }
        }
    }

    /**
     * Same flow as the single-object insert, except that a null field is written as an explicit
     * null instead of being skipped. Any object not already managed by a realm at this path gets a
     * new row; no existing row is looked up to update.
     */
    public static long insertOrUpdate(Realm realm, com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleChargingBreakClockTimerColumnInfo columnInfo = (RealmVehicleChargingBreakClockTimerColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxyInterface objectSource = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxyInterface) object;
        Number realmGet$activationState = objectSource.realmGet$activationState();
        if (realmGet$activationState != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.activationStateColKey, objKey, realmGet$activationState.longValue(), false);
        } else {
            // This else branch is the only difference from insert: the column is set to null
            // explicitly, so the row never keeps a value the source does not have.
            Table.nativeSetNull(tableNativePtr, columnInfo.activationStateColKey, objKey, false);
        }
        Number realmGet$endTimeHour = objectSource.realmGet$endTimeHour();
        if (realmGet$endTimeHour != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.endTimeHourColKey, objKey, realmGet$endTimeHour.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimeHourColKey, objKey, false);
        }
        Number realmGet$endTimeMin = objectSource.realmGet$endTimeMin();
        if (realmGet$endTimeMin != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.endTimeMinColKey, objKey, realmGet$endTimeMin.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimeMinColKey, objKey, false);
        }
        Number realmGet$startTimeHour = objectSource.realmGet$startTimeHour();
        if (realmGet$startTimeHour != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.startTimeHourColKey, objKey, realmGet$startTimeHour.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeHourColKey, objKey, false);
        }
        Number realmGet$startTimeMin = objectSource.realmGet$startTimeMin();
        if (realmGet$startTimeMin != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.startTimeMinColKey, objKey, realmGet$startTimeMin.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeMinColKey, objKey, false);
        }
        Number realmGet$timerId = objectSource.realmGet$timerId();
        if (realmGet$timerId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timerIdColKey, objKey, realmGet$timerId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timerIdColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate: setup happens once, cached and already-managed objects are
     * skipped, and every other object gets a new row with all six columns written, null included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleChargingBreakClockTimerColumnInfo columnInfo = (RealmVehicleChargingBreakClockTimerColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer.class);
        com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer object = null;
        while (objects.hasNext()) {
            object = (com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // Objects already managed at this path keep their row; only their key is recorded
                // in the cache.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxyInterface objectSource = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxyInterface) object;
            Number realmGet$activationState = objectSource.realmGet$activationState();
            if (realmGet$activationState != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.activationStateColKey, objKey, realmGet$activationState.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.activationStateColKey, objKey, false);
            }
            Number realmGet$endTimeHour = objectSource.realmGet$endTimeHour();
            if (realmGet$endTimeHour != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.endTimeHourColKey, objKey, realmGet$endTimeHour.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endTimeHourColKey, objKey, false);
            }
            Number realmGet$endTimeMin = objectSource.realmGet$endTimeMin();
            if (realmGet$endTimeMin != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.endTimeMinColKey, objKey, realmGet$endTimeMin.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endTimeMinColKey, objKey, false);
            }
            Number realmGet$startTimeHour = objectSource.realmGet$startTimeHour();
            if (realmGet$startTimeHour != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeHourColKey, objKey, realmGet$startTimeHour.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startTimeHourColKey, objKey, false);
            }
            Number realmGet$startTimeMin = objectSource.realmGet$startTimeMin();
            if (realmGet$startTimeMin != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeMinColKey, objKey, realmGet$startTimeMin.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startTimeMinColKey, objKey, false);
            }
            Number realmGet$timerId = objectSource.realmGet$timerId();
            if (realmGet$timerId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.timerIdColKey, objKey, realmGet$timerId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timerIdColKey, objKey, false);
            }
        }
    }

    /**
     * Builds a plain, unmanaged copy. It returns null when the object is null or currentDepth
     * exceeds maxDepth. The cache records, for each source object, its copy and the shallowest
     * depth at which it has been reached, so an object met again at the same or a deeper level
     * returns the copy it already has. This class holds only integer fields, so depth only decides
     * whether the top-level call copies anything at all.
     */
    public static com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer createDetachedCopy(com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, maxDepth 0 with currentDepth 0 produces a copy, while currentDepth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // For example, a copy cached at minDepth 2 and reached again at depth 3 is returned as
            // it is; reached at depth 1, it is refilled below and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer) cachedObject.object;
            }
            unmanagedObject = (com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer) cachedObject.object;
            // Already copied, but not deep enough, so record the new depth.
            cachedObject.minDepth = currentDepth;
        }
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxyInterface unmanagedCopy = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxyInterface) unmanagedObject;
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxyInterface realmSource = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxyInterface) realmObject;

        // Values are read from the managed row through the getters and written into the plain
        // copy's own fields through its setters.
        unmanagedCopy.realmSet$activationState(realmSource.realmGet$activationState());

        unmanagedCopy.realmSet$endTimeHour(realmSource.realmGet$endTimeHour());

        unmanagedCopy.realmSet$endTimeMin(realmSource.realmGet$endTimeMin());

        unmanagedCopy.realmSet$startTimeHour(realmSource.realmGet$startTimeHour());

        unmanagedCopy.realmSet$startTimeMin(realmSource.realmGet$startTimeMin());

        unmanagedCopy.realmSet$timerId(realmSource.realmGet$timerId());

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" once the object is deleted or its realm is closed. Otherwise it
     * produces text such as RealmVehicleChargingBreakClockTimer =
     * proxy[{activationState:1},{endTimeHour:null},...], calling each getter twice: once for the
     * null test and once for the value.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmVehicleChargingBreakClockTimer = proxy[");
        stringBuilder.append("{activationState:");
        stringBuilder.append(realmGet$activationState() != null ? realmGet$activationState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTimeHour:");
        stringBuilder.append(realmGet$endTimeHour() != null ? realmGet$endTimeHour() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTimeMin:");
        stringBuilder.append(realmGet$endTimeMin() != null ? realmGet$endTimeMin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTimeHour:");
        stringBuilder.append(realmGet$startTimeHour() != null ? realmGet$startTimeHour() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTimeMin:");
        stringBuilder.append(realmGet$startTimeMin() != null ? realmGet$startTimeMin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timerId:");
        stringBuilder.append(realmGet$timerId() != null ? realmGet$timerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Static helpers use this to find which realm and row an object belongs to, and so decide
     * whether to copy it or reuse its key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, the table name and the object key using the 17/31 scheme. The
     * 64-bit key is folded into an int by XORing its high and low halves, e.g. key 5 gives 5.
     * Field values are not included, so the hash does not change when a column changes, and this
     * works only on a proxy whose proxyState is set.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they share the same class, the same realm path, the same
     * frozen state, the same version ID, the same table name and the same object key. Field values
     * are not compared, so proxies of the same row read at two different versions are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxy aRealmVehicleChargingBreakClockTimer = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleChargingBreakClockTimerRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmVehicleChargingBreakClockTimer.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs separates, for example, a frozen snapshot taken before a write
        // from one taken after it, even when both point to the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmVehicleChargingBreakClockTimer.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmVehicleChargingBreakClockTimer.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the same internal name that the schema lookups in this class use.
     */
    public static String getSimpleClassName() {
        return "RealmVehicleChargingBreakClockTimer";
    }

    /**
     * Exposes the internal class name as a constant, so it can be used where a compile-time value
     * is needed.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmVehicleChargingBreakClockTimer";

    }
}
