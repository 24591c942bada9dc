/*
 * Backs each managed RealmVehicleAttributeChargingPowerControl with one row of a Realm table that
 * has twelve columns: eleven integer columns and one string column, four of them required and the
 * other eight nullable. The nested column-info class looks up the column keys once per schema.
 * Every realmGet$/realmSet$ accessor reads or writes the row through those keys and the shared
 * proxyState, which realm$injectObjectContext fills from a thread-local context that
 * newProxyInstance sets just before it builds a proxy. Static helpers bring data in from JSON
 * objects, JSON streams, copy/copyOrUpdate through an object builder, and insert/insertOrUpdate,
 * which write columns straight through native table calls and record object keys in a cache the
 * caller supplies. createDetachedCopy brings data back out into a plain unmanaged instance, and
 * equals/hashCode identify a proxy by realm path, table name and object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeChargingPowerControl;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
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
 * Managed form of the model: every field access is redirected to the bound row instead of to Java
 * fields. Instances are only meant to come from newProxyInstance, because the constructor needs
 * the thread-local context to be set before it runs.
 */
public class com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxy extends RealmVehicleAttributeChargingPowerControl
    implements RealmObjectProxy, com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface {

    /**
     * Holds the column key for each persisted field, resolved against the live schema. Accessors,
     * copy and the insert paths all read keys from here, so a field added to the schema also needs
     * a key field, a lookup in the constructor and a line in copy.
     */
    static final class RealmVehicleAttributeChargingPowerControlColumnInfo extends ColumnInfo {
        /**
         * Each key is an opaque long handed back by addColumnDetails. It stays 0 until it is
         * filled, so a key that is never assigned would point the accessors at the wrong column.
         */
        long timestampColKey;
        long statusColKey;
        long displayValueColKey;
        long displayUnitCaseOrdinalColKey;
        long displayUnitOrdinalColKey;
        long chargingStatusColKey;
        long controlDurationColKey;
        long controlInfoColKey;
        long chargingPowerColKey;
        long serviceStatusColKey;
        long serviceAvailableColKey;
        long useCaseColKey;

        /**
         * Resolves all twelve keys from the schema of an open realm, looking the object up by its
         * internal class name.
         */
        RealmVehicleAttributeChargingPowerControlColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 sets the capacity for the twelve columns registered below, and it matches the
            // count given to the schema builder in createExpectedObjectSchemaInfo.
            super(12);
            // The name must equal the one used in createExpectedObjectSchemaInfo,
            // getSimpleClassName and ClassNameHelper. Otherwise the lookup would not find this
            // object's schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmVehicleAttributeChargingPowerControl");
            // The first argument is the Java field name and the second is the column name in the
            // file. They are identical for every field here, so no field is renamed on disk.
            this.timestampColKey = addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.displayValueColKey = addColumnDetails("displayValue", "displayValue", objectSchemaInfo);
            this.displayUnitCaseOrdinalColKey = addColumnDetails("displayUnitCaseOrdinal", "displayUnitCaseOrdinal", objectSchemaInfo);
            this.displayUnitOrdinalColKey = addColumnDetails("displayUnitOrdinal", "displayUnitOrdinal", objectSchemaInfo);
            this.chargingStatusColKey = addColumnDetails("chargingStatus", "chargingStatus", objectSchemaInfo);
            this.controlDurationColKey = addColumnDetails("controlDuration", "controlDuration", objectSchemaInfo);
            this.controlInfoColKey = addColumnDetails("controlInfo", "controlInfo", objectSchemaInfo);
            this.chargingPowerColKey = addColumnDetails("chargingPower", "chargingPower", objectSchemaInfo);
            this.serviceStatusColKey = addColumnDetails("serviceStatus", "serviceStatus", objectSchemaInfo);
            this.serviceAvailableColKey = addColumnDetails("serviceAvailable", "serviceAvailable", objectSchemaInfo);
            this.useCaseColKey = addColumnDetails("useCase", "useCase", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The mutable flag is passed up so the base class
         * can record whether the new instance may be changed later.
         */
        RealmVehicleAttributeChargingPowerControlColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The super call only sees the base ColumnInfo state. The twelve keys are declared in
            // this subclass, so copy(src, this) has to run to carry them over; without it the copy
            // would hold zero keys.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmVehicleAttributeChargingPowerControlColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmVehicleAttributeChargingPowerControlColumnInfo src = (RealmVehicleAttributeChargingPowerControlColumnInfo) rawSrc;
            final RealmVehicleAttributeChargingPowerControlColumnInfo dst = (RealmVehicleAttributeChargingPowerControlColumnInfo) rawDst;
            dst.timestampColKey = src.timestampColKey;
            dst.statusColKey = src.statusColKey;
            dst.displayValueColKey = src.displayValueColKey;
            dst.displayUnitCaseOrdinalColKey = src.displayUnitCaseOrdinalColKey;
            dst.displayUnitOrdinalColKey = src.displayUnitOrdinalColKey;
            dst.chargingStatusColKey = src.chargingStatusColKey;
            dst.controlDurationColKey = src.controlDurationColKey;
            dst.controlInfoColKey = src.controlInfoColKey;
            dst.chargingPowerColKey = src.chargingPowerColKey;
            dst.serviceStatusColKey = src.serviceStatusColKey;
            dst.serviceAvailableColKey = src.serviceAvailableColKey;
            dst.useCaseColKey = src.useCaseColKey;
        }
    }

    /**
     * Built once when the class loads and then shared by every caller of
     * getExpectedObjectSchemaInfo, so the builder in createExpectedObjectSchemaInfo runs only once
     * per process.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. Every accessor dereferences it, so a proxy made
     * without an injected context fails on its first field access.
     */
    private RealmVehicleAttributeChargingPowerControlColumnInfo columnInfo;
    /**
     * Ties this proxy to its realm, its row and its construction flags. It stays null until
     * realm$injectObjectContext runs, and equals, hashCode and every accessor rely on it being
     * set.
     */
    private ProxyState<RealmVehicleAttributeChargingPowerControl> proxyState;

    /**
     * The body uses proxyState straight away, so realm$injectObjectContext must already have
     * filled it from the context that newProxyInstance set. Marking construction finished switches
     * the setters from their default-value branch to normal row writes.
     */
    com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmVehicleAttributeChargingPowerControlColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmVehicleAttributeChargingPowerControl>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether the setters called while the object is still being
        // built write to the row or are ignored. newProxyInstance passes false, so values set
        // during construction never overwrite data already stored in the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded-field list comes from the context as well. newProxyInstance always passes
        // an empty list, so no field is excluded on that path.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Long realmGet$timestamp() {
        // Fails fast if the realm behind this proxy can no longer be used, for example after it is
        // closed or when it is reached from another thread, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes first so that a stored null is returned as null rather than as a
        // number.
        if (proxyState.getRow$realm().isNull(columnInfo.timestampColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.timestampColKey);
    }

    /**
     * Every setter follows this shape: during construction the write is either dropped or stored
     * as a default value, and after construction it is checked against the realm and written
     * directly to the row.
     */
    public void realmSet$timestamp(Long value) {
        // Construction is still under way between realm$injectObjectContext and the end of the
        // constructor, which is when the model's own initial values would reach these setters.
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, the call returns without writing, so the row keeps
            // the values it already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true flags the write as a default value. It goes through the table
                // with the row's object key because the row is still being set up.
                row.getTable().setNull(columnInfo.timestampColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.timestampColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction, writes go straight to the row. As with any Realm change, they have
        // to happen inside a write transaction on the realm's own thread.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timestampColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.timestampColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusColKey);
    }

    /**
     * There is no null branch because the column is required and the parameter is a primitive int.
     * The int is widened to long for storage, so every int round-trips exactly.
     */
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$displayValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.displayValueColKey);
    }

    /**
     * A null argument clears the column with setNull, and any other string, including an empty
     * one, is stored as given.
     */
    public void realmSet$displayValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.displayValueColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.displayValueColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.displayValueColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.displayValueColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$displayUnitCaseOrdinal() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.displayUnitCaseOrdinalColKey);
    }

    /**
     * Stores any int unchanged. Whatever reads this column has to deal with values it does not
     * expect, since no checking happens here.
     */
    public void realmSet$displayUnitCaseOrdinal(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.displayUnitCaseOrdinalColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.displayUnitCaseOrdinalColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$displayUnitOrdinal() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.displayUnitOrdinalColKey);
    }

    /**
     * Same write path as the other required int setters, with no null handling and no range check.
     */
    public void realmSet$displayUnitOrdinal(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.displayUnitOrdinalColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.displayUnitOrdinalColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$chargingStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.chargingStatusColKey);
    }

    /**
     * Required column, so the value is written as is. A null cannot reach this setter because the
     * parameter is a primitive.
     */
    public void realmSet$chargingStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.chargingStatusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.chargingStatusColKey, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$controlDuration() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.controlDurationColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.controlDurationColKey);
    }

    /**
     * The Integer is unboxed and widened to long for setLong. A null takes the setNull branch
     * instead, so it never hits an unboxing NullPointerException.
     */
    public void realmSet$controlDuration(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.controlDurationColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.controlDurationColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.controlDurationColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.controlDurationColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$controlInfo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.controlInfoColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.controlInfoColKey);
    }

    /**
     * Null clears the column; any other Integer is stored as a long holding the same value.
     */
    public void realmSet$controlInfo(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.controlInfoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.controlInfoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.controlInfoColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.controlInfoColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$chargingPower() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.chargingPowerColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.chargingPowerColKey);
    }

    /**
     * Same nullable pattern: null clears the column and anything else is widened and stored.
     */
    public void realmSet$chargingPower(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chargingPowerColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.chargingPowerColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chargingPowerColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.chargingPowerColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$serviceStatus() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.serviceStatusColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.serviceStatusColKey);
    }

    /**
     * Nullable setter. Passing null is the only way to clear this column once it holds a value.
     */
    public void realmSet$serviceStatus(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serviceStatusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.serviceStatusColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serviceStatusColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.serviceStatusColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$serviceAvailable() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.serviceAvailableColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.serviceAvailableColKey);
    }

    /**
     * Accepts any Integer, including values other than 0 and 1, and stores null when given null.
     */
    public void realmSet$serviceAvailable(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serviceAvailableColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.serviceAvailableColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serviceAvailableColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.serviceAvailableColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$useCase() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.useCaseColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.useCaseColKey);
    }

    /**
     * This is the last of the twelve setters. Any column added after it needs its own getter,
     * setter, schema line and key to follow this pattern.
     */
    public void realmSet$useCase(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.useCaseColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.useCaseColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.useCaseColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.useCaseColKey, value);
        }
    }

    /**
     * Describes the table this proxy expects: one class named as in ClassNameHelper with twelve
     * persisted columns in the same order as the column-info lookups.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 12 matches the twelve addPersistedProperty calls below. The 0 leaves no room for
        // properties of the second kind, and none are added.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmVehicleAttributeChargingPowerControl", 12, 0);
        // The three flags after the type are primary key, indexed and required. No column is a
        // primary key or indexed, and required is true only for the four primitive int fields,
        // matching the getters that skip the null check.
        builder.addPersistedProperty("timestamp", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("displayValue", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("displayUnitCaseOrdinal", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("displayUnitOrdinal", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("chargingStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("controlDuration", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("controlInfo", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("chargingPower", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("serviceStatus", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("serviceAvailable", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("useCase", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a fresh build.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info bound to the keys of the given schema. The constructor throws no checked
     * exception, so a missing class or column only fails inside the schema lookups themselves.
     */
    public static RealmVehicleAttributeChargingPowerControlColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmVehicleAttributeChargingPowerControlColumnInfo(schemaInfo);
    }

    /**
     * Creates a new managed row and fills it from a JSONObject inside the caller's transaction. A
     * key that is absent leaves that column at its initial value, a JSON null clears a nullable
     * column, and a JSON null on a required column throws.
     */
    public static RealmVehicleAttributeChargingPowerControl createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The empty list means no field is excluded from the initial values the new object is
        // created with.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true flag lets construction write default values, so the row starts with whatever
        // the model assigns during construction before the JSON is applied.
        RealmVehicleAttributeChargingPowerControl obj = realm.createObjectInternal(RealmVehicleAttributeChargingPowerControl.class, true, excludeFields);
        final com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface objProxy = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) obj;
        // has and isNull are checked separately: an absent key changes nothing, while an explicit
        // JSON null clears the column.
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                objProxy.realmSet$timestamp(null);
            } else {
                // getLong also accepts numeric strings and floating values. A JSON value of "1700"
                // becomes 1700, and 12.9 becomes 12, because the fractional part is dropped.
                objProxy.realmSet$timestamp((long) json.getLong("timestamp"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                // The row created above already exists when this throws. Whether it is kept or
                // rolled back depends on the caller's transaction handling.
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                // getInt converts like getLong and then keeps an int, so a JSON number beyond the
                // int range does not reach the column unchanged. A value that cannot be read as a
                // number throws JSONException.
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("displayValue")) {
            if (json.isNull("displayValue")) {
                objProxy.realmSet$displayValue(null);
            } else {
                // getString turns non-string JSON values into their text form, so a JSON number 42
                // is stored as "42".
                objProxy.realmSet$displayValue((String) json.getString("displayValue"));
            }
        }
        if (json.has("displayUnitCaseOrdinal")) {
            if (json.isNull("displayUnitCaseOrdinal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayUnitCaseOrdinal' to null.");
            } else {
                objProxy.realmSet$displayUnitCaseOrdinal((int) json.getInt("displayUnitCaseOrdinal"));
            }
        }
        if (json.has("displayUnitOrdinal")) {
            if (json.isNull("displayUnitOrdinal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayUnitOrdinal' to null.");
            } else {
                objProxy.realmSet$displayUnitOrdinal((int) json.getInt("displayUnitOrdinal"));
            }
        }
        if (json.has("chargingStatus")) {
            if (json.isNull("chargingStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'chargingStatus' to null.");
            } else {
                objProxy.realmSet$chargingStatus((int) json.getInt("chargingStatus"));
            }
        }
        if (json.has("controlDuration")) {
            if (json.isNull("controlDuration")) {
                objProxy.realmSet$controlDuration(null);
            } else {
                // A value such as 7.9 is truncated by getInt and stored as 7. A string such as
                // "15" is parsed and stored as 15.
                objProxy.realmSet$controlDuration((int) json.getInt("controlDuration"));
            }
        }
        if (json.has("controlInfo")) {
            if (json.isNull("controlInfo")) {
                objProxy.realmSet$controlInfo(null);
            } else {
                objProxy.realmSet$controlInfo((int) json.getInt("controlInfo"));
            }
        }
        if (json.has("chargingPower")) {
            if (json.isNull("chargingPower")) {
                objProxy.realmSet$chargingPower(null);
            } else {
                objProxy.realmSet$chargingPower((int) json.getInt("chargingPower"));
            }
        }
        if (json.has("serviceStatus")) {
            if (json.isNull("serviceStatus")) {
                objProxy.realmSet$serviceStatus(null);
            } else {
                objProxy.realmSet$serviceStatus((int) json.getInt("serviceStatus"));
            }
        }
        if (json.has("serviceAvailable")) {
            if (json.isNull("serviceAvailable")) {
                objProxy.realmSet$serviceAvailable(null);
            } else {
                objProxy.realmSet$serviceAvailable((int) json.getInt("serviceAvailable"));
            }
        }
        if (json.has("useCase")) {
            if (json.isNull("useCase")) {
                objProxy.realmSet$useCase(null);
            } else {
                objProxy.realmSet$useCase((int) json.getInt("useCase"));
            }
        }
        // Returns the managed object itself, not an unmanaged copy, so later changes to it need a
        // write transaction.
        return obj;
    }

    @SuppressWarnings("cast")
    public static RealmVehicleAttributeChargingPowerControl createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain model instance, not a proxy, so the setters below act on the model's own fields
        // and nothing is stored until copyToRealm.
        RealmVehicleAttributeChargingPowerControl obj = new RealmVehicleAttributeChargingPowerControl();
        final com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface objProxy = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) obj;
        // Throws if the next token is not the start of an object, so a stream that begins with an
        // array or a literal is rejected at once.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("timestamp")) {
                // Looking at the next token without consuming it lets a JSON null take its own
                // branch, because nextLong would throw on it.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$timestamp((long) reader.nextLong());
                } else {
                    // The null token has to be consumed so that the next nextName call lines up
                    // with the following key.
                    reader.skipValue();
                    objProxy.realmSet$timestamp(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((int) reader.nextInt());
                } else {
                    // The null is consumed before the throw so the reader is left at a clean
                    // position even though the method aborts. No row has been written yet at this
                    // point.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                }
            } else if (name.equals("displayValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$displayValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$displayValue(null);
                }
            } else if (name.equals("displayUnitCaseOrdinal")) {
                // nextInt throws if the token can't be read as an int, for example a fractional
                // number or a value beyond the int range, so unlike the JSONObject path such
                // values are rejected here rather than truncated.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$displayUnitCaseOrdinal((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'displayUnitCaseOrdinal' to null.");
                }
            } else if (name.equals("displayUnitOrdinal")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$displayUnitOrdinal((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'displayUnitOrdinal' to null.");
                }
            } else if (name.equals("chargingStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$chargingStatus((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'chargingStatus' to null.");
                }
            } else if (name.equals("controlDuration")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$controlDuration((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$controlDuration(null);
                }
            } else if (name.equals("controlInfo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$controlInfo((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$controlInfo(null);
                }
            } else if (name.equals("chargingPower")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$chargingPower((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$chargingPower(null);
                }
            } else if (name.equals("serviceStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$serviceStatus((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$serviceStatus(null);
                }
            } else if (name.equals("serviceAvailable")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$serviceAvailable((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$serviceAvailable(null);
                }
            } else if (name.equals("useCase")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$useCase((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$useCase(null);
                }
            } else {
                // Unknown keys are skipped along with their whole value, nested objects and arrays
                // included, so extra fields in the input are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. The caller's reader is then positioned after this object.
        reader.endObject();
        // Only now does the object reach the realm, so a throw earlier leaves nothing stored. Keys
        // that never appeared in the stream keep the values the unmanaged instance was built with.
        return realm.copyToRealm(obj);
    }

    /**
     * The only place the proxy constructor is called. The thread-local context has to be set
     * immediately before construction, and realm$injectObjectContext reads it from there.
     */
    private static com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false for acceptDefaultValue means values the model assigns during construction are
        // dropped, so the bound row keeps its stored data.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmVehicleAttributeChargingPowerControl.class), false, Collections.<String> emptyList());
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxy obj = new com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxy();
        // Clearing the context afterwards keeps a later construction on this thread from binding
        // to this row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed equivalent of object in this realm, reusing an existing proxy where
     * possible and copying otherwise. The update flag is passed through to copy.
     */
    public static RealmVehicleAttributeChargingPowerControl copyOrUpdate(Realm realm, RealmVehicleAttributeChargingPowerControlColumnInfo columnInfo,
            RealmVehicleAttributeChargingPowerControl object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a live, non-frozen proxy that already has a realm is checked for reuse. Frozen
        // objects and unmanaged instances fall through to the copy path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Comparing thread ids stops a managed object owned by another thread from being read
            // here.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object already lives in this realm, so it is returned
            // unchanged and no second row is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made during this operation, so one
        // object reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmVehicleAttributeChargingPowerControl) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every field of newObject and returns a proxy bound to it. The
     * cache is checked again because callers may call copy without going through copyOrUpdate.
     */
    public static RealmVehicleAttributeChargingPowerControl copy(Realm realm, RealmVehicleAttributeChargingPowerControlColumnInfo columnInfo,
            RealmVehicleAttributeChargingPowerControl newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmVehicleAttributeChargingPowerControl) cachedRealmObject;
        }

        // Reading through the proxy interface works the same whether newObject is unmanaged or a
        // proxy from another realm.
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface realmObjectSource = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) newObject;

        Table table = realm.getTable(RealmVehicleAttributeChargingPowerControl.class);
        // The builder gathers all column values first and creates the row in one step, so the new
        // row never shows partly written fields.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // A null Long or Integer passed to addInteger leaves that nullable column null. The
        // required int getters always supply a value.
        builder.addInteger(columnInfo.timestampColKey, realmObjectSource.realmGet$timestamp());
        builder.addInteger(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.displayValueColKey, realmObjectSource.realmGet$displayValue());
        builder.addInteger(columnInfo.displayUnitCaseOrdinalColKey, realmObjectSource.realmGet$displayUnitCaseOrdinal());
        builder.addInteger(columnInfo.displayUnitOrdinalColKey, realmObjectSource.realmGet$displayUnitOrdinal());
        builder.addInteger(columnInfo.chargingStatusColKey, realmObjectSource.realmGet$chargingStatus());
        builder.addInteger(columnInfo.controlDurationColKey, realmObjectSource.realmGet$controlDuration());
        builder.addInteger(columnInfo.controlInfoColKey, realmObjectSource.realmGet$controlInfo());
        builder.addInteger(columnInfo.chargingPowerColKey, realmObjectSource.realmGet$chargingPower());
        builder.addInteger(columnInfo.serviceStatusColKey, realmObjectSource.realmGet$serviceStatus());
        builder.addInteger(columnInfo.serviceAvailableColKey, realmObjectSource.realmGet$serviceAvailable());
        builder.addInteger(columnInfo.useCaseColKey, realmObjectSource.realmGet$useCase());

        UncheckedRow row = builder.createNewObject();
        // The proxy is bound to the new row through newProxyInstance, so model initial values
        // cannot overwrite the copied data.
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recording the new proxy lets later references to the same source object in this
        // operation reuse it.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row through native table calls and returns its object key. No
     * proxy is created, which makes this cheaper than copy when the caller only needs the key.
     */
    public static long insert(Realm realm, RealmVehicleAttributeChargingPowerControl object, Map<RealmModel, Long> cache) {
        // An object that is already managed in this realm is not written again; its existing
        // object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RealmVehicleAttributeChargingPowerControl.class);
        // Native table writes take the raw table pointer, so it is fetched once and reused for
        // every column.
        long tableNativePtr = table.getNativePtr();
        RealmVehicleAttributeChargingPowerControlColumnInfo columnInfo = (RealmVehicleAttributeChargingPowerControlColumnInfo) realm
                .getSchema()
                .getColumnInfo(RealmVehicleAttributeChargingPowerControl.class);
        // The returned value is the new row's object key, even though the variable is named
        // rowIndex. It is also the value this method returns.
        long rowIndex = OsObject.createRow(table);
        // The object is cached before its fields are written, so the cache already holds it while
        // the writes below run.
        cache.put(object, rowIndex);
        Long realmGet$timestamp = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$timestamp();
        // A null nullable value is skipped rather than written, so the column keeps the initial
        // value the new row was created with.
        if (realmGet$timestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timestampColKey, rowIndex, realmGet$timestamp, false);
        }
        // Required columns are written unconditionally because their getters return primitives and
        // cannot yield null.
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$status(), false);
        String realmGet$displayValue = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$displayValue();
        if (realmGet$displayValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayValueColKey, rowIndex, realmGet$displayValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.displayUnitCaseOrdinalColKey, rowIndex, ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$displayUnitCaseOrdinal(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.displayUnitOrdinalColKey, rowIndex, ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$displayUnitOrdinal(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.chargingStatusColKey, rowIndex, ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$chargingStatus(), false);
        Integer realmGet$controlDuration = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$controlDuration();
        if (realmGet$controlDuration != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.controlDurationColKey, rowIndex, realmGet$controlDuration, false);
        }
        Integer realmGet$controlInfo = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$controlInfo();
        if (realmGet$controlInfo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.controlInfoColKey, rowIndex, realmGet$controlInfo, false);
        }
        Integer realmGet$chargingPower = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$chargingPower();
        if (realmGet$chargingPower != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.chargingPowerColKey, rowIndex, realmGet$chargingPower, false);
        }
        Integer realmGet$serviceStatus = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$serviceStatus();
        if (realmGet$serviceStatus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.serviceStatusColKey, rowIndex, realmGet$serviceStatus, false);
        }
        Integer realmGet$serviceAvailable = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$serviceAvailable();
        if (realmGet$serviceAvailable != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.serviceAvailableColKey, rowIndex, realmGet$serviceAvailable, false);
        }
        Integer realmGet$useCase = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$useCase();
        if (realmGet$useCase != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.useCaseColKey, rowIndex, realmGet$useCase, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that shares one table pointer and one column-info lookup across all
     * objects. Each object's key ends up in the cache, whether a new row was made for it or not.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmVehicleAttributeChargingPowerControl.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleAttributeChargingPowerControlColumnInfo columnInfo = (RealmVehicleAttributeChargingPowerControlColumnInfo) realm
                .getSchema()
                .getColumnInfo(RealmVehicleAttributeChargingPowerControl.class);
        // Declared outside the loop and reassigned on every pass. No value from one pass is read
        // in the next before it is overwritten.
        RealmVehicleAttributeChargingPowerControl object = null;
        while (objects.hasNext()) {
            object = (RealmVehicleAttributeChargingPowerControl) objects.next();
            // An object already in the cache is skipped, so a duplicate in the iterator, or one
            // handled by an earlier call sharing the cache, gets no second row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object from this realm is recorded under its existing key instead of
                // being written again.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // From here each field is written as in the single-object insert, including skipping
            // null nullable values.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Long realmGet$timestamp = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$timestamp();
            if (realmGet$timestamp != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.timestampColKey, rowIndex, realmGet$timestamp, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$status(), false);
            String realmGet$displayValue = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$displayValue();
            if (realmGet$displayValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayValueColKey, rowIndex, realmGet$displayValue, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.displayUnitCaseOrdinalColKey, rowIndex, ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$displayUnitCaseOrdinal(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.displayUnitOrdinalColKey, rowIndex, ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$displayUnitOrdinal(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.chargingStatusColKey, rowIndex, ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$chargingStatus(), false);
            Integer realmGet$controlDuration = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$controlDuration();
            if (realmGet$controlDuration != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.controlDurationColKey, rowIndex, realmGet$controlDuration, false);
            }
            Integer realmGet$controlInfo = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$controlInfo();
            if (realmGet$controlInfo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.controlInfoColKey, rowIndex, realmGet$controlInfo, false);
            }
            Integer realmGet$chargingPower = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$chargingPower();
            if (realmGet$chargingPower != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.chargingPowerColKey, rowIndex, realmGet$chargingPower, false);
            }
            Integer realmGet$serviceStatus = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$serviceStatus();
            if (realmGet$serviceStatus != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.serviceStatusColKey, rowIndex, realmGet$serviceStatus, false);
            }
            Integer realmGet$serviceAvailable = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$serviceAvailable();
            if (realmGet$serviceAvailable != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.serviceAvailableColKey, rowIndex, realmGet$serviceAvailable, false);
            }
            Integer realmGet$useCase = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$useCase();
            if (realmGet$useCase != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.useCaseColKey, rowIndex, realmGet$useCase, false);
            }
        }
    }

    /**
     * The schema has no primary key, so there is no existing row to look up and update, and a new
     * row is created just as insert does. The only difference from insert is that null nullable
     * values are written explicitly as null.
     */
    public static long insertOrUpdate(Realm realm, RealmVehicleAttributeChargingPowerControl object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RealmVehicleAttributeChargingPowerControl.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleAttributeChargingPowerControlColumnInfo columnInfo = (RealmVehicleAttributeChargingPowerControlColumnInfo) realm
                .getSchema()
                .getColumnInfo(RealmVehicleAttributeChargingPowerControl.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Long realmGet$timestamp = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$timestamp();
        if (realmGet$timestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timestampColKey, rowIndex, realmGet$timestamp, false);
        } else {
            // An explicit null is written instead of skipping the column, so the stored column is
            // null whatever the new row started with.
            Table.nativeSetNull(tableNativePtr, columnInfo.timestampColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$status(), false);
        String realmGet$displayValue = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$displayValue();
        if (realmGet$displayValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayValueColKey, rowIndex, realmGet$displayValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayValueColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.displayUnitCaseOrdinalColKey, rowIndex, ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$displayUnitCaseOrdinal(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.displayUnitOrdinalColKey, rowIndex, ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$displayUnitOrdinal(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.chargingStatusColKey, rowIndex, ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$chargingStatus(), false);
        Integer realmGet$controlDuration = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$controlDuration();
        if (realmGet$controlDuration != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.controlDurationColKey, rowIndex, realmGet$controlDuration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.controlDurationColKey, rowIndex, false);
        }
        Integer realmGet$controlInfo = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$controlInfo();
        if (realmGet$controlInfo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.controlInfoColKey, rowIndex, realmGet$controlInfo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.controlInfoColKey, rowIndex, false);
        }
        Integer realmGet$chargingPower = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$chargingPower();
        if (realmGet$chargingPower != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.chargingPowerColKey, rowIndex, realmGet$chargingPower, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chargingPowerColKey, rowIndex, false);
        }
        Integer realmGet$serviceStatus = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$serviceStatus();
        if (realmGet$serviceStatus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.serviceStatusColKey, rowIndex, realmGet$serviceStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serviceStatusColKey, rowIndex, false);
        }
        Integer realmGet$serviceAvailable = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$serviceAvailable();
        if (realmGet$serviceAvailable != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.serviceAvailableColKey, rowIndex, realmGet$serviceAvailable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serviceAvailableColKey, rowIndex, false);
        }
        Integer realmGet$useCase = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$useCase();
        if (realmGet$useCase != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.useCaseColKey, rowIndex, realmGet$useCase, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.useCaseColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-realm skipping as the batch
     * insert. Each new row gets explicit nulls for null nullable fields.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmVehicleAttributeChargingPowerControl.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleAttributeChargingPowerControlColumnInfo columnInfo = (RealmVehicleAttributeChargingPowerControlColumnInfo) realm
                .getSchema()
                .getColumnInfo(RealmVehicleAttributeChargingPowerControl.class);
        RealmVehicleAttributeChargingPowerControl object = null;
        while (objects.hasNext()) {
            object = (RealmVehicleAttributeChargingPowerControl) objects.next();
            // Objects already handled are skipped, so an iterator holding the same instance twice
            // gives one row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // A new row is created for every object that is not cached and not already managed
            // here, since there is no key to match on.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Long realmGet$timestamp = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$timestamp();
            if (realmGet$timestamp != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.timestampColKey, rowIndex, realmGet$timestamp, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timestampColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$status(), false);
            String realmGet$displayValue = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$displayValue();
            if (realmGet$displayValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayValueColKey, rowIndex, realmGet$displayValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayValueColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.displayUnitCaseOrdinalColKey, rowIndex, ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$displayUnitCaseOrdinal(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.displayUnitOrdinalColKey, rowIndex, ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$displayUnitOrdinal(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.chargingStatusColKey, rowIndex, ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$chargingStatus(), false);
            Integer realmGet$controlDuration = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$controlDuration();
            if (realmGet$controlDuration != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.controlDurationColKey, rowIndex, realmGet$controlDuration, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.controlDurationColKey, rowIndex, false);
            }
            Integer realmGet$controlInfo = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$controlInfo();
            if (realmGet$controlInfo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.controlInfoColKey, rowIndex, realmGet$controlInfo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.controlInfoColKey, rowIndex, false);
            }
            Integer realmGet$chargingPower = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$chargingPower();
            if (realmGet$chargingPower != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.chargingPowerColKey, rowIndex, realmGet$chargingPower, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.chargingPowerColKey, rowIndex, false);
            }
            Integer realmGet$serviceStatus = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$serviceStatus();
            if (realmGet$serviceStatus != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.serviceStatusColKey, rowIndex, realmGet$serviceStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serviceStatusColKey, rowIndex, false);
            }
            Integer realmGet$serviceAvailable = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$serviceAvailable();
            if (realmGet$serviceAvailable != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.serviceAvailableColKey, rowIndex, realmGet$serviceAvailable, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serviceAvailableColKey, rowIndex, false);
            }
            Integer realmGet$useCase = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) object).realmGet$useCase();
            if (realmGet$useCase != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.useCaseColKey, rowIndex, realmGet$useCase, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.useCaseColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject that no longer depends on the realm. Returns null
     * for a null source or when currentDepth exceeds maxDepth, for example currentDepth 2 with
     * maxDepth 1.
     */
    public static RealmVehicleAttributeChargingPowerControl createDetachedCopy(RealmVehicleAttributeChargingPowerControl realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The depth limit controls how far the caller walks a graph of objects. This model has no
        // link fields, so it only decides whether this one object is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmVehicleAttributeChargingPowerControl unmanagedObject;
        // The first visit makes a fresh instance and caches it with the depth it was reached at,
        // so cycles and repeats in the caller's walk reuse one copy.
        if (cachedObject == null) {
            unmanagedObject = new RealmVehicleAttributeChargingPowerControl();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If the object was already copied at this depth or a shallower one, that copy is
            // complete enough. For example, cached at minDepth 1 and reached again at depth 3, the
            // cached instance is returned.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmVehicleAttributeChargingPowerControl) cachedObject.object;
            }
            unmanagedObject = (RealmVehicleAttributeChargingPowerControl) cachedObject.object;
            // Reached at a shallower depth than before, for example depth 1 after being cached at
            // 2, the same instance is refilled and minDepth is lowered to 1.
            cachedObject.minDepth = currentDepth;
        }
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface unmanagedCopy = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) unmanagedObject;
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface realmSource = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxyInterface) realmObject;
        // The values are read from the source proxy and set on the unmanaged instance. Those
        // setters act on plain fields, so no transaction is needed.
        unmanagedCopy.realmSet$timestamp(realmSource.realmGet$timestamp());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$displayValue(realmSource.realmGet$displayValue());
        unmanagedCopy.realmSet$displayUnitCaseOrdinal(realmSource.realmGet$displayUnitCaseOrdinal());
        unmanagedCopy.realmSet$displayUnitOrdinal(realmSource.realmGet$displayUnitOrdinal());
        unmanagedCopy.realmSet$chargingStatus(realmSource.realmGet$chargingStatus());
        unmanagedCopy.realmSet$controlDuration(realmSource.realmGet$controlDuration());
        unmanagedCopy.realmSet$controlInfo(realmSource.realmGet$controlInfo());
        unmanagedCopy.realmSet$chargingPower(realmSource.realmGet$chargingPower());
        unmanagedCopy.realmSet$serviceStatus(realmSource.realmGet$serviceStatus());
        unmanagedCopy.realmSet$serviceAvailable(realmSource.realmGet$serviceAvailable());
        unmanagedCopy.realmSet$useCase(realmSource.realmGet$useCase());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Without this check, the first getter below would fail on an invalid object instead of
        // producing text.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text like "RealmVehicleAttributeChargingPowerControl =
        // proxy[{timestamp:null},{status:0},{displayValue:null},...]", with the fields in schema
        // order. Null values print as the word null.
        StringBuilder stringBuilder = new StringBuilder("RealmVehicleAttributeChargingPowerControl = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("timestamp:");
        // The getter runs twice when the value is non-null. That is harmless since each call reads
        // the same row.
        stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("displayValue:");
        stringBuilder.append(realmGet$displayValue() != null ? realmGet$displayValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("displayUnitCaseOrdinal:");
        stringBuilder.append(realmGet$displayUnitCaseOrdinal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("displayUnitOrdinal:");
        stringBuilder.append(realmGet$displayUnitOrdinal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("chargingStatus:");
        stringBuilder.append(realmGet$chargingStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("controlDuration:");
        stringBuilder.append(realmGet$controlDuration() != null ? realmGet$controlDuration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("controlInfo:");
        stringBuilder.append(realmGet$controlInfo() != null ? realmGet$controlInfo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("chargingPower:");
        stringBuilder.append(realmGet$chargingPower() != null ? realmGet$chargingPower() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("serviceStatus:");
        stringBuilder.append(realmGet$serviceStatus() != null ? realmGet$serviceStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("serviceAvailable:");
        stringBuilder.append(realmGet$serviceAvailable() != null ? realmGet$serviceAvailable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("useCase:");
        stringBuilder.append(realmGet$useCase() != null ? realmGet$useCase() : "null");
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
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves. A key of 4294967301 (2^32 + 5)
        // gives 5 ^ 1 = 4 after the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means a plain unmanaged model instance never equals a proxy, even when
        // it holds the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxy aRealmVehicleAttributeChargingPowerControl = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleAttributeChargingPowerControlRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aRealmVehicleAttributeChargingPowerControl.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The path comparison treats two null paths as equal and a single null path as unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions of the realm are not equal, even when they refer to
        // the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmVehicleAttributeChargingPowerControl.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key decides the final match once path, state, version and table agree.
        if (proxyState.getRow$realm().getObjectKey() != aRealmVehicleAttributeChargingPowerControl.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the same internal class name that the schema builder and the column-info lookup use.
     */
    public static String getSimpleClassName() {
        return "RealmVehicleAttributeChargingPowerControl";
    }

    /**
     * Exposes the internal class name as a constant so it can be read without loading the proxy's
     * schema.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmVehicleAttributeChargingPowerControl";
    }
}
