/*
 * Maps the four nullable Boolean contact-preference fields of RealmCommunicationPreferences onto a
 * Realm table row. A nested ColumnInfo resolves each field's column key from the live schema.
 * realm$injectObjectContext then attaches each proxy to a realm, a row and those keys, and the
 * accessors read and write the row through that state. Static helpers bring objects in from JSON
 * objects, JSON streams, unmanaged instances and iterators, turn managed rows back into detached
 * copies, and define schema, identity and text output. The per-call cache maps keep one target row
 * or copy per source object within a call.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixtatia.mbingresskit.persistence.model.RealmCommunicationPreferences;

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
 * Managed proxy for RealmCommunicationPreferences: every instance wraps one row, and each accessor
 * reads or writes that row rather than the inherited Java fields.
 */
public class com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxy extends RealmCommunicationPreferences
    implements RealmObjectProxy, com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxyInterface {

    /**
     * Holds the column key for each of the four Boolean fields, looked up by name in the
     * "RealmCommunicationPreferences" object schema; the accessors and bulk writers use these keys
     * to address columns.
     */
    static final class RealmCommunicationPreferencesColumnInfo extends ColumnInfo {
        long contactByPhoneColKey;
        long contactByLetterColKey;
        long contactByMailColKey;
        long contactBySmsColKey;

        /**
         * Resolves all four keys from the given schema; the declared capacity of 4 matches the
         * four addColumnDetails calls that follow.
         */
        RealmCommunicationPreferencesColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmCommunicationPreferences");
            // The first argument is the Java field name and the second the column name in the
            // stored schema; they are the same for every field here.
            this.contactByPhoneColKey = addColumnDetails("contactByPhone", "contactByPhone", objectSchemaInfo);
            this.contactByLetterColKey = addColumnDetails("contactByLetter", "contactByLetter", objectSchemaInfo);
            this.contactByMailColKey = addColumnDetails("contactByMail", "contactByMail", objectSchemaInfo);
            this.contactBySmsColKey = addColumnDetails("contactBySms", "contactBySms", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class takes the mutable flag, then
         * copy(src, this) carries over the four keys.
         */
        RealmCommunicationPreferencesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this step the new instance would keep the default key value 0 for every
            // column.
            copy(src, this);
        }

        /**
         * Returns a new ColumnInfo with the same keys and the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmCommunicationPreferencesColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be RealmCommunicationPreferencesColumnInfo, or the casts throw
         * ClassCastException; only the four key fields are transferred.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmCommunicationPreferencesColumnInfo src = (RealmCommunicationPreferencesColumnInfo) rawSrc;
            final RealmCommunicationPreferencesColumnInfo dst = (RealmCommunicationPreferencesColumnInfo) rawDst;
            dst.contactByPhoneColKey = src.contactByPhoneColKey;
            dst.contactByLetterColKey = src.contactByLetterColKey;
            dst.contactByMailColKey = src.contactByMailColKey;
            dst.contactBySmsColKey = src.contactBySmsColKey;
        }
    }

    /**
     * Built once when the class loads, so every call to getExpectedObjectSchemaInfo returns the
     * same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor reads column keys from it.
     */
    private RealmCommunicationPreferencesColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; it holds the realm, the row, whether default
     * values are accepted and the excluded fields.
     */
    private ProxyState<RealmCommunicationPreferences> proxyState;

    /**
     * proxyState is not assigned in this constructor, so realm$injectObjectContext must already
     * have set it before this line runs, or the call throws NullPointerException; newProxyInstance
     * fills the thread-local context that injection reads before it calls this constructor.
     */
    com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls realm, row, column info and flags from the thread-local object context that
     * newProxyInstance filled.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes a repeat call do nothing, so state already in place is never replaced by whatever
        // the context holds later.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmCommunicationPreferencesColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Whether setters called during construction write their values or ignore them depends on
        // this flag; see the setters' construction branch.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the realm is still usable, then maps a null cell to null and any other cell to its
     * boolean value, so three states are possible: null, true or false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$contactByPhone() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check must come first because the column is nullable and getBoolean alone
        // cannot report a missing value.
        if (proxyState.getRow$realm().isNull(columnInfo.contactByPhoneColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.contactByPhoneColKey);
    }

    /**
     * Has two paths: while the object is still being built, writes go through the table by object
     * key and only if default values are accepted; afterwards they go through the row once the
     * realm has been checked.
     */
    public void realmSet$contactByPhone(Boolean value) {
        // The construction branch skips checkIfValid and writes through the table with the row's
        // object key.
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, any value assigned during construction, such as a
            // field initialiser, is dropped and the row keeps what it had.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contactByPhoneColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.contactByPhoneColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Normal path once construction has finished: null clears the cell, anything else is
        // stored as a boolean.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contactByPhoneColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.contactByPhoneColKey, value);
        }
    }

    /**
     * Same null-then-value read as contactByPhone, on the letter column.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$contactByLetter() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.contactByLetterColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.contactByLetterColKey);
    }

    /**
     * Same construction and normal write paths as realmSet$contactByPhone, on the letter column.
     */
    public void realmSet$contactByLetter(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contactByLetterColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.contactByLetterColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contactByLetterColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.contactByLetterColKey, value);
        }
    }

    /**
     * Same null-then-value read as contactByPhone, on the mail column.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$contactByMail() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.contactByMailColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.contactByMailColKey);
    }

    /**
     * Same construction and normal write paths as realmSet$contactByPhone, on the mail column.
     */
    public void realmSet$contactByMail(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contactByMailColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.contactByMailColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contactByMailColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.contactByMailColKey, value);
        }
    }

    /**
     * Same null-then-value read as contactByPhone, on the SMS column.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$contactBySms() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.contactBySmsColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.contactBySmsColKey);
    }

    /**
     * Same construction and normal write paths as realmSet$contactByPhone, on the SMS column.
     */
    public void realmSet$contactBySms(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contactBySmsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.contactBySmsColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contactBySmsColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.contactBySmsColKey, value);
        }
    }

    /**
     * Declares the schema this class expects: one object type with four Boolean columns and no
     * computed properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 4 is the number of persisted properties added below and the 0 the number of computed
        // ones; keep them in step if a field is added.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmCommunicationPreferences", 4, 0);
        // The three false flags leave the column without primary key, index or required
        // constraint, so it is nullable, matching the Boolean accessors that may return null.
        builder.addPersistedProperty("contactByPhone", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("contactByLetter", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("contactByMail", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("contactBySms", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against a live schema; the object type must exist there under
     * "RealmCommunicationPreferences".
     */
    public static RealmCommunicationPreferencesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmCommunicationPreferencesColumnInfo(schemaInfo);
    }

    /**
     * Same name used for the schema lookup and the builder above; changing one without the others
     * breaks the lookup.
     */
    public static String getSimpleClassName() {
        return "RealmCommunicationPreferences";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmCommunicationPreferences";
    }

    /**
     * Creates a new managed row, then sets only the keys present in the JSON: a missing key leaves
     * that column as created, while an explicit JSON null stores null.
     */
    @SuppressWarnings("cast")
    public static RealmCommunicationPreferences createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // No fields are excluded, so every column is open to writes from the JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true argument is what makes the setters' construction branch accept and write values
        // instead of discarding them.
        RealmCommunicationPreferences obj = realm.createObjectInternal(RealmCommunicationPreferences.class, true, excludeFields);

        final com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxyInterface objProxy = (com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxyInterface) obj;
        // has() and isNull() are checked separately so an absent key and a key set to null are
        // treated differently.
        if (json.has("contactByPhone")) {
            if (json.isNull("contactByPhone")) {
                objProxy.realmSet$contactByPhone(null);
            } else {
                // JSONObject.getBoolean throws JSONException when the value cannot be read as a
                // boolean, so one bad field aborts the whole call.
                objProxy.realmSet$contactByPhone((boolean) json.getBoolean("contactByPhone"));
            }
        }
        if (json.has("contactByLetter")) {
            if (json.isNull("contactByLetter")) {
                objProxy.realmSet$contactByLetter(null);
            } else {
                objProxy.realmSet$contactByLetter((boolean) json.getBoolean("contactByLetter"));
            }
        }
        if (json.has("contactByMail")) {
            if (json.isNull("contactByMail")) {
                objProxy.realmSet$contactByMail(null);
            } else {
                objProxy.realmSet$contactByMail((boolean) json.getBoolean("contactByMail"));
            }
        }
        if (json.has("contactBySms")) {
            if (json.isNull("contactBySms")) {
                objProxy.realmSet$contactBySms(null);
            } else {
                objProxy.realmSet$contactBySms((boolean) json.getBoolean("contactBySms"));
            }
        }
        return obj;
    }

    /**
     * Reads a JSON object into a plain unmanaged instance, then copies it into the realm in one
     * step, so a stream that fails partway adds no row.
     */
    @SuppressWarnings("cast")
    public static RealmCommunicationPreferences createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Not managed yet, so the setter calls below only fill ordinary fields.
        RealmCommunicationPreferences obj = new RealmCommunicationPreferences();
        final com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxyInterface objProxy = (com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("contactByPhone")) {
                // A JSON null token has to be consumed with skipValue before moving on; otherwise
                // the next nextName call would fail on the waiting value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$contactByPhone(null);
                } else {
                    objProxy.realmSet$contactByPhone((boolean) reader.nextBoolean());
                }
            } else if (name.equals("contactByLetter")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$contactByLetter(null);
                } else {
                    objProxy.realmSet$contactByLetter((boolean) reader.nextBoolean());
                }
            } else if (name.equals("contactByMail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$contactByMail(null);
                } else {
                    objProxy.realmSet$contactByMail((boolean) reader.nextBoolean());
                }
            } else if (name.equals("contactBySms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$contactBySms(null);
                } else {
                    objProxy.realmSet$contactBySms((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped along with their values, whether scalar, array or
                // object, so extra fields do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The realm returns a managed copy; the unmanaged obj read from JSON is not the object
        // handed back.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy: sets the thread-local context, constructs the proxy so it
     * injects that context, then clears it.
     */
    private static com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false argument turns off default-value acceptance, so assignments made while the
        // proxy is being constructed never overwrite the row's stored values.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmCommunicationPreferences.class), false, Collections.<String>emptyList());
        com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxy obj = new com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxy();
        // Clearing right after construction stops a later proxy on this thread from picking up
        // this row and column info.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged when it is already managed by a realm at the same path, throws
     * if it belongs to a realm on another thread, and otherwise copies it into a new row unless
     * this call has already copied it.
     */
    public static RealmCommunicationPreferences copyOrUpdate(Realm realm, RealmCommunicationPreferencesColumnInfo columnInfo, RealmCommunicationPreferences object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the same-realm shortcut and are copied into a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState<?> otherProxyState = proxy.realmGet$proxyState();
            if (otherProxyState.getRealm$realm() != null) {
                BaseRealm otherRealm = otherProxyState.getRealm$realm();
                // A thread mismatch is checked before the path, so an object from another thread
                // is rejected even when the path matches.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm, so no row is created.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache lets an object met more than once in one copy run map to the same new row
        // instead of a duplicate.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmCommunicationPreferences) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Always creates a new row: reads the four values from the source and builds the row in one
     * step through OsObjectBuilder.
     */
    public static RealmCommunicationPreferences copy(Realm realm, RealmCommunicationPreferencesColumnInfo columnInfo, RealmCommunicationPreferences newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can be called directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmCommunicationPreferences) cachedRealmObject;
        }

        com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxyInterface realmObjectSource = (com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxyInterface) newObject;

        // The table must already exist in this realm's schema.
        Table table = realm.getTable(RealmCommunicationPreferences.class);
        // The builder collects values and writes them when createNewObject is called; flags passes
        // the import options through to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addBoolean(columnInfo.contactByPhoneColKey, realmObjectSource.realmGet$contactByPhone());
        // addBoolean receives the nullable Boolean directly, so a null source value goes to the
        // builder as null.
        builder.addBoolean(columnInfo.contactByLetterColKey, realmObjectSource.realmGet$contactByLetter());
        builder.addBoolean(columnInfo.contactByMailColKey, realmObjectSource.realmGet$contactByMail());
        builder.addBoolean(columnInfo.contactBySmsColKey, realmObjectSource.realmGet$contactBySms());

        // createNewObject writes the row, and newProxyInstance wraps it so the caller gets a
        // managed proxy.
        com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Mapping source to copy after creation makes any later lookup of the same source in this
        // run return this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row through native calls and returns its object key; an object
     * already managed by this realm just returns its current key.
     */
    public static long insert(Realm realm, RealmCommunicationPreferences object, Map<RealmModel,Long> cache) {
        // Only objects managed by a realm at the same path short-circuit; unmanaged, frozen or
        // other-realm objects all get a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmCommunicationPreferences.class);
        long tableNativePtr = table.getNativePtr();
        RealmCommunicationPreferencesColumnInfo columnInfo = (RealmCommunicationPreferencesColumnInfo) realm.getSchema().getColumnInfo(RealmCommunicationPreferences.class);
        // A new row is created on every call, because the table has no primary key to match an
        // existing one.
        long objKey = OsObject.createRow(table);
        // The key is cached before the fields are written, so the cache holds the object even if a
        // later native call throws.
        cache.put(object, objKey);
        com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxyInterface objProxy = (com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxyInterface) object;
        Boolean realmGet$contactByPhone = objProxy.realmGet$contactByPhone();
        // A null value is skipped, so the cell keeps the value the new row started with instead of
        // being set to null.
        if (realmGet$contactByPhone != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.contactByPhoneColKey, objKey, realmGet$contactByPhone, false);
        }
        Boolean realmGet$contactByLetter = objProxy.realmGet$contactByLetter();
        if (realmGet$contactByLetter != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.contactByLetterColKey, objKey, realmGet$contactByLetter, false);
        }
        Boolean realmGet$contactByMail = objProxy.realmGet$contactByMail();
        if (realmGet$contactByMail != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.contactByMailColKey, objKey, realmGet$contactByMail, false);
        }
        Boolean realmGet$contactBySms = objProxy.realmGet$contactBySms();
        if (realmGet$contactBySms != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.contactBySmsColKey, objKey, realmGet$contactBySms, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert: one table and column lookup serves every object, and objects already
     * in the cache are skipped, so a duplicate in the iterator yields one row; e.g. iterating A,
     * B, A creates two rows.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmCommunicationPreferences.class);
        long tableNativePtr = table.getNativePtr();
        RealmCommunicationPreferencesColumnInfo columnInfo = (RealmCommunicationPreferencesColumnInfo) realm.getSchema().getColumnInfo(RealmCommunicationPreferences.class);
        RealmCommunicationPreferences object = null;
        while (objects.hasNext()) {
            object = (RealmCommunicationPreferences) objects.next();
            // Objects cached by an earlier call that shares this map are skipped as well.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    // A managed object from this realm is not rewritten; its key is recorded so
                    // later references in the same run resolve to it.
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Same per-object steps as single insert: create row, cache key, then write only
                // non-null fields.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxyInterface objProxy = (com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxyInterface) object;
                Boolean realmGet$contactByPhone = objProxy.realmGet$contactByPhone();
                if (realmGet$contactByPhone != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.contactByPhoneColKey, objKey, realmGet$contactByPhone, false);
                }
                Boolean realmGet$contactByLetter = objProxy.realmGet$contactByLetter();
                if (realmGet$contactByLetter != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.contactByLetterColKey, objKey, realmGet$contactByLetter, false);
                }
                Boolean realmGet$contactByMail = objProxy.realmGet$contactByMail();
                if (realmGet$contactByMail != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.contactByMailColKey, objKey, realmGet$contactByMail, false);
                }
                Boolean realmGet$contactBySms = objProxy.realmGet$contactBySms();
                if (realmGet$contactBySms != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.contactBySmsColKey, objKey, realmGet$contactBySms, false);
                }
            }
        }
    }

    /**
     * Like insert, except a null field is written as an explicit null rather than skipped; a
     * managed object from the same realm still returns its key without changes.
     */
    public static long insertOrUpdate(Realm realm, RealmCommunicationPreferences object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmCommunicationPreferences.class);
        long tableNativePtr = table.getNativePtr();
        RealmCommunicationPreferencesColumnInfo columnInfo = (RealmCommunicationPreferencesColumnInfo) realm.getSchema().getColumnInfo(RealmCommunicationPreferences.class);
        // With no primary key to match, update still means a new row for each object not managed
        // here.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxyInterface objProxy = (com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxyInterface) object;
        Boolean realmGet$contactByPhone = objProxy.realmGet$contactByPhone();
        if (realmGet$contactByPhone != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.contactByPhoneColKey, objKey, realmGet$contactByPhone, false);
        } else {
            // Writing null explicitly makes the stored cell match the source object, whatever the
            // new row started with.
            Table.nativeSetNull(tableNativePtr, columnInfo.contactByPhoneColKey, objKey, false);
        }
        Boolean realmGet$contactByLetter = objProxy.realmGet$contactByLetter();
        if (realmGet$contactByLetter != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.contactByLetterColKey, objKey, realmGet$contactByLetter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contactByLetterColKey, objKey, false);
        }
        Boolean realmGet$contactByMail = objProxy.realmGet$contactByMail();
        if (realmGet$contactByMail != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.contactByMailColKey, objKey, realmGet$contactByMail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contactByMailColKey, objKey, false);
        }
        Boolean realmGet$contactBySms = objProxy.realmGet$contactBySms();
        if (realmGet$contactBySms != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.contactBySmsColKey, objKey, realmGet$contactBySms, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contactBySmsColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skipping as batch insert and an explicit
     * null written for each missing value.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmCommunicationPreferences.class);
        long tableNativePtr = table.getNativePtr();
        RealmCommunicationPreferencesColumnInfo columnInfo = (RealmCommunicationPreferencesColumnInfo) realm.getSchema().getColumnInfo(RealmCommunicationPreferences.class);
        RealmCommunicationPreferences object = null;
        while (objects.hasNext()) {
            object = (RealmCommunicationPreferences) objects.next();
            // An object already in the cache keeps its first row; a repeat in the iterator is not
            // written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxyInterface objProxy = (com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxyInterface) object;
                Boolean realmGet$contactByPhone = objProxy.realmGet$contactByPhone();
                if (realmGet$contactByPhone != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.contactByPhoneColKey, objKey, realmGet$contactByPhone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contactByPhoneColKey, objKey, false);
                }
                Boolean realmGet$contactByLetter = objProxy.realmGet$contactByLetter();
                if (realmGet$contactByLetter != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.contactByLetterColKey, objKey, realmGet$contactByLetter, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contactByLetterColKey, objKey, false);
                }
                Boolean realmGet$contactByMail = objProxy.realmGet$contactByMail();
                if (realmGet$contactByMail != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.contactByMailColKey, objKey, realmGet$contactByMail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contactByMailColKey, objKey, false);
                }
                Boolean realmGet$contactBySms = objProxy.realmGet$contactBySms();
                if (realmGet$contactBySms != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.contactBySmsColKey, objKey, realmGet$contactBySms, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contactBySmsColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, reusing copies already made at the same or a
     * shallower depth; returns null when depth exceeds maxDepth or the input is null.
     */
    public static RealmCommunicationPreferences createDetachedCopy(RealmCommunicationPreferences realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // E.g. currentDepth 3 with maxDepth 2 returns null, and so does a null realmObject at any
        // depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keys on the managed object and records the smallest depth it has been copied
        // at.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmCommunicationPreferences unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmCommunicationPreferences();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // E.g. cached at minDepth 1 and reached again at depth 2: the existing copy is
                // returned with no field rewrite.
                return (RealmCommunicationPreferences) cachedObject.object;
            }
            unmanagedObject = (RealmCommunicationPreferences) cachedObject.object;
            // Reached at a shallower depth than before, e.g. depth 0 after 1: the same unmanaged
            // object is kept and its fields rewritten below, and minDepth becomes 0.
            cachedObject.minDepth = currentDepth;
        }
        com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxyInterface unmanagedCopy = (com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxyInterface) unmanagedObject;
        com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxyInterface realmSource = (com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxyInterface) realmObject;
        // Nulls are copied as nulls, so the detached copy keeps the same three-state values.
        unmanagedCopy.realmSet$contactByPhone(realmSource.realmGet$contactByPhone());
        unmanagedCopy.realmSet$contactByLetter(realmSource.realmGet$contactByLetter());
        unmanagedCopy.realmSet$contactByMail(realmSource.realmGet$contactByMail());
        unmanagedCopy.realmSet$contactBySms(realmSource.realmGet$contactBySms());

        return unmanagedObject;
    }

    /**
     * Prints every field as {name:value} within "RealmCommunicationPreferences = proxy[...]", e.g.
     * proxy[{contactByPhone:true},{contactByLetter:null},{contactByMail:false},{contactBySms:true}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because the getters below call checkIfValid on the realm, and an invalid
        // object gets a fixed string instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each getter is called twice per field, once for the null test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("RealmCommunicationPreferences = proxy[");
        stringBuilder.append("{contactByPhone:");
        stringBuilder.append(realmGet$contactByPhone() != null ? realmGet$contactByPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactByLetter:");
        stringBuilder.append(realmGet$contactByLetter() != null ? realmGet$contactByLetter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactByMail:");
        stringBuilder.append(realmGet$contactByMail() != null ? realmGet$contactByMail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactBySms:");
        stringBuilder.append(realmGet$contactBySms() != null ? realmGet$contactBySms() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the bulk helpers and copyOrUpdate access to this proxy's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and object key, the same three values equals compares, so
     * equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination: each step multiplies the running result by 31 and adds the
        // next part's hash, with 0 for a null name.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its high and low halves; e.g. key
        // 0x1_0000_0002 gives 1 ^ 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if the realm path, frozen state, realm version, table name and
     * object key all match; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a proxy never equals an unmanaged
        // RealmCommunicationPreferences even if the field values match.
        if (o == null || getClass() != o.getClass()) return false;

        com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxy aRealmCommunicationPreferences = (com_ixtatia_mbingresskit_persistence_model_RealmCommunicationPreferencesRealmProxy)o;

        BaseRealm otherRealm = aRealmCommunicationPreferences.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Null-aware comparison: two null paths count as equal, while one null path counts as a
        // mismatch.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen and a live view of the same row count as different objects.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Views of the same row at different realm versions are also unequal, so equality can
        // change once a realm moves to a newer version.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmCommunicationPreferences.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Within the same realm, table and version, the object key alone decides whether both
        // proxies point at the same row.
        if (proxyState.getRow$realm().getObjectKey() != aRealmCommunicationPreferences.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
