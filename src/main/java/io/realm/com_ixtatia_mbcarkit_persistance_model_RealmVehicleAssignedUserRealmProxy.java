/*
 * Binds the RealmVehicleAssignedUser model to a Realm table of seven columns keyed by the string
 * authorizationId, and moves its data between JSON, unmanaged Java objects and table rows. The
 * nested column-info class resolves each column's key from the live schema. Each proxy instance
 * holds those keys plus a ProxyState naming its Realm and row, both read from the thread-local
 * BaseRealm.objectContext, which callers fill just before constructing a proxy and clear just
 * after. Accessors check the Realm and then read or write the row directly, with a separate path
 * while an object is still under construction. The static copy, insert and update methods find
 * rows by primary key, create or overwrite them, and record each handled source object in a
 * caller-supplied cache so a repeated object maps to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser;

import io.realm.exceptions.RealmException;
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
 * Managed subclass of RealmVehicleAssignedUser whose accessors never touch inherited Java fields;
 * every read and write goes to the bound row, so what an instance shows is what the table holds at
 * its Realm's current version.
 */
@SuppressWarnings("all")
public class com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy extends RealmVehicleAssignedUser
    implements RealmObjectProxy, com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface {

    /**
     * Maps each of the seven columns to the key the table uses for it; the accessors and the
     * static writers below address columns only through these keys, never by name.
     */
    static final class RealmVehicleAssignedUserColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column, used by every lookup by authorizationId in the create,
         * copy and insert paths.
         */
        long authorizationIdColKey;
        long displayNameColKey;
        long emailColKey;
        long mobileNumberColKey;
        long userImageUrlColKey;
        long statusColKey;
        /**
         * Key of a nullable integer column, read and written as a boxed Long so that null can be
         * told apart from any number.
         */
        long validUntilColKey;

        /**
         * The seven passed to super sizes the base column map and must equal the number of
         * addColumnDetails calls below. Each call takes a Java field name and a stored column
         * name, here the same string, and returns that column's key from the
         * RealmVehicleAssignedUser schema.
         */
        RealmVehicleAssignedUserColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmVehicleAssignedUser");
            this.authorizationIdColKey = addColumnDetails("authorizationId", "authorizationId", objectSchemaInfo);
            this.displayNameColKey = addColumnDetails("displayName", "displayName", objectSchemaInfo);
            this.emailColKey = addColumnDetails("email", "email", objectSchemaInfo);
            this.mobileNumberColKey = addColumnDetails("mobileNumber", "mobileNumber", objectSchemaInfo);
            this.userImageUrlColKey = addColumnDetails("userImageUrl", "userImageUrl", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.validUntilColKey = addColumnDetails("validUntil", "validUntil", objectSchemaInfo);
        }

        /**
         * super copies the base state with the requested mutability; copy then fills the seven
         * subclass keys, which the base class cannot see.
         */
        RealmVehicleAssignedUserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets base-class code duplicate this info as the correct subclass so that all seven keys
         * come along.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmVehicleAssignedUserColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be of this column-info type, or the casts throw ClassCastException.
         * A new column has to be added here, in the schema constructor and in the count passed to
         * super, or copies will carry a stale key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmVehicleAssignedUserColumnInfo src = (RealmVehicleAssignedUserColumnInfo) rawSrc;
            final RealmVehicleAssignedUserColumnInfo dst = (RealmVehicleAssignedUserColumnInfo) rawDst;
            dst.authorizationIdColKey = src.authorizationIdColKey;
            dst.displayNameColKey = src.displayNameColKey;
            dst.emailColKey = src.emailColKey;
            dst.mobileNumberColKey = src.mobileNumberColKey;
            dst.userImageUrlColKey = src.userImageUrlColKey;
            dst.statusColKey = src.statusColKey;
            dst.validUntilColKey = src.validUntilColKey;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Key map for the Realm this proxy belongs to. It is null until realm$injectObjectContext
     * runs, and every accessor dereferences it.
     */
    private RealmVehicleAssignedUserColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and row and records whether construction is still in progress,
     * which switches every setter between its two branches.
     */
    private ProxyState<RealmVehicleAssignedUser> proxyState;

    /**
     * Each caller in this class fills BaseRealm.objectContext right before new and clears it right
     * after. The body assumes proxyState already exists at this point. Once construction is marked
     * finished, setters take their normal branch and write through to the row.
     */
    com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Takes the Realm, row, column keys, default-value policy and excluded fields from the
     * per-thread context. The context must be filled before this runs, or the proxy ends up bound
     * to whatever that context holds.
     */
    @Override
    public void realm$injectObjectContext() {
        // An already bound proxy keeps its row and Realm, so a second call cannot rebind it to a
        // context that has since changed or been cleared.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmVehicleAssignedUserColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<RealmVehicleAssignedUser>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction store their values or drop them. The
        // paths in this class pass false when they wrap an existing row, so initial field values
        // cannot overwrite stored data.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the key from the row on every call, after checkIfValid confirms the Realm can still be
     * used here. No value is cached on the Java side.
     */
    @SuppressWarnings("cast")
    public String realmGet$authorizationId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.authorizationIdColKey);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call is ignored,
     * because the key was supplied when the row was created. Afterwards, every call throws
     * RealmException once the validity check has passed.
     */
    public void realmSet$authorizationId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be used here.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'authorizationId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$displayName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.displayNameColKey);
    }

    /**
     * displayName is a required column, so null is rejected with IllegalArgumentException in both
     * branches before anything is written.
     */
    public void realmSet$displayName(String value) {
        // During construction the incoming value comes from the model's own initialisation. It is
        // written only when the context accepted defaults, and then through the table with the
        // last argument true, which marks it as a default rather than an explicit set.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayName' to null.");
            }
            row$realm.getTable().setString(columnInfo.displayNameColKey, row$realm.getObjectKey(), value, true);
        } else {
            // Normal path for a finished proxy: validity is checked first, then the null rule,
            // then the write goes to the bound row.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayName' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.displayNameColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailColKey);
    }

    /**
     * email is nullable, so a null argument clears the column with setNull instead of storing a
     * string. This holds in both the construction branch and the normal branch.
     */
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.emailColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.emailColKey, row$realm.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.emailColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.emailColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$mobileNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mobileNumberColKey);
    }

    /**
     * Same nullable pattern as email, applied to the mobileNumber column.
     */
    public void realmSet$mobileNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.mobileNumberColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.mobileNumberColKey, row$realm.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.mobileNumberColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.mobileNumberColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$userImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userImageUrlColKey);
    }

    /**
     * Same nullable pattern as email, applied to the userImageUrl column.
     */
    public void realmSet$userImageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.userImageUrlColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.userImageUrlColKey, row$realm.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.userImageUrlColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.userImageUrlColKey, value);
            }
        }
    }

    /**
     * The column stores a 64-bit integer and the cast keeps only the low 32 bits, so a stored
     * 4294967297 reads back as 1.
     */
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusColKey);
    }

    /**
     * An int widens to long without loss, so every int value is stored exactly. A primitive has no
     * null case to handle here.
     */
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.statusColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.statusColKey, value);
        }
    }

    public Long realmGet$validUntil() {
        proxyState.getRealm$realm().checkIfValid();
        // The null flag is checked first, so an unset column comes back as null and not as a
        // number.
        if (proxyState.getRow$realm().isNull(columnInfo.validUntilColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.validUntilColKey);
    }

    /**
     * The boxed Long lets callers clear the column. Null goes to setNull; any other value is
     * unboxed and stored as a long.
     */
    public void realmSet$validUntil(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.validUntilColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.validUntilColKey, row$realm.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.validUntilColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.validUntilColKey, value);
            }
        }
    }

    /**
     * Declares seven persisted properties and no computed ones. The three flags after each type
     * read as primary key, indexed and required. authorizationId is the string primary key,
     * displayName and status are required, and email, mobileNumber, userImageUrl and validUntil
     * may be null, which matches how each setter treats null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmVehicleAssignedUser", 7, 0);
        builder.addPersistedProperty("authorizationId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("displayName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mobileNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userImageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("validUntil", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema. The result has the type that the static
     * methods below cast from realm.getSchema().getColumnInfo.
     */
    public static RealmVehicleAssignedUserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmVehicleAssignedUserColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates one row from an org.json object and returns its managed proxy. With
     * update true, an existing row with the same authorizationId is reused; otherwise a new row is
     * created with that key. Keys that appear in the JSON are then applied through the proxy
     * setters, so the setters' null rules apply.
     */
    public static RealmVehicleAssignedUser createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy obj = null;
        if (update) {
            final Table table = realm.getTable(RealmVehicleAssignedUser.class);
            final RealmVehicleAssignedUserColumnInfo columnInfo = (RealmVehicleAssignedUserColumnInfo) realm.getSchema().getColumnInfo(RealmVehicleAssignedUser.class);
            long pkColumnKey = columnInfo.authorizationIdColKey;
            long rowKey = Table.NO_MATCH;
            // org.json's isNull is also true for a missing key. Without authorizationId no lookup
            // runs and rowKey stays NO_MATCH, and the has check further down then throws for the
            // missing key.
            if (!json.isNull("authorizationId")) {
                rowKey = table.findFirstString(pkColumnKey, json.getString("authorizationId"));
            }
            if (rowKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The existing row is wrapped with defaults refused, and the context is
                    // cleared in finally so a failure during construction cannot leave it set for
                    // the next object on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(RealmVehicleAssignedUser.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when no row matched or update was false. The JSON must contain authorizationId,
        // though its value may be null, and createObjectInternal receives true so the new object
        // accepts default values.
        if (obj == null) {
            if (json.has("authorizationId")) {
                if (json.isNull("authorizationId")) {
                    obj = (io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy) realm.createObjectInternal(RealmVehicleAssignedUser.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy) realm.createObjectInternal(RealmVehicleAssignedUser.class, json.getString("authorizationId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'authorizationId'.");
            }
        }
        // The remaining keys are applied in a fixed order. A key absent from the JSON leaves its
        // column untouched, so on update that column keeps its stored value. Example:
        // {"authorizationId":"a","status":2} against an existing row "a" changes only status.
        final com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface objProxy = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface) obj;
        if (json.has("displayName")) {
            if (json.isNull("displayName")) {
                // The setter's null check throws IllegalArgumentException here, because
                // displayName is required.
                objProxy.realmSet$displayName(null);
            } else {
                objProxy.realmSet$displayName((String) json.getString("displayName"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                objProxy.realmSet$email(null);
            } else {
                objProxy.realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("mobileNumber")) {
            if (json.isNull("mobileNumber")) {
                objProxy.realmSet$mobileNumber(null);
            } else {
                objProxy.realmSet$mobileNumber((String) json.getString("mobileNumber"));
            }
        }
        if (json.has("userImageUrl")) {
            if (json.isNull("userImageUrl")) {
                objProxy.realmSet$userImageUrl(null);
            } else {
                objProxy.realmSet$userImageUrl((String) json.getString("userImageUrl"));
            }
        }
        // status is a primitive int, so an explicit JSON null is refused before any setter runs.
        // org.json's getInt also converts numeric strings such as "2".
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("validUntil")) {
            if (json.isNull("validUntil")) {
                objProxy.realmSet$validUntil(null);
            } else {
                objProxy.realmSet$validUntil((long) json.getLong("validUntil"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged RealmVehicleAssignedUser and only then copies
     * it in with copyToRealm. The Realm is not touched until the whole object has been read, so a
     * parse error or a rejected null writes nothing.
     */
    public static RealmVehicleAssignedUser createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final RealmVehicleAssignedUser obj = new RealmVehicleAssignedUser();
        final com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface objProxy = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface) obj;
        // Records only whether the key appeared, because a JSON null is still an accepted value
        // for it.
        boolean hasAuthorizationId = false;
        String name;
        reader.beginObject();
        while (reader.hasNext()) {
            name = reader.nextName();
            if (name.equals("authorizationId")) {
                hasAuthorizationId = true;
                if (reader.peek() == JsonToken.NULL) {
                    // The null token has to be consumed with skipValue before continuing;
                    // otherwise the next nextName call would meet a value where it expects a name.
                    reader.skipValue();
                    objProxy.realmSet$authorizationId(null);
                } else {
                    objProxy.realmSet$authorizationId((String) reader.nextString());
                }
            } else if (name.equals("displayName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$displayName(null);
                } else {
                    objProxy.realmSet$displayName((String) reader.nextString());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$email(null);
                } else {
                    objProxy.realmSet$email((String) reader.nextString());
                }
            } else if (name.equals("mobileNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mobileNumber(null);
                } else {
                    objProxy.realmSet$mobileNumber((String) reader.nextString());
                }
            } else if (name.equals("userImageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userImageUrl(null);
                } else {
                    objProxy.realmSet$userImageUrl((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed and then rejected, and the exception leaves the reader
                    // partway through the object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("validUntil")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$validUntil(null);
                } else {
                    objProxy.realmSet$validUntil((long) reader.nextLong());
                }
            } else {
                // An unknown name is skipped together with its whole value, including any nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // This check runs only after the full object has been read, so the key may appear at any
        // position in it.
        if (!hasAuthorizationId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'authorizationId'.");
        }
        // The result is the managed copy; the unmanaged obj built above stays detached.
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the thread context, constructs the proxy, then clears the context so a later
     * construction on this thread cannot bind to this row. The proxy picks up the Realm, row and
     * column info only while it is being constructed.
     */
    private static com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Wraps the row without accepting default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmVehicleAssignedUser.class), false, Collections.<String> emptyList());
        io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy obj = new io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for putting a model object into the Realm. A live object already managed by a
     * Realm at the same path is returned unchanged, and one owned by another thread is refused
     * with IllegalArgumentException. Otherwise, when update is true and a row with the same
     * authorizationId exists, update overwrites that row; in every other case copy creates a new
     * row.
     */
    public static RealmVehicleAssignedUser copyOrUpdate(Realm realm, RealmVehicleAssignedUserColumnInfo columnInfo, RealmVehicleAssignedUser object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied, even when they come from the
        // same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final ProxyState<?> proxyState = ((RealmObjectProxy)object).realmGet$proxyState();
            if (proxyState.getRealm$realm() != null) {
                final BaseRealm otherRealm = proxyState.getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object already lives here, so nothing
                // is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled in this operation maps to the same managed result, so a model
        // reached twice is not written twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmVehicleAssignedUser) cachedRealmObject;
        }

        com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.getTable(RealmVehicleAssignedUser.class);
            final long pkColumnKey = columnInfo.authorizationIdColKey;
            Object primaryKeyValue = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface) object).realmGet$authorizationId();
            long rowKey = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
            // No row has this key, so the call falls through to copy, which still receives the
            // caller's update flag.
            if (rowKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy();
                    // The proxy is cached before update runs, so the mapping already exists while
                    // its fields are being written.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a row was found, and in that case
        // realmObject has already been set above.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all seven values read from the source, including the primary key,
     * in one createNewObject call using the caller's ImportFlag set. It returns a proxy bound to
     * that row, or the cached result if this source was already handled.
     */
    public static RealmVehicleAssignedUser copy(Realm realm, RealmVehicleAssignedUserColumnInfo columnInfo, RealmVehicleAssignedUser newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmVehicleAssignedUser) cachedRealmObject;
        }

        com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface source = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface) newObject;
        final Table table = realm.getTable(RealmVehicleAssignedUser.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.authorizationIdColKey, source.realmGet$authorizationId());
        builder.addString(columnInfo.displayNameColKey, source.realmGet$displayName());
        builder.addString(columnInfo.emailColKey, source.realmGet$email());
        builder.addString(columnInfo.mobileNumberColKey, source.realmGet$mobileNumber());
        builder.addString(columnInfo.userImageUrlColKey, source.realmGet$userImageUrl());
        builder.addInteger(columnInfo.statusColKey, source.realmGet$status());
        builder.addInteger(columnInfo.validUntilColKey, source.realmGet$validUntil());

        Row row = builder.createNewObject();
        io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching the copy makes later references to the same source object in this operation
        // resolve to this row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table without building a proxy and returns its row key. A
     * live object already managed by this Realm just returns its own key. If a row with the same
     * primary key already exists, Table.throwDuplicatePrimaryKeyException is called and no row is
     * created for this object.
     */
    public static long insert(Realm realm, RealmVehicleAssignedUser object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmVehicleAssignedUser.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleAssignedUserColumnInfo columnInfo = (RealmVehicleAssignedUserColumnInfo) realm.getSchema().getColumnInfo(RealmVehicleAssignedUser.class);
        long pkColumnKey = columnInfo.authorizationIdColKey;
        long rowKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface) object).realmGet$authorizationId();
        // A null key skips the search and goes straight to row creation with a null primary key.
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache entry is recorded as soon as the row exists, before its columns are filled.
        cache.put(object, rowKey);
        // Null strings are skipped, so the new row keeps the values it was created with. The last
        // argument false marks each write as an explicit value rather than a default.
        String realmGet$displayName = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$displayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, rowKey, realmGet$displayName, false);
        }
        String realmGet$email = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowKey, realmGet$email, false);
        }
        String realmGet$mobileNumber = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$mobileNumber();
        if (realmGet$mobileNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobileNumberColKey, rowKey, realmGet$mobileNumber, false);
        }
        String realmGet$userImageUrl = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$userImageUrl();
        if (realmGet$userImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userImageUrlColKey, rowKey, realmGet$userImageUrl, false);
        }
        // status is always written, because a primitive int cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowKey, ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$status(), false);
        Long realmGet$validUntil = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$validUntil();
        if (realmGet$validUntil != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.validUntilColKey, rowKey, realmGet$validUntil, false);
        }
        return rowKey;
    }

    /**
     * Batch form of insert. The table, its native pointer and the column keys are fetched once and
     * reused for every object. Objects already in the cache are skipped, so a repeated object is
     * written once, and live objects of this Realm only record their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmVehicleAssignedUser.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleAssignedUserColumnInfo columnInfo = (RealmVehicleAssignedUserColumnInfo) realm.getSchema().getColumnInfo(RealmVehicleAssignedUser.class);
        long pkColumnKey = columnInfo.authorizationIdColKey;
        RealmVehicleAssignedUser object = null;
        while (objects.hasNext()) {
            object = (RealmVehicleAssignedUser) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowKey = Table.NO_MATCH;
                Object primaryKeyValue = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface) object).realmGet$authorizationId();
                if (primaryKeyValue != null) {
                    rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // A second, different source object with a key seen earlier in the batch finds the
                // first one's row and reaches the duplicate-key call instead of creating a row.
                if (rowKey == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowKey);
                String realmGet$displayName = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$displayName();
                if (realmGet$displayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, rowKey, realmGet$displayName, false);
                }
                String realmGet$email = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowKey, realmGet$email, false);
                }
                String realmGet$mobileNumber = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$mobileNumber();
                if (realmGet$mobileNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mobileNumberColKey, rowKey, realmGet$mobileNumber, false);
                }
                String realmGet$userImageUrl = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$userImageUrl();
                if (realmGet$userImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userImageUrlColKey, rowKey, realmGet$userImageUrl, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowKey, ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$status(), false);
                Long realmGet$validUntil = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$validUntil();
                if (realmGet$validUntil != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.validUntilColKey, rowKey, realmGet$validUntil, false);
                }
            }
        }
    }

    /**
     * Like insert, except that a matching primary key reuses the existing row. Every column is
     * then written from the object, and nulls are written as nulls, so a field left null on the
     * object clears what the row held. Example: a row whose email was set, given an object with a
     * null email, ends with email null.
     */
    public static long insertOrUpdate(Realm realm, RealmVehicleAssignedUser object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmVehicleAssignedUser.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleAssignedUserColumnInfo columnInfo = (RealmVehicleAssignedUserColumnInfo) realm.getSchema().getColumnInfo(RealmVehicleAssignedUser.class);
        long pkColumnKey = columnInfo.authorizationIdColKey;
        long rowKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface) object).realmGet$authorizationId();
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A new row is created only when the key is missing; otherwise rowKey is the existing row,
        // and every column below overwrites it.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowKey);
        String realmGet$displayName = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$displayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, rowKey, realmGet$displayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameColKey, rowKey, false);
        }
        String realmGet$email = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowKey, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowKey, false);
        }
        String realmGet$mobileNumber = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$mobileNumber();
        if (realmGet$mobileNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobileNumberColKey, rowKey, realmGet$mobileNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mobileNumberColKey, rowKey, false);
        }
        String realmGet$userImageUrl = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$userImageUrl();
        if (realmGet$userImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userImageUrlColKey, rowKey, realmGet$userImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userImageUrlColKey, rowKey, false);
        }
        // status has no null branch; the object's int always replaces the stored value.
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowKey, ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$status(), false);
        Long realmGet$validUntil = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$validUntil();
        if (realmGet$validUntil != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.validUntilColKey, rowKey, realmGet$validUntil, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.validUntilColKey, rowKey, false);
        }
        return rowKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and managed-object rules as the batch
     * insert. A key repeated by a later object in the batch overwrites the earlier object's row
     * instead of failing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmVehicleAssignedUser.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleAssignedUserColumnInfo columnInfo = (RealmVehicleAssignedUserColumnInfo) realm.getSchema().getColumnInfo(RealmVehicleAssignedUser.class);
        long pkColumnKey = columnInfo.authorizationIdColKey;
        RealmVehicleAssignedUser object = null;
        while (objects.hasNext()) {
            object = (RealmVehicleAssignedUser) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowKey = Table.NO_MATCH;
                Object primaryKeyValue = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface) object).realmGet$authorizationId();
                if (primaryKeyValue != null) {
                    rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowKey == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowKey);
                String realmGet$displayName = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$displayName();
                if (realmGet$displayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, rowKey, realmGet$displayName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.displayNameColKey, rowKey, false);
                }
                String realmGet$email = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowKey, realmGet$email, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowKey, false);
                }
                String realmGet$mobileNumber = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$mobileNumber();
                if (realmGet$mobileNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mobileNumberColKey, rowKey, realmGet$mobileNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mobileNumberColKey, rowKey, false);
                }
                String realmGet$userImageUrl = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$userImageUrl();
                if (realmGet$userImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userImageUrlColKey, rowKey, realmGet$userImageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userImageUrlColKey, rowKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowKey, ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$status(), false);
                Long realmGet$validUntil = ((com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface)object).realmGet$validUntil();
                if (realmGet$validUntil != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.validUntilColKey, rowKey, realmGet$validUntil, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.validUntilColKey, rowKey, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object by reading all seven columns into a new
     * RealmVehicleAssignedUser. A null object, or a depth beyond maxDepth, yields null. Example:
     * with maxDepth 0, a call at depth 0 returns a copy and a call at depth 1 returns null.
     */
    public static RealmVehicleAssignedUser createDetachedCopy(RealmVehicleAssignedUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmVehicleAssignedUser unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmVehicleAssignedUser();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // The cache keeps the shallowest depth at which each object was copied. Meeting it
            // again at the same or a deeper level returns the existing copy. Meeting it shallower
            // reuses that instance, lowers minDepth and refills the fields. Example: first seen at
            // depth 2, then at depth 1, the same copy is refilled and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmVehicleAssignedUser) cachedObject.object;
            }
            unmanagedObject = (RealmVehicleAssignedUser) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface unmanagedCopy = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface) unmanagedObject;
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface realmSource = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface) realmObject;
        // Each value is read through the managed getters, so the source's Realm must still be
        // valid on this thread while copying.
        unmanagedCopy.realmSet$authorizationId(realmSource.realmGet$authorizationId());
        unmanagedCopy.realmSet$displayName(realmSource.realmGet$displayName());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$mobileNumber(realmSource.realmGet$mobileNumber());
        unmanagedCopy.realmSet$userImageUrl(realmSource.realmGet$userImageUrl());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$validUntil(realmSource.realmGet$validUntil());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed row with every value from newObject, including the primary
     * key, in one updateExistingObject call. It returns the managed object passed in rather than a
     * new proxy, and newObject itself is not modified.
     */
    @SuppressWarnings("all")
    static RealmVehicleAssignedUser update(Realm realm, RealmVehicleAssignedUserColumnInfo columnInfo, RealmVehicleAssignedUser realmObject, RealmVehicleAssignedUser newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface realmObjectTarget = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface) realmObject;
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface realmObjectSource = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmVehicleAssignedUser.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.authorizationIdColKey, realmObjectSource.realmGet$authorizationId());
        builder.addString(columnInfo.displayNameColKey, realmObjectSource.realmGet$displayName());
        builder.addString(columnInfo.emailColKey, realmObjectSource.realmGet$email());
        builder.addString(columnInfo.mobileNumberColKey, realmObjectSource.realmGet$mobileNumber());
        builder.addString(columnInfo.userImageUrlColKey, realmObjectSource.realmGet$userImageUrl());
        builder.addInteger(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.validUntilColKey, realmObjectSource.realmGet$validUntil());
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" once the row or Realm can no longer be read. Otherwise it lists
     * every column in schema order, for example RealmVehicleAssignedUser =
     * proxy[{authorizationId:a},{displayName:b},{email:null},{mobileNumber:null},{userImageUrl:null},{status:0},{validUntil:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmVehicleAssignedUser = proxy[");
        stringBuilder.append("{authorizationId:");
        stringBuilder.append(realmGet$authorizationId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayName:");
        stringBuilder.append(realmGet$displayName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        // Each nullable field is read once for the check and again for the value, with null
        // written as the literal text null.
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobileNumber:");
        stringBuilder.append(realmGet$mobileNumber() != null ? realmGet$mobileNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userImageUrl:");
        stringBuilder.append(realmGet$userImageUrl() != null ? realmGet$userImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{validUntil:");
        stringBuilder.append(realmGet$validUntil() != null ? realmGet$validUntil() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding to the static helpers above, which use it to recognise objects already
     * managed by a Realm and to find their row key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity comes from the Realm file path, the table name and the row key, combined with the
     * usual multiply-by-31 scheme. Column values play no part, so the hash does not change when
     * fields are edited.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row key is folded into 32 bits by XOR with its high half. Key 5 gives 5; key
        // 4294967299 (2^32 + 3) gives 4294967299 XOR 1, whose low 32 bits are 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row key in the same table of the same
     * Realm file, with matching frozen state and the same Realm version; column values are never
     * compared. A live view and a frozen view of one row are therefore unequal, as are frozen
     * views taken at different versions.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison, unlike instanceof, means an unmanaged RealmVehicleAssignedUser
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy aRealmVehicleAssignedUser = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmVehicleAssignedUser.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs are compared as well, so two snapshots of one file at different transactions
        // do not count as the same object.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmVehicleAssignedUser.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmVehicleAssignedUser.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * This name has to stay identical to the one used in createExpectedObjectSchemaInfo and in the
     * column-info schema lookup.
     */
    public static String getSimpleClassName() {
        return "RealmVehicleAssignedUser";
    }

    /**
     * Holds the same schema name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmVehicleAssignedUser";
    }
}
