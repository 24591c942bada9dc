/*
 * Maps the RealmAgreementCheckbox model onto a Realm table row, so that reading or writing a field
 * on a managed instance reads or writes the row. Getters and setters go through a ProxyState that
 * holds the Realm instance and the Row, and they use column keys that
 * RealmAgreementCheckboxColumnInfo resolves once from the schema. The static methods move data
 * into the table from JSON objects, JSON streams and unmanaged objects, matching rows by the
 * string key checkboxId and recursing into the entry proxy for each element of entries. Each of
 * these paths shares a cache map from source object to result, so an object reached twice is
 * written once and reference cycles end. A proxy must be constructed between setting and clearing
 * the thread-local object context, and createDetachedCopy turns managed rows back into plain
 * objects down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox;
import com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry;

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
 * Proxy for one managed row. Field access on it goes to the database row held in proxyState rather
 * than to Java fields, and the static helpers below create or fill such rows.
 */
@SuppressWarnings("all")
public class com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxy extends com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox
    implements RealmObjectProxy, com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface {

    /**
     * Caches the native column key for each of the four persisted properties. Keys are resolved
     * once by property name, so the accessors can address columns by number on every call instead
     * of by string.
     */
    static final class RealmAgreementCheckboxColumnInfo extends ColumnInfo {
        long checkboxIdColKey;
        long dataSetIdColKey;
        long captionColKey;
        long entriesColKey;

        RealmAgreementCheckboxColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed to the superclass is four, one for each addColumnDetails call
            // below; adding a persisted field needs both a new call and a larger count.
            super(4);
            // The lookup name must match the name used in createExpectedObjectSchemaInfo,
            // getSimpleClassName and ClassNameHelper, or the schema entry is not found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmAgreementCheckbox");
            this.checkboxIdColKey = this.addColumnDetails("checkboxId", "checkboxId", objectSchemaInfo);
            this.dataSetIdColKey = this.addColumnDetails("dataSetId", "dataSetId", objectSchemaInfo);
            this.captionColKey = this.addColumnDetails("caption", "caption", objectSchemaInfo);
            this.entriesColKey = this.addColumnDetails("entries", "entries", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the superclass copies its own state and
         * mutability, then copy(src, this) transfers the four keys.
         */
        RealmAgreementCheckboxColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmAgreementCheckboxColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this subclass, so passing any other ColumnInfo type throws
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmAgreementCheckboxColumnInfo src = (RealmAgreementCheckboxColumnInfo) rawSrc;
            final RealmAgreementCheckboxColumnInfo dst = (RealmAgreementCheckboxColumnInfo) rawDst;
            dst.checkboxIdColKey = src.checkboxIdColKey;
            dst.dataSetIdColKey = src.dataSetIdColKey;
            dst.captionColKey = src.captionColKey;
            dst.entriesColKey = src.entriesColKey;
        }
    }

    /**
     * Built once when the class loads and returned as-is by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext copies it from the thread-local context.
     */
    private RealmAgreementCheckboxColumnInfo columnInfo;
    private ProxyState<com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox> proxyState;
    /**
     * Lazily created wrapper around the native list; realmGet$entries builds it on first use and
     * returns the same instance afterwards.
     */
    private RealmList<com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry> entriesRealmList;

    /**
     * proxyState must already be assigned by realm$injectObjectContext before this body runs,
     * otherwise this line throws NullPointerException. Marking construction finished switches the
     * setters from their construction branch to the normal write branch.
     */
    com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen once; a later call keeps the first Realm and row
        // binding.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context a caller filled with objectContext.set on this thread, so a proxy must
        // be constructed after that set and before the matching clear.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmAgreementCheckboxColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$checkboxId() {
        // Checks the Realm instance before touching the row; only after that is the string read
        // through the cached column key.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.checkboxIdColKey);
    }

    @Override
    public void realmSet$checkboxId(String value) {
        // Outside construction every call throws after the validity check. During construction the
        // call returns without writing, because the row already carries its key when it is made,
        // as the createObjectInternal and OsObjectBuilder calls in this class show.
        if (!proxyState.isUnderConstruction()) {
            // the primary key can only be set while the object is under construction
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'checkboxId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$dataSetId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dataSetIdColKey);
    }

    @Override
    public void realmSet$dataSetId(String value) {
        // During construction a value is written only when the context accepts default values; the
        // write goes through the table with a final true argument, marking it as a default value,
        // rather than through the Row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataSetIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.dataSetIdColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction the Realm is checked first, then a null value becomes a column null
        // and anything else a string write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataSetIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dataSetIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$caption() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.captionColKey);
    }

    @Override
    public void realmSet$caption(String value) {
        // Follows the same construction and post-construction branches as realmSet$dataSetId,
        // using the caption column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.captionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.captionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.captionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.captionColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry> realmGet$entries() {
        // The cache is kept for the life of the proxy, so repeated calls return one RealmList
        // backed by the same native list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (entriesRealmList != null) {
            return entriesRealmList;
        } else {
            // The native list is taken from the row at first access only; later calls skip this
            // branch.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.entriesColKey);
            entriesRealmList = new RealmList<com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry>(com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry.class, osList, proxyState.getRealm$realm());
            return entriesRealmList;
        }
    }

    @Override
    public void realmSet$entries(RealmList<com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry> value) {
        // The construction branch only prepares the list; the write itself happens in the common
        // code below. It is skipped entirely when defaults are not accepted or when entries is in
        // the excluded fields, which the JSON import uses to fill the list itself.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("entries")) {
                return;
            }
            // An unmanaged list is rebuilt so that each element can be linked: null and already
            // managed items are kept, and each other item is first copied into this Realm.
            // Example: items [managed A, unmanaged B] give [A, copy of B].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry> original = value;
                value = new RealmList<com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry>();
                for (com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both construction and normal writes reach this point, so a list rebuilt above is written
        // through the same path.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.entriesColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: the row links 3 entries and the new list has 3, so rows 0, 1 and 2 are
            // overwritten in place; with a new list of 2, the branch below empties the native list
            // and appends 2 keys.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry linkedObject = value.get(i);
                // Each element is checked before its row key is read, since only a managed proxy
                // has a row whose object key can be linked.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Removing everything first makes a null value leave the row with an empty list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Declares the expected table shape: four persisted properties and zero computed ones. The
     * three string properties and the entries link to RealmAgreementCheckboxEntry must keep the
     * same names as the column info.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmAgreementCheckbox", 4, 0);
        builder.addPersistedProperty("checkboxId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("dataSetId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("caption", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("entries", RealmFieldType.LIST, "RealmAgreementCheckboxEntry");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmAgreementCheckboxColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmAgreementCheckboxColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name used for the schema lookup and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "RealmAgreementCheckbox";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmAgreementCheckbox";
    }

    /**
     * With update set, an existing row with the JSON's checkboxId is wrapped and reused; otherwise
     * a new row is created with that key, and a JSON object lacking the key throws
     * IllegalArgumentException. Fields absent from the JSON keep their current values, fields
     * present as null are cleared, and entries is rebuilt from the array through the entry proxy's
     * own JSON reader.
     */
    @SuppressWarnings("cast")
    public static com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity of one suffices because entries is the only field that can be excluded here.
        final List<String> excludeFields = new ArrayList<String>(1);
        com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox obj = null;
        if (update) {
            Table table = realm.getTable(com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox.class);
            RealmAgreementCheckboxColumnInfo columnInfo = (RealmAgreementCheckboxColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox.class);
            long pkColumnKey = columnInfo.checkboxIdColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key skips the lookup, so rowIndex stays NO_MATCH and the object is
            // created with a null key below.
            if (!json.isNull("checkboxId")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("checkboxId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The finally block clears the thread-local context even if proxy construction
                // throws, so a later construction on this thread does not pick up this row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Putting entries in the excluded fields makes realmSet$entries return early during
            // construction, leaving the list to the loop further down that reads the JSON array.
            if (json.has("entries")) {
                excludeFields.add("entries");
            }
            if (json.has("checkboxId")) {
                if (json.isNull("checkboxId")) {
                    obj = (io.realm.com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxy) realm.createObjectInternal(com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxy) realm.createObjectInternal(com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox.class, json.getString("checkboxId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'checkboxId'.");
            }
        }
        final com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface objProxy = (com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) obj;
        // has and isNull are checked in that order so that an absent field leaves the column
        // untouched while an explicit null sets it to null.
        if (json.has("dataSetId")) {
            if (json.isNull("dataSetId")) {
                objProxy.realmSet$dataSetId(null);
            } else {
                objProxy.realmSet$dataSetId((String) json.getString("dataSetId"));
            }
        }
        if (json.has("caption")) {
            if (json.isNull("caption")) {
                objProxy.realmSet$caption(null);
            } else {
                objProxy.realmSet$caption((String) json.getString("caption"));
            }
        }
        if (json.has("entries")) {
            // An explicit null empties the list through realmSet$entries, whose removeAll runs
            // before it returns on null.
            if (json.isNull("entries")) {
                objProxy.realmSet$entries(null);
            } else {
                // The managed list is cleared and refilled in array order; the update flag is
                // passed on, so nested entries are matched and updated by the same rule as this
                // object.
                objProxy.realmGet$entries().clear();
                JSONArray array = json.getJSONArray("entries");
                for (int i = 0; i < array.length(); i++) {
                    com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry item = com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$entries().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged instance while consuming tokens, then copies it into
     * the Realm in one step, so nothing is written until the whole object has been parsed. Unknown
     * names are skipped. The key check runs only after endObject; for example {"caption":"x"} is
     * fully read and then rejected with IllegalArgumentException. There is no update mode on this
     * path.
     */
    @SuppressWarnings("cast")
    public static com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not a proxy, so the setters below run without a managed row
        // until copyToRealm at the end.
        final com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox obj = new com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox();
        final com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface objProxy = (com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("checkboxId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$checkboxId((String) reader.nextString());
                } else {
                    // A null token still has to be consumed with skipValue, otherwise the next
                    // nextName call would find the reader positioned on the value.
                    reader.skipValue();
                    objProxy.realmSet$checkboxId(null);
                }
                // Set for both a string and a null key, so a JSON null key counts as present and
                // passes the check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("dataSetId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dataSetId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dataSetId(null);
                }
            } else if (name.equals("caption")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$caption((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$caption(null);
                }
            } else if (name.equals("entries")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$entries(null);
                } else {
                    // A fresh unmanaged list is attached first; each array element is then read by
                    // the entry proxy, which consumes exactly one nested object per call.
                    objProxy.realmSet$entries(new RealmList<com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry item = com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$entries().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Values under any other name are skipped whole, including nested objects or
                // arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'checkboxId'.");
        }
        // The returned object is the managed copy, not the unmanaged instance built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread-local context, constructing, and
     * clearing it again; acceptDefaultValue is false and no fields are excluded.
     */
    private static com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox.class), false, Collections.<String> emptyList());
        io.realm.com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxy obj = new io.realm.com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * An unfrozen object already managed by a Realm on the same path is returned unchanged; one
     * managed on another thread throws. Otherwise a cached result is reused, and with update set
     * the row with the same checkboxId is looked up: if found it is updated in place, if not the
     * object is copied into a new row.
     */
    public static com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox copyOrUpdate(Realm realm, RealmAgreementCheckboxColumnInfo columnInfo, com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    // The thread check comes before the path check, so an object from another
                    // thread throws even when it is on the same path.
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is checked before any database work, so an object met a second time in one
        // graph returns the proxy made for it the first time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox) cachedRealmObject;
        }
        com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox.class);
            long pkColumnKey = columnInfo.checkboxIdColKey;
            long rowIndex = table.findFirstString(pkColumnKey, ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) object).realmGet$checkboxId());
            if (rowIndex == Table.NO_MATCH) {
                // No existing row means the update request falls back to copy, which still
                // receives the original update flag for the entries.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxy();
                    // The new proxy is cached before update runs so that entries referring back to
                    // this object resolve to it instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding the three string fields, wraps it in a proxy and caches it before
     * walking entries, so an entry whose graph points back here gets the same proxy. Each entry
     * becomes its cached managed copy or the result of the entry proxy's copyOrUpdate with the
     * same update flag.
     */
    public static com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox copy(Realm realm, RealmAgreementCheckboxColumnInfo columnInfo, com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox) cachedRealmObject;
        }
        com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface unmanagedSource = (com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) newObject;
        Table table = realm.getTable(com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.checkboxIdColKey, unmanagedSource.realmGet$checkboxId());
        builder.addString(columnInfo.dataSetIdColKey, unmanagedSource.realmGet$dataSetId());
        builder.addString(columnInfo.captionColKey, unmanagedSource.realmGet$caption());

        // The builder creates the row with all three strings at once, the key included, before any
        // list work.
        com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        RealmList<com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry> entriesList = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) newObject).realmGet$entries();
        if (entriesList != null) {
            RealmList<com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry> entriesRealmList = realmObjectCopy.realmGet$entries();
            // The list is emptied before appending so that it ends up holding exactly the source
            // elements in source order.
            entriesRealmList.clear();
            for (int i = 0; i < entriesList.size(); i++) {
                com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry entriesItem = entriesList.get(i);
                com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry cacheentries = (com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry) cache.get(entriesItem);
                if (cacheentries != null) {
                    entriesRealmList.add(cacheentries);
                } else {
                    entriesRealmList.add(com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxy.copyOrUpdate(realm, (com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxy.RealmAgreementCheckboxEntryColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry.class), entriesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Returns the existing object key for an unfrozen object already managed on this Realm's path.
     * Otherwise a new row is created under the object's checkboxId, and a key already present
     * throws a duplicate key exception. Only non-null strings are written because the row is new,
     * then each entry is inserted through the entry proxy unless the cache already holds its key.
     */
    public static long insert(Realm realm, com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox.class);
        long tableNativePtr = table.getNativePtr();
        RealmAgreementCheckboxColumnInfo columnInfo = (RealmAgreementCheckboxColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox.class);
        long pkColumnKey = columnInfo.checkboxIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) object).realmGet$checkboxId();
        // A null key skips the lookup and goes straight to row creation with a null primary key
        // value.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Example: with a row keyed "a" already in the table, inserting an unmanaged object
            // whose checkboxId is "a" throws here instead of overwriting.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the entries are inserted so that a cycle back to this object
        // reuses the row instead of inserting again.
        cache.put(object, rowIndex);
        String realmGet$dataSetId = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) object).realmGet$dataSetId();
        // Nulls are not written here, unlike insertOrUpdate, because the row has just been
        // created.
        if (realmGet$dataSetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataSetIdColKey, rowIndex, realmGet$dataSetId, false);
        }
        String realmGet$caption = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) object).realmGet$caption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, rowIndex, realmGet$caption, false);
        }

        RealmList<com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry> entriesList = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) object).realmGet$entries();
        if (entriesList != null) {
            OsList entriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.entriesColKey);
            for (com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry entriesItem : entriesList) {
                // An entry already inserted earlier in this call is linked by its cached key; an
                // entry appearing twice in the list yields two links to one row.
                Long cacheItemIndexentries = cache.get(entriesItem);
                if (cacheItemIndexentries == null) {
                    cacheItemIndexentries = com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxy.insert(realm, entriesItem, cache);
                }
                entriesOsList.addRow(cacheItemIndexentries);
            }
        }

        return rowIndex;
    }

    /**
     * Runs the single-object insert logic over an iterator, resolving the table, column info and
     * key column once for all objects. Objects already in the cache are skipped, so one instance
     * repeated in the iterator is inserted once, and managed objects on the same path only have
     * their key recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox.class);
        long tableNativePtr = table.getNativePtr();
        RealmAgreementCheckboxColumnInfo columnInfo = (RealmAgreementCheckboxColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox.class);
        long pkColumnKey = columnInfo.checkboxIdColKey;
        com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox object = null;
        while (objects.hasNext()) {
            object = (com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here the steps match the single-object insert, including the duplicate-key
            // exception.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) object).realmGet$checkboxId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$dataSetId = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) object).realmGet$dataSetId();
            if (realmGet$dataSetId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dataSetIdColKey, rowIndex, realmGet$dataSetId, false);
            }
            String realmGet$caption = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) object).realmGet$caption();
            if (realmGet$caption != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, rowIndex, realmGet$caption, false);
            }

            RealmList<com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry> entriesList = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) object).realmGet$entries();
            if (entriesList != null) {
                OsList entriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.entriesColKey);
                for (com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry entriesItem : entriesList) {
                    Long cacheItemIndexentries = cache.get(entriesItem);
                    if (cacheItemIndexentries == null) {
                        cacheItemIndexentries = com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxy.insert(realm, entriesItem, cache);
                    }
                    entriesOsList.addRow(cacheItemIndexentries);
                }
            }

        }
    }

    /**
     * Like insert, but a row with the same checkboxId is reused instead of rejected, so every
     * field is written, nulls included, and the entries list is reconciled with the row's current
     * list. Entries are written through the entry proxy's insertOrUpdate, and the row key is
     * cached before them.
     */
    public static long insertOrUpdate(Realm realm, com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox.class);
        long tableNativePtr = table.getNativePtr();
        RealmAgreementCheckboxColumnInfo columnInfo = (RealmAgreementCheckboxColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox.class);
        long pkColumnKey = columnInfo.checkboxIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) object).realmGet$checkboxId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing key creates a row; an existing key falls through with rowIndex
            // pointing at that row, which is then overwritten.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$dataSetId = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) object).realmGet$dataSetId();
        if (realmGet$dataSetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataSetIdColKey, rowIndex, realmGet$dataSetId, false);
        } else {
            // Writing null explicitly clears a value the existing row may still hold from before.
            Table.nativeSetNull(tableNativePtr, columnInfo.dataSetIdColKey, rowIndex, false);
        }
        String realmGet$caption = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) object).realmGet$caption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, rowIndex, realmGet$caption, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.captionColKey, rowIndex, false);
        }

        long finalRowIndex = rowIndex;
        // The native list is opened before the sizes are compared, because the in-place branch
        // needs the row's current length.
        OsList entriesOsList = new OsList(table.getUncheckedRow(finalRowIndex), columnInfo.entriesColKey);
        RealmList<com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry> entriesList = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) object).realmGet$entries();
        // Example: the row links 2 entries and the source has 2, so positions 0 and 1 are
        // overwritten; with a source of 3 the else branch empties the list and appends all 3.
        if (entriesList != null && entriesList.size() == entriesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input is identical one.
            int objectCount = entriesList.size();
            for (int i = 0; i < objectCount; i++) {
                com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry entriesItem = entriesList.get(i);
                Long cacheItemIndexentries = cache.get(entriesItem);
                if (cacheItemIndexentries == null) {
                    cacheItemIndexentries = com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxy.insertOrUpdate(realm, entriesItem, cache);
                }
                entriesOsList.setRow(i, cacheItemIndexentries);
            }
        } else {
            // A null source list leaves the row's list empty; for instance 3 existing links become
            // 0.
            entriesOsList.removeAll();
            if (entriesList != null) {
                for (com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry entriesItem : entriesList) {
                    Long cacheItemIndexentries = cache.get(entriesItem);
                    if (cacheItemIndexentries == null) {
                        cacheItemIndexentries = com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxy.insertOrUpdate(realm, entriesItem, cache);
                    }
                    entriesOsList.addRow(cacheItemIndexentries);
                }
            }
        }

        return finalRowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate steps to each object from the iterator, resolving
     * the table and column keys once. Objects already in the cache and managed objects on the same
     * Realm path are skipped after recording their keys.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox.class);
        long tableNativePtr = table.getNativePtr();
        RealmAgreementCheckboxColumnInfo columnInfo = (RealmAgreementCheckboxColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox.class);
        long pkColumnKey = columnInfo.checkboxIdColKey;
        com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox object = null;
        while (objects.hasNext()) {
            object = (com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox) objects.next();
            if(cache.containsKey(object)) {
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
            Object primaryKeyValue = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) object).realmGet$checkboxId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$dataSetId = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) object).realmGet$dataSetId();
            if (realmGet$dataSetId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dataSetIdColKey, rowIndex, realmGet$dataSetId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataSetIdColKey, rowIndex, false);
            }
            String realmGet$caption = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) object).realmGet$caption();
            if (realmGet$caption != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, rowIndex, realmGet$caption, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.captionColKey, rowIndex, false);
            }

            OsList entriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.entriesColKey);
            RealmList<com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry> entriesList = ((com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) object).realmGet$entries();
            if (entriesList != null && entriesList.size() == entriesOsList.size()) {
                int objectCount = entriesList.size();
                for (int i = 0; i < objectCount; i++) {
                    com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry entriesItem = entriesList.get(i);
                    Long cacheItemIndexentries = cache.get(entriesItem);
                    if (cacheItemIndexentries == null) {
                        cacheItemIndexentries = com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxy.insertOrUpdate(realm, entriesItem, cache);
                    }
                    entriesOsList.setRow(i, cacheItemIndexentries);
                }
            } else {
                entriesOsList.removeAll();
                if (entriesList != null) {
                    for (com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry entriesItem : entriesList) {
                        Long cacheItemIndexentries = cache.get(entriesItem);
                        if (cacheItemIndexentries == null) {
                            cacheItemIndexentries = com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxy.insertOrUpdate(realm, entriesItem, cache);
                        }
                        entriesOsList.addRow(cacheItemIndexentries);
                    }
                }
            }

        }
    }

    /**
     * Makes an unmanaged copy of a managed object and its entries, down to maxDepth levels,
     * returning null past that depth or for a null object. The cache maps each source object to
     * its copy and the shallowest depth at which it was copied, so shared and cyclic references
     * return one copy. Example with maxDepth 1: the root copies its strings at depth 0 and its
     * entries at depth 1, and those entries get no links beyond that.
     */
    public static com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox createDetachedCopy(com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object reached again at the same or a deeper level returns the existing copy;
            // reached at a shallower level it is refilled and its recorded depth lowered, so more
            // of its graph is included. Example: cached at 2, reached at 1, refilled and recorded
            // as 1; reached at 3, returned as cached.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox) cachedObject.object;
            }
            unmanagedObject = (com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface unmanagedCopy = (com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) unmanagedObject;
        com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface realmSource = (com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) realmObject;
        // Scalars are copied at every depth, including the last one.
        unmanagedCopy.realmSet$checkboxId(realmSource.realmGet$checkboxId());
        unmanagedCopy.realmSet$dataSetId(realmSource.realmGet$dataSetId());
        unmanagedCopy.realmSet$caption(realmSource.realmGet$caption());

        // Deep copy of entries
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list.
            unmanagedCopy.realmSet$entries(null);
        } else {
            RealmList<com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry> managentriesList = realmSource.realmGet$entries();
            RealmList<com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry> unmanagedentriesList = new RealmList<com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry>();
            // The new list is attached before it is filled, so an entry graph that leads back here
            // through the cache finds a copy whose list already exists.
            unmanagedCopy.realmSet$entries(unmanagedentriesList);
            int nextDepth = currentDepth + 1;
            int size = managentriesList.size();
            for (int i = 0; i < size; i++) {
                com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry item = com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxy.createDetachedCopy(managentriesList.get(i), nextDepth, maxDepth, cache);
                unmanagedentriesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every field of the source object, key included, and
     * returns the same managed object that was passed in. Each entry becomes its cached managed
     * copy or the result of the entry proxy's copyOrUpdate with update forced to true. A null
     * source list replaces the row's list with an empty one.
     */
    static com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox update(Realm realm, RealmAgreementCheckboxColumnInfo columnInfo, com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox realmObject, com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface realmObjectTarget = (com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) realmObject;
        com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface realmObjectSource = (com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface) newObject;
        Table table = realm.getTable(com.ixtatia.mblegal.persistence.model.RealmAgreementCheckbox.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.checkboxIdColKey, realmObjectSource.realmGet$checkboxId());
        builder.addString(columnInfo.dataSetIdColKey, realmObjectSource.realmGet$dataSetId());
        builder.addString(columnInfo.captionColKey, realmObjectSource.realmGet$caption());

        RealmList<com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry> entriesList = realmObjectSource.realmGet$entries();
        if (entriesList != null) {
            // Elements are collected into a separate list so that the builder can write the whole
            // list in the single updateExistingObject call below.
            RealmList<com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry> entriesManagedCopy = new RealmList<com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry>();
            for (int i = 0; i < entriesList.size(); i++) {
                com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry entriesItem = entriesList.get(i);
                com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry cacheentries = (com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry) cache.get(entriesItem);
                if (cacheentries != null) {
                    entriesManagedCopy.add(cacheentries);
                } else {
                    entriesManagedCopy.add(com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxy.copyOrUpdate(realm, (com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxEntryRealmProxy.RealmAgreementCheckboxEntryColumnInfo) realm.getSchema().getColumnInfo(com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry.class), entriesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.entriesColKey, entriesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.entriesColKey, new RealmList<com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry>());
        }

        // Nothing reaches the row until this call; the builder lines above only stage values.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object is not read, so this call does not fail on a deleted row or closed
        // Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: RealmAgreementCheckbox =
        // proxy[{checkboxId:a},{dataSetId:null},{caption:x},{entries:RealmList<RealmAgreementCheckboxEntry>[2]}];
        // entries is shown only by its size.
        StringBuilder stringBuilder = new StringBuilder("RealmAgreementCheckbox = proxy[");
        stringBuilder.append("{checkboxId:");
        stringBuilder.append(realmGet$checkboxId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataSetId:");
        stringBuilder.append(realmGet$dataSetId() != null ? realmGet$dataSetId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{caption:");
        stringBuilder.append(realmGet$caption() != null ? realmGet$caption() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entries:");
        stringBuilder.append("RealmList<RealmAgreementCheckboxEntry>[").append(realmGet$entries().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from the Realm path, table name and object key, so it identifies the row,
     * not the field values; changing caption leaves it unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int by combining its upper and lower halves with
        // XOR.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and share the Realm path, the frozen
     * state, the Realm version, the table name and the object key. Example: two live proxies for
     * one row on one Realm instance version are equal, while a frozen and a live proxy for that
     * row are not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        io.realm.com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxy aRealmAgreementCheckbox = (io.realm.com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxy)o;

        BaseRealm otherRealm = aRealmAgreementCheckbox.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String realmName = thisRealm.getPath();
        String otherRealmName = otherRealm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs makes proxies read from different versions of the same Realm
        // unequal even when they point at the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmAgreementCheckbox.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is compared last, after all the cheaper checks have passed.
        if (proxyState.getRow$realm().getObjectKey() != aRealmAgreementCheckbox.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
