/*
 * Maps the RealmVehicleUserManagement model onto a Realm table keyed by the string finOrVin, with
 * two nullable integer columns, one link to a RealmVehicleAssignedUser and two link lists of
 * RealmVehicleAssignedUser and RealmVehicleLocalProfiles. Live instances read and write their row
 * through ProxyState, using column keys that the nested ColumnInfo class resolves once from the
 * schema. Static entry points move data in and out of the table: JSON import, copyOrUpdate with
 * copy and update, bulk insert and insertOrUpdate, and createDetachedCopy, which builds an
 * unmanaged copy. Each entry point that recurses into linked objects threads one identity cache
 * through every call, so an object reached twice maps to one row and cycles stop. A proxy instance
 * is usable only after realm$injectObjectContext has pulled its realm, row and column info from
 * the thread's object context, so callers set that context before constructing and clear it
 * afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser;
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles;
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed proxy that extends the model class and overrides its realmGet$/realmSet$ accessors so
 * each read and write goes to the backing row instead of Java fields. It also implements
 * RealmObjectProxy, which lets the static copy and insert methods recognise instances that already
 * belong to a Realm.
 */
public class com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxy extends RealmVehicleUserManagement
    implements RealmObjectProxy, com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface {

    /**
     * Holds the native column key of each persisted field, looked up by name. The getters, setters
     * and static helpers index the row with these keys rather than with names, so one lookup per
     * schema serves every access.
     */
    static final class RealmVehicleUserManagementColumnInfo extends ColumnInfo {
        /**
         * Each ColKey is an opaque key returned by addColumnDetails; it is only meaningful for the
         * schema it was read from, which is why copies of this object carry all six keys across
         * together.
         */
        long finOrVinColKey;
        long maxProfilesColKey;
        long occupiedProfilesColKey;
        long ownerColKey;
        long usersColKey;
        long profilesColKey;

        /**
         * super(6) sizes the base info for exactly the six persisted properties registered below.
         * Each addColumnDetails call reads the column of the same name from the
         * "RealmVehicleUserManagement" object schema, so a property added to the model needs both
         * a new field here and a new line in both copy paths.
         */
        RealmVehicleUserManagementColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmVehicleUserManagement");
            this.finOrVinColKey = addColumnDetails("finOrVin", "finOrVin", objectSchemaInfo);
            this.maxProfilesColKey = addColumnDetails("maxProfiles", "maxProfiles", objectSchemaInfo);
            this.occupiedProfilesColKey = addColumnDetails("occupiedProfiles", "occupiedProfiles", objectSchemaInfo);
            this.ownerColKey = addColumnDetails("owner", "owner", objectSchemaInfo);
            this.usersColKey = addColumnDetails("users", "users", objectSchemaInfo);
            this.profilesColKey = addColumnDetails("profiles", "profiles", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base class takes the mutability flag and the
         * six keys are then copied field by field through copy(src, this).
         */
        RealmVehicleUserManagementColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the same keys and the requested mutability, so callers can
         * hold a frozen snapshot of the keys apart from this one.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmVehicleUserManagementColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing ColumnInfo for any other model throws
         * ClassCastException; the list of assignments must stay in step with the fields declared
         * above.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmVehicleUserManagementColumnInfo src = (RealmVehicleUserManagementColumnInfo) rawSrc;
            final RealmVehicleUserManagementColumnInfo dst = (RealmVehicleUserManagementColumnInfo) rawDst;
            dst.finOrVinColKey = src.finOrVinColKey;
            dst.maxProfilesColKey = src.maxProfilesColKey;
            dst.occupiedProfilesColKey = src.occupiedProfilesColKey;
            dst.ownerColKey = src.ownerColKey;
            dst.usersColKey = src.usersColKey;
            dst.profilesColKey = src.profilesColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo,
     * so the described schema cannot differ between calls.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Key lookup table for this proxy's row, set only by realm$injectObjectContext from the
     * thread's object context.
     */
    private RealmVehicleUserManagementColumnInfo columnInfo;
    /**
     * Bundles the realm, row, default-value flag and excluded fields for this instance; every
     * accessor starts from it, and a null value here means realm$injectObjectContext has not run
     * yet.
     */
    private ProxyState<RealmVehicleUserManagement> proxyState;
    /**
     * Lazily created wrapper over the native users list; once made it is returned on every later
     * call, so callers share one RealmList view of the row's list.
     */
    private RealmList<RealmVehicleAssignedUser> usersRealmList;
    /**
     * Same lazy, shared wrapper as usersRealmList, but over the profiles link list.
     */
    private RealmList<RealmVehicleLocalProfiles> profilesRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * from the object context; callers such as newProxyInstance set that context immediately
     * before new. Marking construction finished turns the setters from their default-value path to
     * the normal checked path.
     */
    com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per instance: a non-null proxyState makes it return at once, so a later
     * call cannot rebind the proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The object context is thread-local state that the caller set just before constructing;
        // reading it after the caller clears it would yield no realm or row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmVehicleUserManagementColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmVehicleUserManagement>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row after checkIfValid, which stops use of a closed
     * realm or a deleted object before the native read.
     */
    @SuppressWarnings("cast")
    public String realmGet$finOrVin() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.finOrVinColKey);
    }

    /**
     * While the object is still being created the key is already set on the row by the creation
     * call, so any value the model's own initialiser assigns is dropped here.
     */
    public void realmSet$finOrVin(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Outside construction the validity check runs first, so a closed realm reports that
        // instead of the key error; after that every call throws, which keeps finOrVin fixed for
        // the object's lifetime.
        proxyState.getRealm$realm().checkIfValid();
        // The primary key cannot be changed once the object exists.
        throw new RealmException("Primary key field 'finOrVin' cannot be changed after object was created.");

    }

    /**
     * The column is nullable, so isNull is checked first and null is returned for an empty cell;
     * otherwise the stored long is narrowed to int, which keeps only the low 32 bits of any wider
     * value.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$maxProfiles() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.maxProfilesColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.maxProfilesColKey);
    }

    /**
     * Two paths: during creation the write goes through the table with the default flag set to
     * true and is skipped entirely when the context does not accept defaults; after creation it
     * goes straight to the row.
     */
    public void realmSet$maxProfiles(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // acceptDefaultValue is false when a proxy is bound to an existing row (for example
            // via newProxyInstance), so initialiser values from the model class cannot overwrite
            // stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maxProfilesColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.maxProfilesColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null Integer is stored as a null cell rather than as zero, so readers can tell "unset"
        // apart from 0.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maxProfilesColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.maxProfilesColKey, (long) value);
        }
    }

    /**
     * Same nullable read as maxProfiles, against the occupiedProfiles column; a null cell gives
     * null and anything else is narrowed to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$occupiedProfiles() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.occupiedProfilesColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.occupiedProfilesColKey);
    }

    /**
     * Mirrors realmSet$maxProfiles for occupiedProfiles: table-level write with the default flag
     * during creation, direct row write afterwards, and a null cell for a null argument.
     */
    public void realmSet$occupiedProfiles(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.occupiedProfilesColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.occupiedProfilesColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.occupiedProfilesColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.occupiedProfilesColKey, (long) value);
        }
    }

    /**
     * A null link yields null; otherwise the linked row's key is resolved by the realm into a
     * RealmVehicleAssignedUser proxy with no excluded fields, so each call builds a fresh proxy
     * object over the same row.
     */
    @SuppressWarnings("cast")
    public com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser realmGet$owner() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.ownerColKey)) {
            return null;
        }
        return (com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser) proxyState.getRealm$realm().get(com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser.class, proxyState.getRow$realm().getLink(columnInfo.ownerColKey), false, Collections.<String>emptyList());
    }

    /**
     * Accepts null to clear the link, or a RealmVehicleAssignedUser; unmanaged values are copied
     * into the realm only on the construction path, while the normal path needs an object that
     * checkValidObject accepts.
     */
    public void realmSet$owner(com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields listed as excluded are filled later by the creator (JSON import adds "owner"
            // here when the JSON has that key), so the initialiser value must not be written
            // first.
            if (proxyState.getExcludeFields$realm().contains("owner")) {
                return;
            }
            // An unmanaged owner assigned during construction is first copied into this realm; the
            // cast to Realm means this path expects a Realm rather than another BaseRealm kind.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.ownerColKey);
            } else {
                // Rejects an object that is not valid for this proxy's realm before its row key is
                // used for the link.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.ownerColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        // After construction a null argument removes the link and returns; a non-null one is
        // validated and its object key written into the owner column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.ownerColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.ownerColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * The first call wraps the row's native list; later calls return the cached wrapper, which
     * stays live because it reads through the OsList rather than holding a snapshot.
     */
    public RealmList<RealmVehicleAssignedUser> realmGet$users() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (usersRealmList != null) {
            return usersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.usersColKey);
            usersRealmList = new RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser>(com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser.class, osList, proxyState.getRealm$realm());
            return usersRealmList;
        }
    }

    /**
     * Replaces the contents of the users link list; null empties it, and items must be managed
     * objects of this realm by the time they are linked.
     */
    public void realmSet$users(RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("users")) {
                return;
            }
            // Only on the construction path is an unmanaged list rebuilt so that each unmanaged
            // item is copied into the realm; null items and already-managed items are kept as they
            // are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser> original = value;
                value = new RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser>();
                for (com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The construction branch has no return, so it falls through here and the list is written
        // immediately using the possibly rebuilt value.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.usersColKey);
        // Example: stored [A,B,C] and new [D,E,F] gives setRow at indexes 0, 1 and 2 with no
        // removals; new [D,E] takes the else branch instead.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are updated element by element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // For a size change or null, the list is emptied first and then filled by appending,
            // so the result holds the new items in order; with null it stays empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy shared wrapper as realmGet$users, over the profiles column and typed for
     * RealmVehicleLocalProfiles.
     */
    public RealmList<RealmVehicleLocalProfiles> realmGet$profiles() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (profilesRealmList != null) {
            return profilesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.profilesColKey);
            profilesRealmList = new RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles>(com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles.class, osList, proxyState.getRealm$realm());
            return profilesRealmList;
        }
    }

    /**
     * Behaves like realmSet$users for the profiles list: unmanaged items are copied on the
     * construction path, equal sizes overwrite by index, other sizes clear and append, and null
     * leaves the list empty.
     */
    public void realmSet$profiles(RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("profiles")) {
                return;
            }
            // Builds a new list so that the caller's unmanaged list is not changed while its
            // unmanaged items are replaced by managed copies.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles> original = value;
                value = new RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles>();
                for (com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached from both branches, since the construction branch only rewrites value and does
        // not return.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.profilesColKey);
        // The index-by-index overwrite keeps the list's length and only changes which rows it
        // points to.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are updated element by element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table this proxy expects: six persisted properties and zero computed ones,
     * matching the two counts passed to the builder.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmVehicleUserManagement", 6, 0);
        // The three flags are primary key, indexed and required, so finOrVin is the required
        // primary key string while the two integer columns below are neither key, index nor
        // required and so accept null.
        builder.addPersistedProperty("finOrVin", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("maxProfiles", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("occupiedProfiles", RealmFieldType.INTEGER, false, false, false);
        // Link properties name their target class; owner is a single link and users and profiles
        // are lists, matching the OsList access in the accessors.
        builder.addPersistedLinkProperty("owner", RealmFieldType.OBJECT, "RealmVehicleAssignedUser");
        builder.addPersistedLinkProperty("users", RealmFieldType.LIST, "RealmVehicleAssignedUser");
        builder.addPersistedLinkProperty("profiles", RealmFieldType.LIST, "RealmVehicleLocalProfiles");
        return builder.build();
    }

    /**
     * Hands out the shared instance built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh ColumnInfo for the given schema, resolving all six column keys by name.
     */
    public static RealmVehicleUserManagementColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmVehicleUserManagementColumnInfo(schemaInfo);
    }

    /**
     * Plain class name of the model, the same string used as the table's class name in the schema
     * builder above.
     */
    public static String getSimpleClassName() {
        return "RealmVehicleUserManagement";
    }

    /**
     * Exposes the internal class name as a compile-time constant for code that needs it without a
     * method call.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmVehicleUserManagement";
    }

    /**
     * Returns either the existing row found by finOrVin (when update is true and a row matches) or
     * a new object, then writes only the fields whose keys appear in the JSON; absent keys leave
     * existing values untouched.
     */
    @SuppressWarnings("cast")
    public static com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Names of link fields that the JSON will supply, so the creation step does not write
        // model-initialiser values into them first.
        List<String> excludeFields = new ArrayList<String>(3);
        com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement obj = null;
        // With update set, the primary key is looked up first; if it matches, a proxy is bound to
        // that row and no new object is created.
        if (update) {
            Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement.class);
            long pkColumnKey = ((RealmVehicleUserManagementColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement.class)).finOrVinColKey;
            long rowIndex = Table.NO_MATCH;
            // A missing or JSON-null finOrVin skips the search, so rowIndex stays NO_MATCH and the
            // code goes on to create a new object.
            if (!json.isNull("finOrVin")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("finOrVin"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The thread's object context must be set for the proxy constructor to bind the
                // row, and the finally block clears it even if construction throws, so no stale
                // context leaks into later calls.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; the primary key must be present in the
        // JSON, otherwise an IllegalArgumentException is thrown.
        if (obj == null) {
            // Each link key present in the JSON is excluded from default values here because the
            // code below fills it from the JSON anyway.
            if (json.has("owner")) {
                excludeFields.add("owner");
            }
            if (json.has("users")) {
                excludeFields.add("users");
            }
            if (json.has("profiles")) {
                excludeFields.add("profiles");
            }
            if (json.has("finOrVin")) {
                if (json.isNull("finOrVin")) {
                    // A JSON null key is passed as a null primary key value to
                    // createObjectInternal together with acceptDefaults true and the exclusion
                    // list.
                    obj = (io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxy) realm.createObjectInternal(com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxy) realm.createObjectInternal(com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement.class, json.getString("finOrVin"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'finOrVin'.");
            }
        }
        // From here the same setters serve new and existing objects; each scalar is set only when
        // its key is present, and a JSON null becomes a null cell.
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface objProxy = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface) obj;
        if (json.has("maxProfiles")) {
            if (json.isNull("maxProfiles")) {
                objProxy.realmSet$maxProfiles(null);
            } else {
                // getInt can throw JSONException when the value is not numeric, after the object
                // has already been created or located.
                objProxy.realmSet$maxProfiles((int) json.getInt("maxProfiles"));
            }
        }
        if (json.has("occupiedProfiles")) {
            if (json.isNull("occupiedProfiles")) {
                objProxy.realmSet$occupiedProfiles(null);
            } else {
                objProxy.realmSet$occupiedProfiles((int) json.getInt("occupiedProfiles"));
            }
        }
        // A non-null owner is itself imported with the same update flag, so a nested object may
        // update an existing RealmVehicleAssignedUser row or create a new one.
        if (json.has("owner")) {
            if (json.isNull("owner")) {
                objProxy.realmSet$owner(null);
            } else {
                com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser ownerObj = com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("owner"), update);
                objProxy.realmSet$owner(ownerObj);
            }
        }
        // A null users value empties the list via the setter; an array replaces the contents by
        // clearing first and then appending each imported element in array order.
        if (json.has("users")) {
            if (json.isNull("users")) {
                objProxy.realmSet$users(null);
            } else {
                objProxy.realmGet$users().clear();
                JSONArray array = json.getJSONArray("users");
                for (int i = 0; i < array.length(); i++) {
                    com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser item = com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$users().add(item);
                }
            }
        }
        // Same replace-by-clear-and-append handling as users, with each element imported by the
        // RealmVehicleLocalProfiles proxy.
        if (json.has("profiles")) {
            if (json.isNull("profiles")) {
                objProxy.realmSet$profiles(null);
            } else {
                objProxy.realmGet$profiles().clear();
                JSONArray array = json.getJSONArray("profiles");
                for (int i = 0; i < array.length(); i++) {
                    com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles item = com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$profiles().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged model instance and then copies it into the realm in
     * one step, so rows are written only after the whole object has parsed; nested links are
     * created while parsing.
     */
    @SuppressWarnings("cast")
    public static com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Tracks whether the finOrVin name appeared at all, including with a null value; the check
        // runs after the whole object is read.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not a proxy; its accessors store values in Java fields until
        // copyToRealm at the end.
        com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement obj = new com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement();
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface objProxy = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("finOrVin")) {
                // The reader is peeked first because a JSON null must be consumed with skipValue
                // rather than nextString.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$finOrVin((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$finOrVin(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("maxProfiles")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws if the token cannot be read as an int, leaving the reader
                    // partway through the object.
                    objProxy.realmSet$maxProfiles((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$maxProfiles(null);
                }
            } else if (name.equals("occupiedProfiles")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$occupiedProfiles((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$occupiedProfiles(null);
                }
            } else if (name.equals("owner")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$owner(null);
                } else {
                    // The nested owner is parsed and stored in the realm by that class's stream
                    // reader, which consumes the whole nested object from the same reader before
                    // this loop continues.
                    com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser ownerObj = com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$owner(ownerObj);
                }
            } else if (name.equals("users")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$users(null);
                } else {
                    // A fresh unmanaged list is installed first so that realmGet$users returns a
                    // list to append to; each array element is read and stored by the nested
                    // class's stream reader.
                    objProxy.realmSet$users(new RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser item = com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$users().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("profiles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$profiles(null);
                } else {
                    // Same array handling as users, building the profiles list from
                    // RealmVehicleLocalProfiles elements.
                    objProxy.realmSet$profiles(new RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles item = com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$profiles().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Names this model does not know are skipped together with their whole value, so
                // extra JSON fields do not fail the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Missing finOrVin is only detected after the object has been read, so nested owner, users
        // and profiles objects may already have been stored when this exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'finOrVin'.");
        }
        // copyToRealm turns the filled unmanaged instance into a managed one and returns the
        // managed proxy rather than obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an already created row; acceptDefaultValue is false so initialiser
     * values in the model cannot overwrite the row, and the context is cleared straight after
     * construction.
     */
    private static com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The new proxy does not accept default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement.class), false, Collections.<String> emptyList());
        io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxy obj = new io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given instance: the same object if it already lives in this
     * realm, the cached result if this call chain already handled it, an updated existing row when
     * update is true and the key matches, or else a new copy.
     */
    public static com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement copyOrUpdate(Realm realm, RealmVehicleUserManagementColumnInfo columnInfo, com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Managed, non-frozen objects from a realm opened on another thread are rejected; frozen
        // ones pass this check because they can be read on any thread.
        if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        // A live object already in a realm with the same path needs no copy, so it is returned
        // unchanged.
        if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return object;
            }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed result for this whole operation, so an
        // object reached twice through links yields one row and cycles stop.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement) cachedRealmObject;
        }
        com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row has this key, so
        // update falls back to copy for new keys.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement.class);
            long pkColumnKey = columnInfo.finOrVinColKey;
            com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface realmObjectSource = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface) object;
            // The source's finOrVin is used for the search; the match becomes the target row for
            // update.
            long rowIndex = table.findFirstString(pkColumnKey, realmObjectSource.realmGet$finOrVin());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxy();
                    // The existing row's proxy is cached before update recurses into links, so a
                    // link back to this object resolves to this proxy instead of looping.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Note that copy receives the original update flag, so linked objects may still be updated
        // even when this object is newly created.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for an object with no existing row: scalars and the key go in first
     * through the builder, then links are filled on the new proxy, reusing cached results and
     * otherwise calling the linked class's copyOrUpdate.
     */
    public static com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement copy(Realm realm, RealmVehicleUserManagementColumnInfo columnInfo, com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already handled in this call chain returns its earlier managed copy, so no
        // second row is created for it.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement) cachedRealmObject;
        }
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface realmObjectSource = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface) newObject;
        Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement.class);
        // The import flags given by the caller are passed to the builder and govern how it writes
        // the values added below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.finOrVinColKey, realmObjectSource.realmGet$finOrVin());
        builder.addInteger(columnInfo.maxProfilesColKey, realmObjectSource.realmGet$maxProfiles());
        builder.addInteger(columnInfo.occupiedProfilesColKey, realmObjectSource.realmGet$occupiedProfiles());

        // Create the underlying object and cache it before setting any object/objectlists. This will allow us to handle
        // circular references.
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching here, before any link is resolved, is what lets a cycle such as owner pointing
        // back to this object end at this copy.
        cache.put(newObject, realmObjectCopy);

        // A null owner writes a null link; otherwise a cached managed owner is reused or the owner
        // goes through its own copyOrUpdate with the same update flag, cache and flags.
        com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser ownerObj = realmObjectSource.realmGet$owner();
        if (ownerObj == null) {
            realmObjectCopy.realmSet$owner(null);
        } else {
            com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser cacheownerObj = (com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser) cache.get(ownerObj);
            if (cacheownerObj != null) {
                realmObjectCopy.realmSet$owner(cacheownerObj);
            } else {
                realmObjectCopy.realmSet$owner(com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.copyOrUpdate(realm, (com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.RealmVehicleAssignedUserColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser.class), ownerObj, update, cache, flags));
            }
        }

        // The new object's list is cleared and then each source item is appended in order, using
        // the cached managed item when present and copyOrUpdate otherwise; a null source list
        // leaves the new list as created.
        RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser> usersList = realmObjectSource.realmGet$users();
        if (usersList != null) {
            RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser> usersRealmList = realmObjectCopy.realmGet$users();
            usersRealmList.clear();
            for (int i = 0; i < usersList.size(); i++) {
                com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser usersItem = usersList.get(i);
                com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser cacheusers = (com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser) cache.get(usersItem);
                if (cacheusers != null) {
                    usersRealmList.add(cacheusers);
                } else {
                    usersRealmList.add(com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.copyOrUpdate(realm, (com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.RealmVehicleAssignedUserColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser.class), usersItem, update, cache, flags));
                }
            }
        }

        // Same ordered, cache-aware copy as users, for RealmVehicleLocalProfiles.
        RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles> profilesList = realmObjectSource.realmGet$profiles();
        if (profilesList != null) {
            RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles> profilesRealmList = realmObjectCopy.realmGet$profiles();
            profilesRealmList.clear();
            for (int i = 0; i < profilesList.size(); i++) {
                com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles profilesItem = profilesList.get(i);
                com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles cacheprofiles = (com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles) cache.get(profilesItem);
                if (cacheprofiles != null) {
                    profilesRealmList.add(cacheprofiles);
                } else {
                    profilesRealmList.add(com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxy.copyOrUpdate(realm, (com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxy.RealmVehicleLocalProfilesColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles.class), profilesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object through the native table calls and returns its object key; unlike
     * insertOrUpdate it fails on an existing key and does not update existing rows.
     */
    public static long insert(Realm realm, com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement object, Map<RealmModel, Long> cache) {
        // An object already managed by this realm is not written again; its current key is
        // returned.
        if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleUserManagementColumnInfo columnInfo = (RealmVehicleUserManagementColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement.class);
        long pkColumnKey = columnInfo.finOrVinColKey;
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface realmObjectSource = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface) object;
        String primaryKeyValue = realmObjectSource.realmGet$finOrVin();
        long rowIndex = Table.NO_MATCH;
        // A null key skips the search, so NO_MATCH leads to creating a row with a null primary
        // key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A matching key is an error here: this throws, so nothing below runs and the cache
            // entry is not added.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before links are written, so a cycle through owner or the lists finds
        // this row instead of inserting again.
        cache.put(object, rowIndex);
        Integer realmGet$maxProfiles = realmObjectSource.realmGet$maxProfiles();
        // Null integers are not written, so those cells keep whatever the new row starts with.
        if (realmGet$maxProfiles != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.maxProfilesColKey, rowIndex, realmGet$maxProfiles, false);
        }
        Integer realmGet$occupiedProfiles = realmObjectSource.realmGet$occupiedProfiles();
        if (realmGet$occupiedProfiles != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.occupiedProfilesColKey, rowIndex, realmGet$occupiedProfiles, false);
        }

        // A linked owner is inserted first unless the cache already has its key; the resulting key
        // is then written as the link.
        com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser ownerObj = realmObjectSource.realmGet$owner();
        if (ownerObj != null) {
            Long cacheownerObj = cache.get(ownerObj);
            if (cacheownerObj == null) {
                cacheownerObj = com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.insert(realm, ownerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ownerColKey, rowIndex, cacheownerObj, false);
        }

        // Items are appended in source order; each one is inserted through its own class unless
        // already cached, so the same item listed twice links to the same row twice.
        RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser> usersList = realmObjectSource.realmGet$users();
        if (usersList != null) {
            OsList usersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.usersColKey);
            for (com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser usersItem : usersList) {
                Long cacheItemIndexusers = cache.get(usersItem);
                if (cacheItemIndexusers == null) {
                    cacheItemIndexusers = com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.insert(realm, usersItem, cache);
                }
                usersOsList.addRow(cacheItemIndexusers);
            }
        }

        RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles> profilesList = realmObjectSource.realmGet$profiles();
        if (profilesList != null) {
            OsList profilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.profilesColKey);
            for (com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles profilesItem : profilesList) {
                Long cacheItemIndexprofiles = cache.get(profilesItem);
                if (cacheItemIndexprofiles == null) {
                    cacheItemIndexprofiles = com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxy.insert(realm, profilesItem, cache);
                }
                profilesOsList.addRow(cacheItemIndexprofiles);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert sharing one table, pointer and column info across the loop; each element
     * must be a RealmVehicleUserManagement or the cast throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleUserManagementColumnInfo columnInfo = (RealmVehicleUserManagementColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement.class);
        long pkColumnKey = columnInfo.finOrVinColKey;
        com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement object = null;
        while (objects.hasNext()) {
            object = (com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement) objects.next();
            // An object already in the cache was inserted earlier, possibly as a link from another
            // object, and is skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects of this realm are recorded with their existing key and not
                // written, so later links from other objects can point at them.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface realmObjectSource = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface) object;
            String primaryKeyValue = realmObjectSource.realmGet$finOrVin();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // As in the single-object insert, a key already in the table throws and stops the
                // whole loop; rows written for earlier elements stay.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Integer realmGet$maxProfiles = realmObjectSource.realmGet$maxProfiles();
            if (realmGet$maxProfiles != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.maxProfilesColKey, rowIndex, realmGet$maxProfiles, false);
            }
            Integer realmGet$occupiedProfiles = realmObjectSource.realmGet$occupiedProfiles();
            if (realmGet$occupiedProfiles != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.occupiedProfilesColKey, rowIndex, realmGet$occupiedProfiles, false);
            }

            com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser ownerObj = realmObjectSource.realmGet$owner();
            if (ownerObj != null) {
                Long cacheownerObj = cache.get(ownerObj);
                if (cacheownerObj == null) {
                    cacheownerObj = com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.insert(realm, ownerObj, cache);
                }
                // Same owner handling as the single insert, but the link goes through the Table
                // object rather than the static native call.
                table.setLink(columnInfo.ownerColKey, rowIndex, cacheownerObj, false);
            }

            // Each item is appended after being inserted or found in the cache; a null list leaves
            // the row's list untouched.
            RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser> usersList = realmObjectSource.realmGet$users();
            if (usersList != null) {
                OsList usersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.usersColKey);
                for (com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser usersItem : usersList) {
                    Long cacheItemIndexusers = cache.get(usersItem);
                    if (cacheItemIndexusers == null) {
                        cacheItemIndexusers = com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.insert(realm, usersItem, cache);
                    }
                    usersOsList.addRow(cacheItemIndexusers);
                }
            }
            RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles> profilesList = realmObjectSource.realmGet$profiles();
            if (profilesList != null) {
                OsList profilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.profilesColKey);
                for (com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles profilesItem : profilesList) {
                    Long cacheItemIndexprofiles = cache.get(profilesItem);
                    if (cacheItemIndexprofiles == null) {
                        cacheItemIndexprofiles = com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxy.insert(realm, profilesItem, cache);
                    }
                    profilesOsList.addRow(cacheItemIndexprofiles);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and overwritten; every column
     * is written, so nulls in the source clear stored values.
     */
    public static long insertOrUpdate(Realm realm, com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleUserManagementColumnInfo columnInfo = (RealmVehicleUserManagementColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement.class);
        long pkColumnKey = columnInfo.finOrVinColKey;
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface realmObjectSource = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface) object;
        String primaryKeyValue = realmObjectSource.realmGet$finOrVin();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // With no duplicate-key check, an existing key simply selects that row for the writes
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Integer realmGet$maxProfiles = realmObjectSource.realmGet$maxProfiles();
        if (realmGet$maxProfiles != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.maxProfilesColKey, rowIndex, realmGet$maxProfiles, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxProfilesColKey, rowIndex, false);
        }
        Integer realmGet$occupiedProfiles = realmObjectSource.realmGet$occupiedProfiles();
        if (realmGet$occupiedProfiles != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.occupiedProfilesColKey, rowIndex, realmGet$occupiedProfiles, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.occupiedProfilesColKey, rowIndex, false);
        }

        com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser ownerObj = realmObjectSource.realmGet$owner();
        if (ownerObj != null) {
            Long cacheownerObj = cache.get(ownerObj);
            if (cacheownerObj == null) {
                cacheownerObj = com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.insertOrUpdate(realm, ownerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ownerColKey, rowIndex, cacheownerObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ownerColKey, rowIndex);
        }

        // Example: stored [A,B,C] and source [D,E,F] rewrites indexes 0 to 2 in place; source
        // [D,E] or null clears the list first, then appends D and E or nothing.
        OsList usersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.usersColKey);
        RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser> usersList = realmObjectSource.realmGet$users();
        if (usersList != null && usersList.size() == usersOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = usersList.size();
            for (int i = 0; i < objects; i++) {
                com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser usersItem = usersList.get(i);
                Long cacheItemIndexusers = cache.get(usersItem);
                if (cacheItemIndexusers == null) {
                    cacheItemIndexusers = com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.insertOrUpdate(realm, usersItem, cache);
                }
                usersOsList.setRow(i, cacheItemIndexusers);
            }
        } else {
            usersOsList.removeAll();
            if (usersList != null) {
                for (com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser usersItem : usersList) {
                    Long cacheItemIndexusers = cache.get(usersItem);
                    if (cacheItemIndexusers == null) {
                        cacheItemIndexusers = com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.insertOrUpdate(realm, usersItem, cache);
                    }
                    usersOsList.addRow(cacheItemIndexusers);
                }
            }
        }

        // Same in-place or clear-and-append sync as users, for the profiles list, with each item
        // resolved by insertOrUpdate unless already cached.
        OsList profilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.profilesColKey);
        RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles> profilesList = realmObjectSource.realmGet$profiles();
        if (profilesList != null && profilesList.size() == profilesOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = profilesList.size();
            for (int i = 0; i < objects; i++) {
                com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles profilesItem = profilesList.get(i);
                Long cacheItemIndexprofiles = cache.get(profilesItem);
                if (cacheItemIndexprofiles == null) {
                    cacheItemIndexprofiles = com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxy.insertOrUpdate(realm, profilesItem, cache);
                }
                profilesOsList.setRow(i, cacheItemIndexprofiles);
            }
        } else {
            profilesOsList.removeAll();
            if (profilesList != null) {
                for (com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles profilesItem : profilesList) {
                    Long cacheItemIndexprofiles = cache.get(profilesItem);
                    if (cacheItemIndexprofiles == null) {
                        cacheItemIndexprofiles = com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxy.insertOrUpdate(realm, profilesItem, cache);
                    }
                    profilesOsList.addRow(cacheItemIndexprofiles);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate; per element it does the same as the single-object version, skipping
     * objects already cached and recording managed objects of this realm without writing them.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement.class);
        long tableNativePtr = table.getNativePtr();
        RealmVehicleUserManagementColumnInfo columnInfo = (RealmVehicleUserManagementColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement.class);
        long pkColumnKey = columnInfo.finOrVinColKey;
        com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement object = null;
        while (objects.hasNext()) {
            object = (com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface realmObjectSource = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface) object;
            String primaryKeyValue = realmObjectSource.realmGet$finOrVin();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // A new row is created only when no row has this key, otherwise the found row is
                // overwritten below.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Integer realmGet$maxProfiles = realmObjectSource.realmGet$maxProfiles();
            if (realmGet$maxProfiles != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.maxProfilesColKey, rowIndex, realmGet$maxProfiles, false);
            } else {
                // Null values are written as null cells so a reused row loses its old values.
                Table.nativeSetNull(tableNativePtr, columnInfo.maxProfilesColKey, rowIndex, false);
            }
            Integer realmGet$occupiedProfiles = realmObjectSource.realmGet$occupiedProfiles();
            if (realmGet$occupiedProfiles != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.occupiedProfilesColKey, rowIndex, realmGet$occupiedProfiles, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.occupiedProfilesColKey, rowIndex, false);
            }

            com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser ownerObj = realmObjectSource.realmGet$owner();
            if (ownerObj != null) {
                Long cacheownerObj = cache.get(ownerObj);
                if (cacheownerObj == null) {
                    cacheownerObj = com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.insertOrUpdate(realm, ownerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.ownerColKey, rowIndex, cacheownerObj, false);
            } else {
                // Clearing the owner link keeps a reused row from pointing at a stale owner.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.ownerColKey, rowIndex);
            }

            OsList usersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.usersColKey);
            RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser> usersList = realmObjectSource.realmGet$users();
            // Equal sizes reuse positions with setRow; other sizes or null clear the list before
            // appending.
            if (usersList != null && usersList.size() == usersOsList.size()) {
                int objectCount = usersList.size();
                for (int i = 0; i < objectCount; i++) {
                    com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser usersItem = usersList.get(i);
                    Long cacheItemIndexusers = cache.get(usersItem);
                    if (cacheItemIndexusers == null) {
                        cacheItemIndexusers = com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.insertOrUpdate(realm, usersItem, cache);
                    }
                    usersOsList.setRow(i, cacheItemIndexusers);
                }
            } else {
                usersOsList.removeAll();
                if (usersList != null) {
                    for (com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser usersItem : usersList) {
                        Long cacheItemIndexusers = cache.get(usersItem);
                        if (cacheItemIndexusers == null) {
                            cacheItemIndexusers = com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.insertOrUpdate(realm, usersItem, cache);
                        }
                        usersOsList.addRow(cacheItemIndexusers);
                    }
                }
            }

            OsList profilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.profilesColKey);
            RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles> profilesList = realmObjectSource.realmGet$profiles();
            // Mirrors the users handling for profiles within the loop.
            if (profilesList != null && profilesList.size() == profilesOsList.size()) {
                int objectCount = profilesList.size();
                for (int i = 0; i < objectCount; i++) {
                    com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles profilesItem = profilesList.get(i);
                    Long cacheItemIndexprofiles = cache.get(profilesItem);
                    if (cacheItemIndexprofiles == null) {
                        cacheItemIndexprofiles = com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxy.insertOrUpdate(realm, profilesItem, cache);
                    }
                    profilesOsList.setRow(i, cacheItemIndexprofiles);
                }
            } else {
                profilesOsList.removeAll();
                if (profilesList != null) {
                    for (com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles profilesItem : profilesList) {
                        Long cacheItemIndexprofiles = cache.get(profilesItem);
                        if (cacheItemIndexprofiles == null) {
                            cacheItemIndexprofiles = com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxy.insertOrUpdate(realm, profilesItem, cache);
                        }
                        profilesOsList.addRow(cacheItemIndexprofiles);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed object down to maxDepth levels of links; the cache
     * maps each source to its copy and the smallest depth it was copied at, so shared objects
     * yield one copy and cycles stop.
     */
    public static com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement createDetachedCopy(com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null source, the result is null, which the caller stores as a
        // null link or list element.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a smaller depth already reaches at least as deep, so
                // it is reused as is.
                return (com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement)cachedObject.object;
            }
            unmanagedObject = (com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement)cachedObject.object;
            // Example: an object first copied at depth 2 and reached again at depth 1 is refilled
            // below using depth 1, so its links go one level deeper than before.
            cachedObject.minDepth = currentDepth;
        }
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface unmanagedCopy = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface) unmanagedObject;
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface realmSource = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$finOrVin(realmSource.realmGet$finOrVin());
        unmanagedCopy.realmSet$maxProfiles(realmSource.realmGet$maxProfiles());
        // Scalar fields are copied through the accessors, so the unmanaged copy holds plain values
        // detached from the row; the owner is then copied at currentDepth + 1.
        unmanagedCopy.realmSet$occupiedProfiles(realmSource.realmGet$occupiedProfiles());

        // Deep copy of owner
        unmanagedCopy.realmSet$owner(com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.createDetachedCopy(realmSource.realmGet$owner(), currentDepth + 1, maxDepth, cache));

        // Deep copy of users
        if (currentDepth == maxDepth) {
            // At maxDepth the list itself is set to null rather than to an empty list, so callers
            // can tell an unloaded level from an empty one; with maxDepth 0, both lists of the top
            // object are null.
            unmanagedCopy.realmSet$users(null);
        } else {
            RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser> managedusersList = realmSource.realmGet$users();
            RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser> unmanagedusersList = new RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser>();
            // The new list is attached before its items are copied, and each item is copied one
            // level deeper with the shared cache.
            unmanagedCopy.realmSet$users(unmanagedusersList);
            int nextDepth = currentDepth + 1;
            int size = managedusersList.size();
            for (int i = 0; i < size; i++) {
                com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser item = com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.createDetachedCopy(managedusersList.get(i), nextDepth, maxDepth, cache);
                unmanagedusersList.add(item);
            }
        }

        // Deep copy of profiles
        if (currentDepth == maxDepth) {
            // Same depth cut-off as users: null at maxDepth, otherwise a new list with each item
            // copied at the next depth.
            unmanagedCopy.realmSet$profiles(null);
        } else {
            RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles> managedprofilesList = realmSource.realmGet$profiles();
            RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles> unmanagedprofilesList = new RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles>();
            unmanagedCopy.realmSet$profiles(unmanagedprofilesList);
            int nextDepth = currentDepth + 1;
            int size = managedprofilesList.size();
            for (int i = 0; i < size; i++) {
                com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles item = com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxy.createDetachedCopy(managedprofilesList.get(i), nextDepth, maxDepth, cache);
                unmanagedprofilesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with every field of newObject in one builder write; linked
     * objects are resolved first with update forced to true, and the same managed realmObject is
     * returned.
     */
    static com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement update(Realm realm, RealmVehicleUserManagementColumnInfo columnInfo, com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement realmObject, com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface realmObjectTarget = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface) realmObject;
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface realmObjectSource = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxyInterface) newObject;
        Table table = realm.getTable(com.ixtatia.mbcarkit.persistance.model.RealmVehicleUserManagement.class);
        // Unlike copy, all fields including links and lists are collected in the builder so a
        // single updateExistingObject applies them together.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key goes in as well; it is the value just matched, so the row keeps its key.
        builder.addString(columnInfo.finOrVinColKey, realmObjectSource.realmGet$finOrVin());
        builder.addInteger(columnInfo.maxProfilesColKey, realmObjectSource.realmGet$maxProfiles());
        builder.addInteger(columnInfo.occupiedProfilesColKey, realmObjectSource.realmGet$occupiedProfiles());

        com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser ownerObj = realmObjectSource.realmGet$owner();
        if (ownerObj == null) {
            // A null owner is written as a null link, clearing any link the row had.
            builder.addNull(columnInfo.ownerColKey);
        } else {
            com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser cacheownerObj = (com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser) cache.get(ownerObj);
            if (cacheownerObj != null) {
                builder.addObject(columnInfo.ownerColKey, cacheownerObj);
            } else {
                // An uncached owner goes through copyOrUpdate with update true, so an existing
                // owner row with the same key is updated rather than duplicated.
                builder.addObject(columnInfo.ownerColKey, com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.copyOrUpdate(realm, (com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.RealmVehicleAssignedUserColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser.class), ownerObj, true, cache, flags));
            }
        }

        RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser> usersList = realmObjectSource.realmGet$users();
        // Each item is mapped to a managed object, cached or via copyOrUpdate, in source order;
        // the resulting list replaces the row's list when the builder runs.
        if (usersList != null) {
            RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser> usersManagedCopy = new RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser>();
            for (int i = 0; i < usersList.size(); i++) {
                com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser usersItem = usersList.get(i);
                com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser cacheusers = (com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser) cache.get(usersItem);
                if (cacheusers != null) {
                    usersManagedCopy.add(cacheusers);
                } else {
                    usersManagedCopy.add(com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.copyOrUpdate(realm, (com_ixtatia_mbcarkit_persistance_model_RealmVehicleAssignedUserRealmProxy.RealmVehicleAssignedUserColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser.class), usersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.usersColKey, usersManagedCopy);
        } else {
            // A null source list is written as an empty list, so update clears the stored links
            // instead of leaving them.
            builder.addObjectList(columnInfo.usersColKey, new RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleAssignedUser>());
        }

        RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles> profilesList = realmObjectSource.realmGet$profiles();
        // Same managed-copy mapping as users, for profiles.
        if (profilesList != null) {
            RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles> profilesManagedCopy = new RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles>();
            for (int i = 0; i < profilesList.size(); i++) {
                com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles profilesItem = profilesList.get(i);
                com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles cacheprofiles = (com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles) cache.get(profilesItem);
                if (cacheprofiles != null) {
                    profilesManagedCopy.add(cacheprofiles);
                } else {
                    profilesManagedCopy.add(com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxy.copyOrUpdate(realm, (com_ixtatia_mbcarkit_persistance_model_RealmVehicleLocalProfilesRealmProxy.RealmVehicleLocalProfilesColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles.class), profilesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.profilesColKey, profilesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.profilesColKey, new RealmList<com.ixtatia.mbcarkit.persistance.model.RealmVehicleLocalProfiles>());
        }

        // The builder writes to the existing row with the same key rather than creating one; the
        // cache entry set by copyOrUpdate already points at realmObject.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Builds a one-line summary from live row values; links are shown only by type name or size so
     * the output does not recurse into linked objects.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object whose row was deleted or whose realm was closed returns a fixed text instead
        // of failing on the reads below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmVehicleUserManagement = proxy[");
        {
            stringBuilder.append("{finOrVin:");
            // Each getter is called twice, once for the null test and once for the value, so each
            // field costs two native reads.
            stringBuilder.append(realmGet$finOrVin() != null ? realmGet$finOrVin() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{maxProfiles:");
            stringBuilder.append(realmGet$maxProfiles() != null ? realmGet$maxProfiles() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{occupiedProfiles:");
            stringBuilder.append(realmGet$occupiedProfiles() != null ? realmGet$occupiedProfiles() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{owner:");
            // The owner is printed as its type name only, never its contents.
            stringBuilder.append(realmGet$owner() != null ? "RealmVehicleAssignedUser" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{users:");
            // Lists are shown as type and element count, such as
            // RealmList<RealmVehicleAssignedUser>[3].
            stringBuilder.append("RealmList<RealmVehicleAssignedUser>[").append(realmGet$users().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{profiles:");
            stringBuilder.append("RealmList<RealmVehicleLocalProfiles>[").append(realmGet$profiles().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers access to this instance's realm and row, which is how they detect
     * already-managed objects.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and object key, the same identity that equals checks apart
     * from frozen state and version, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded by XOR of its two halves; for example keys 1 and 4294967296
        // both fold to 1 and so hash alike.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, realm path, frozen state, realm
     * version, table name and object key; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxy aRealmVehicleUserManagement = (com_ixtatia_mbcarkit_persistance_model_RealmVehicleUserManagementRealmProxy)o;

        BaseRealm otherRealm = aRealmVehicleUserManagement.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row taken at different realm versions count as unequal, so a frozen
        // snapshot and a live object do not match.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmVehicleUserManagement.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // With the same realm and table, the object key is what separates one row's proxy from
        // another's.
        if (proxyState.getRow$realm().getObjectKey() != aRealmVehicleUserManagement.proxyState.getRow$realm().getObjectKey())
            return false;

        return true;
    }

}
