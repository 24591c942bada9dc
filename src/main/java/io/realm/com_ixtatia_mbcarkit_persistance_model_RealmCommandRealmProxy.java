/*
 * Binds the RealmCommand model to rows of a Realm table. Instance accessors read and write the
 * columns of the row a proxy is bound to, and the static helpers copy, insert, update, import from
 * JSON or detach whole objects. RealmCommandColumnInfo resolves each column key once per schema,
 * and every accessor and helper indexes rows with those keys rather than with names. A proxy takes
 * its realm, row, column info and construction flags from the thread's object context, so each
 * place that constructs one sets that context first and clears it afterwards. Links to
 * RealmCommandParameter go to the parameter proxy's matching static method, which shares one
 * identity cache, so an object reached twice is written once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixtatia.mbcarkit.persistance.model.RealmCommand;
import com.ixtatia.mbcarkit.persistance.model.RealmCommandParameter;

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
 * Subclass of the model whose overridden realmGet$/realmSet$ methods redirect every field access
 * to the bound row instead of Java fields. It also supplies identity, hashing and string
 * conversion based on that row.
 */
public class com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxy extends RealmCommand
    implements RealmObjectProxy, com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface {

    /**
     * Caches the native column key of each of the six persisted fields. Every accessor and static
     * helper reads its keys from here, so a field added to the schema also needs a key field, a
     * lookup in the constructor and a line in copy(src, dst).
     */
    static final class RealmCommandColumnInfo extends ColumnInfo {
        long keyColKey;
        long nameColKey;
        long availableColKey;
        long parametersColKey;
        long additionalInformationColKey;
        long finOrVinColKey;

        /**
         * Resolves each key by its persisted name inside the "RealmCommand" object schema, and
         * super(6) sizes the base map for exactly these six columns. A name that does not match
         * the schema breaks every accessor that uses the key.
         */
        RealmCommandColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmCommand");
            this.keyColKey = addColumnDetails("key", "key", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.availableColKey = addColumnDetails("available", "available", objectSchemaInfo);
            this.parametersColKey = addColumnDetails("parameters", "parameters", objectSchemaInfo);
            this.additionalInformationColKey = addColumnDetails("additionalInformation", "additionalInformation", objectSchemaInfo);
            this.finOrVinColKey = addColumnDetails("finOrVin", "finOrVin", objectSchemaInfo);
        }

        /**
         * Builds the copy for copy(boolean) by reusing copy(src, dst), so both copy paths move the
         * same set of keys.
         */
        RealmCommandColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmCommandColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing the column info of another model fails
         * with ClassCastException rather than mixing keys.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmCommandColumnInfo src = (RealmCommandColumnInfo) rawSrc;
            final RealmCommandColumnInfo dst = (RealmCommandColumnInfo) rawDst;
            dst.keyColKey = src.keyColKey;
            dst.nameColKey = src.nameColKey;
            dst.availableColKey = src.availableColKey;
            dst.parametersColKey = src.parametersColKey;
            dst.additionalInformationColKey = src.additionalInformationColKey;
            dst.finOrVinColKey = src.finOrVinColKey;
        }
    }

    public static final class ClassNameHelper {
        /**
         * Table and schema name of the model. It must match the literal used by the column-info
         * constructor and by createExpectedObjectSchemaInfo.
         */
        public static final String INTERNAL_CLASS_NAME = "RealmCommand";
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread context together with proxyState. It is
     * null until then, so no accessor may run before injection.
     */
    private RealmCommandColumnInfo columnInfo;
    /**
     * Carries the owning realm, the bound row, the accept-default-value flag and the excluded
     * field names. Every accessor goes through it.
     */
    private ProxyState<RealmCommand> proxyState;
    /**
     * Lazily created wrapper around the native link list. It is cached so that repeated getter
     * calls return the same RealmList instance.
     */
    private RealmList<RealmCommandParameter> parametersRealmList;
    /**
     * Lazily created wrapper around the native string list, cached in the same way as
     * parametersRealmList.
     */
    private RealmList<java.lang.String> additionalInformationRealmList;

    /**
     * proxyState must already be non-null when this body runs, or the call throws
     * NullPointerException. Each construction in this class first sets the thread's object
     * context, which realm$injectObjectContext copies into the proxy. Marking construction
     * finished switches the setters from their default-value branch to the checked write path.
     */
    com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns early, so the proxy keeps the realm and row it was first bound to.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that the caller set just before construction. Its values
        // are copied into the proxy so the caller can clear the context immediately afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmCommandColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmCommand>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public java.lang.String realmGet$key() {
        // The owning realm is checked for validity before each row read. The same check precedes
        // every write below.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.keyColKey);
    }

    /**
     * Rejects any change to the primary key once the object is constructed. Construction-time
     * calls are ignored because the row already received its key when it was created.
     */
    @Override
    public void realmSet$key(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        // This throws even when value equals the stored key. Giving a command a different key
        // means creating another object.
        throw new io.realm.exceptions.RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    @Override
    public java.lang.Integer realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        // Null cells are mapped to null before the number is read, so the boxed result can be
        // null.
        if (proxyState.getRow$realm().isNull(columnInfo.nameColKey)) {
            return null;
        }
        // Writes through this proxy come from an Integer, so a stored value fits int and the
        // narrowing cast returns it unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(java.lang.Integer value) {
        // During construction, writes go straight to the table with the default flag set (the last
        // true argument), and only when default values are accepted. newProxyInstance and the JSON
        // update path pass false for that flag, so setter calls made while the proxy is being
        // built leave the row untouched.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                // Unboxes value to long for the 64-bit integer column.
                row.getTable().setLong(columnInfo.nameColKey, row.getObjectKey(), (long) value, true);
            }
        } else {
            // Normal path: validity check, then a write to the bound row. A null value clears the
            // cell instead of storing a number.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.nameColKey, (long) value);
            }
        }
    }

    @Override
    public java.lang.Boolean realmGet$available() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.availableColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.availableColKey);
    }

    @Override
    public void realmSet$available(java.lang.Boolean value) {
        // Same construction rule as realmSet$name. A call is dropped unless defaults are accepted,
        // and it then writes through the table with the default flag set.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.availableColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.availableColKey, row.getObjectKey(), value, true);
            }
        } else {
            // After construction, null clears the cell and any other value is unboxed into the
            // boolean column.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.availableColKey);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.availableColKey, value);
            }
        }
    }

    @Override
    public RealmList<RealmCommandParameter> realmGet$parameters() {
        proxyState.getRealm$realm().checkIfValid();
        if (parametersRealmList != null) {
            return parametersRealmList;
        }
        // getModelList returns the link column as an OsList of object keys, which the RealmList
        // resolves to RealmCommandParameter objects.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.parametersColKey);
        parametersRealmList = new RealmList<RealmCommandParameter>(RealmCommandParameter.class, osList, proxyState.getRealm$realm());
        return parametersRealmList;
    }

    @Override
    public void realmSet$parameters(RealmList<RealmCommandParameter> value) {
        if (proxyState.isUnderConstruction()) {
            // Construction calls are dropped when defaults are not accepted, or when the field is
            // excluded. createOrUpdateUsingJsonObject excludes "parameters" whenever its JSON
            // carries that field, so the JSON value wins over any default.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("parameters")) {
                return;
            }
            // An unmanaged list is rebuilt into a new list. Nulls and already managed items are
            // kept as they are, and each unmanaged item is copied into the realm with copyToRealm
            // so that it has a row key to link to.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmCommandParameter> original = value;
                value = new RealmList<RealmCommandParameter>();
                for (RealmCommandParameter item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both the construction branch and the normal call reach this point. Here the native list
        // of the bound row is rewritten.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.parametersColKey);
        // A null value counts as zero elements. Together with the size check, that sends null into
        // the clear-and-append branch.
        int objects = (value == null) ? 0 : value.size();
        // Example: a row with 3 links assigned a 3-element list takes this branch and calls setRow
        // for slots 0 to 2. A 2-element list instead clears the row's list and appends 2 keys.
        if (value != null && objects == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element is checked by checkValidObject before its row key is read through
                // the RealmObjectProxy cast.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing happens before the null test, so assigning null leaves an empty list rather
            // than an absent one.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<java.lang.String> realmGet$additionalInformation() {
        proxyState.getRealm$realm().checkIfValid();
        if (additionalInformationRealmList != null) {
            return additionalInformationRealmList;
        }
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.additionalInformationColKey, RealmFieldType.STRING_LIST);
        additionalInformationRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
        return additionalInformationRealmList;
    }

    @Override
    public void realmSet$additionalInformation(RealmList<java.lang.String> value) {
        // During construction a call is skipped when defaults are not accepted or the field is
        // excluded. The JSON import excludes "additionalInformation" when the JSON provides it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("additionalInformation")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.additionalInformationColKey, RealmFieldType.STRING_LIST);
        // The native list is always cleared and rebuilt. For example, ["a", null, "b"] becomes
        // three entries, and null becomes an empty list.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item : value) {
            // Null elements are kept as null entries, so the list length and positions match the
            // input.
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    @Override
    public java.lang.String realmGet$finOrVin() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.finOrVinColKey);
    }

    @Override
    public void realmSet$finOrVin(java.lang.String value) {
        // During construction the value is written only when defaults are accepted, and then with
        // the default flag set. Afterwards null clears the cell and any other string is stored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.finOrVinColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.finOrVinColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.finOrVinColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.finOrVinColKey, value);
            }
        }
    }

    /**
     * Describes the six persisted properties and zero computed ones. key is the one scalar whose
     * flags differ from the other scalars, and the rest of this class treats it as the primary
     * key. parameters links to the RealmCommandParameter table, and additionalInformation is a
     * string value list.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmCommand", 6, 0);
        builder.addPersistedProperty("key", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("name", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("available", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedLinkProperty("parameters", RealmFieldType.LIST, "RealmCommandParameter");
        builder.addPersistedValueListProperty("additionalInformation", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("finOrVin", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the description built at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info resolved against the given schema. The keys then stay fixed for
     * that schema.
     */
    public static RealmCommandColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmCommandColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal class name from ClassNameHelper, the same name used for the schema and
     * table.
     */
    public static java.lang.String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * With update=true, looks up an existing row by the JSON "key" and binds a proxy to it.
     * Otherwise it creates a new row carrying that key. Then each field the JSON names is written.
     * Fields the JSON omits keep their stored values on an updated row, and whatever the new row
     * received on a created one. Nested parameters are created or updated with the same update
     * flag.
     */
    public static RealmCommand createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update)
        throws JSONException {
        // Capacity two covers the only fields that can be excluded, the two lists.
        final List<String> excludeFields = new ArrayList<String>(2);
        com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RealmCommand.class);
            long pkColumnKey = ((RealmCommandColumnInfo) realm.getSchema().getColumnInfo(RealmCommand.class)).keyColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for an absent name, so in
            // either case the lookup is skipped and obj stays null.
            if (!json.isNull("key")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("key"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The finally block clears the thread context even when construction throws, so a
                // later construction on this thread cannot bind to this row by mistake.
                try {
                    // The false argument turns off default values, so setter calls made while the
                    // proxy is being built do not overwrite the stored row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmCommand.class), false, Collections.<String> emptyList());
                    obj = new com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, or when no row matched. The list fields present in the
        // JSON are excluded so that creation does not fill them before the JSON values are applied
        // below.
        if (obj == null) {
            if (json.has("parameters")) {
                excludeFields.add("parameters");
            }
            if (json.has("additionalInformation")) {
                excludeFields.add("additionalInformation");
            }
            // A missing key is rejected here even with update=true, because the lookup above was
            // skipped and obj stayed null.
            if (!json.has("key")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
            if (json.isNull("key")) {
                // A JSON null key creates a row whose primary key is null.
                obj = (io.realm.com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxy) realm.createObjectInternal(RealmCommand.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxy) realm.createObjectInternal(RealmCommand.class, json.getString("key"), true, excludeFields);
            }
        }

        final com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface objProxy = (com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface) obj;
        // A field is written only when its name is present. An explicit JSON null stores null, and
        // the value is otherwise written through the proxy setter.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((int) json.getInt("name"));
            }
        }
        if (json.has("available")) {
            if (json.isNull("available")) {
                objProxy.realmSet$available(null);
            } else {
                objProxy.realmSet$available((boolean) json.getBoolean("available"));
            }
        }
        if (json.has("parameters")) {
            if (json.isNull("parameters")) {
                objProxy.realmSet$parameters(null);
            } else {
                // A non-null array replaces the list: it is cleared first, then each element is
                // created or updated by the parameter proxy and appended in array order. An empty
                // array leaves the list empty.
                objProxy.realmGet$parameters().clear();
                JSONArray array = json.getJSONArray("parameters");
                for (int i = 0; i < array.length(); i++) {
                    RealmCommandParameter item = com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$parameters().add(item);
                }
            }
        }
        // The string list is handed to a shared helper together with the JSON and the field name,
        // instead of being parsed inline like parameters.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$additionalInformation(), json, "additionalInformation");
        if (json.has("finOrVin")) {
            if (json.isNull("finOrVin")) {
                objProxy.realmSet$finOrVin(null);
            } else {
                objProxy.realmSet$finOrVin((java.lang.String) json.getString("finOrVin"));
            }
        }
        // obj is either the proxy bound to the matched row or the newly created one.
        return obj;
    }

    @SuppressWarnings("cast")
    public static RealmCommand createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a proxy, so the setters below act on the instance rather
        // than on a table row.
        final RealmCommand obj = new RealmCommand();
        final com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface objProxy = (com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                // A JSON null must be consumed with skipValue before reading on, because the
                // reader is positioned on that token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$key((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$key(null);
                }
                // Set for a null key as well, so an explicit null key passes the presence check.
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("available")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$available((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$available(null);
                }
            } else if (name.equals("parameters")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$parameters(null);
                } else {
                    // A fresh list is assigned before the array is read, so a JSON [] yields an
                    // empty list rather than null.
                    objProxy.realmSet$parameters(new RealmList<RealmCommandParameter>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmCommandParameter item = com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$parameters().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("additionalInformation")) {
                // The helper reads the whole value at the reader's position and returns a
                // RealmList of strings that replaces the field.
                objProxy.realmSet$additionalInformation(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("finOrVin")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$finOrVin((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$finOrVin(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects and arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The object has been fully consumed before this throws, so the reader is left past it.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        // Copies the parsed object and its list contents into the realm and returns the managed
        // result.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to row with defaults turned off and no excluded fields, then clears the
     * thread context. copy() uses it right after creating a row.
     */
    private static com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmCommand.class), false, Collections.<String>emptyList());
        com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxy obj = new com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Brings object into realm. An object already managed by a realm at the same path, and not
     * frozen, is returned as it is. An object managed on another thread is rejected. Otherwise,
     * when update is true and a row with the same key exists, it is overwritten through update();
     * if not, a new row is created through copy().
     */
    public static RealmCommand copyOrUpdate(Realm realm, RealmCommandColumnInfo columnInfo,
        RealmCommand object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // Frozen objects skip this shortcut and are always copied, even when they come from
            // the same file.
            if (!RealmObject.isFrozen(object) && cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path comparison, so a same-file object managed
                // by another thread is still rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already produced in this call tree. A hit
        // returns that proxy, which also stops cycles between linked objects.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmCommand) cachedRealmObject;
        }

        RealmCommand realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmCommand.class);
            long pkColumnKey = columnInfo.keyColKey;
            String value = ((com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface) object).realmGet$key();
            long rowIndex = table.findFirstString(pkColumnKey, value);
            if (rowIndex == Table.NO_MATCH) {
                // With no matching row the object is created instead, but update is still passed
                // on so that nested parameters can update existing rows.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxy();
                    // The proxy is cached before update() runs, so nested objects that link back
                    // to this command resolve to it instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a matching row was found.
        // realmObject is non-null in that case.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged or foreign object and returns a proxy for it. Scalars
     * and the string list go into the builder first. The row is then created, bound and cached,
     * and only after that are parameter links resolved, so cyclic references find the new row in
     * the cache.
     */
    public static RealmCommand copy(Realm realm, RealmCommandColumnInfo columnInfo,
        RealmCommand newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmCommand) cachedRealmObject;
        }

        com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface realmObjectSource = (com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface) newObject;

        Table table = realm.getTable(RealmCommand.class);
        // The import flags are passed to the builder, which applies them to the columns it writes.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.keyColKey, realmObjectSource.realmGet$key());
        builder.addInteger(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addBoolean(columnInfo.availableColKey, realmObjectSource.realmGet$available());
        builder.addStringList(columnInfo.additionalInformationColKey, realmObjectSource.realmGet$additionalInformation());
        builder.addString(columnInfo.finOrVinColKey, realmObjectSource.realmGet$finOrVin());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmCommandParameter> parametersList = realmObjectSource.realmGet$parameters();
        // A null parameters list leaves the new row's list empty.
        if (parametersList != null) {
            RealmList<RealmCommandParameter> parametersRealmList = realmObjectCopy.realmGet$parameters();
            parametersRealmList.clear();
            for (int i = 0; i < parametersList.size(); i++) {
                RealmCommandParameter parametersItem = parametersList.get(i);
                // A cache hit reuses a row produced earlier in this call tree. For example, the
                // same parameter listed twice yields one row linked twice.
                RealmCommandParameter cacheparameters = (RealmCommandParameter) cache.get(parametersItem);
                if (cacheparameters != null) {
                    parametersRealmList.add((RealmCommandParameter) cacheparameters);
                } else {
                    parametersRealmList.add(com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxy.copyOrUpdate(realm, (com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxy.RealmCommandParameterColumnInfo) realm.getSchema().getColumnInfo(RealmCommandParameter.class), parametersItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object into the table through native calls, without creating proxies, and returns the
     * row key. A managed object from the same realm path returns its own key and writes nothing.
     * The primary key must not already exist. Only non-null scalars are written, so null fields
     * keep whatever the new row holds.
     */
    public static long insert(Realm realm, RealmCommand object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(RealmCommand.class);
        long tableNativePtr = table.getNativePtr();
        RealmCommandColumnInfo columnInfo = (RealmCommandColumnInfo) realm.getSchema().getColumnInfo(RealmCommand.class);
        long pkColumnKey = columnInfo.keyColKey;
        com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface realmObjectSource = (com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface) object;
        String primaryKeyValue = realmObjectSource.realmGet$key();
        long rowIndex = Table.NO_MATCH;
        // A null key skips the search, and createRowWithPrimaryKey receives null as the key value.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing row with the same key goes to throwDuplicatePrimaryKeyException instead
            // of being overwritten. That separates insert from insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the lists are written, so a parameter that links back to this
        // command finds it instead of inserting it again.
        cache.put(object, rowIndex);
        Integer nameRealmValue = realmObjectSource.realmGet$name();
        if (nameRealmValue != null) {
            // The final false writes a regular value rather than a default one.
            Table.nativeSetLong(tableNativePtr, columnInfo.nameColKey, rowIndex, nameRealmValue, false);
        }
        Boolean availableRealmValue = realmObjectSource.realmGet$available();
        if (availableRealmValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.availableColKey, rowIndex, availableRealmValue, false);
        }

        RealmList<RealmCommandParameter> parametersList = realmObjectSource.realmGet$parameters();
        if (parametersList != null) {
            // Links are appended to the new row's list. Each parameter's row key comes from the
            // cache, or from inserting it through the parameter proxy, which adds it to the same
            // cache.
            OsList parametersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.parametersColKey);
            for (RealmCommandParameter parametersItem : parametersList) {
                Long cacheItemIndexparameters = cache.get(parametersItem);
                if (cacheItemIndexparameters == null) {
                    cacheItemIndexparameters = com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxy.insert(realm, parametersItem, cache);
                }
                parametersOsList.addRow(cacheItemIndexparameters);
            }
        }

        // Each string is appended in order, and a null item becomes a null entry.
        RealmList<java.lang.String> additionalInformationList = realmObjectSource.realmGet$additionalInformation();
        if (additionalInformationList != null) {
            OsList additionalInformationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.additionalInformationColKey);
            for (java.lang.String additionalInformationItem : additionalInformationList) {
                if (additionalInformationItem == null) {
                    additionalInformationOsList.addNull();
                } else {
                    additionalInformationOsList.addString(additionalInformationItem);
                }
            }
        }

        java.lang.String finOrVinRealmValue = realmObjectSource.realmGet$finOrVin();
        if (finOrVinRealmValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.finOrVinColKey, rowIndex, finOrVinRealmValue, false);
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are looked up once for all
     * objects. An object already in the cache is skipped, so one object appearing twice in the
     * iterator is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmCommand.class);
        long tableNativePtr = table.getNativePtr();
        RealmCommandColumnInfo columnInfo = (RealmCommandColumnInfo) realm.getSchema().getColumnInfo(RealmCommand.class);
        long pkColumnKey = columnInfo.keyColKey;
        RealmCommand object = null;
        while (objects.hasNext()) {
            object = (RealmCommand) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (!RealmObject.isFrozen(object) && cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                        final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                        if (otherRealm.getPath().equals(realm.getPath())) {
                            // A managed object from the same realm path is recorded with its
                            // existing row key and nothing is written for it.
                            cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface realmObjectSource = (com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface) object;
                String primaryKeyValue = realmObjectSource.realmGet$key();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Integer nameRealmValue = realmObjectSource.realmGet$name();
                if (nameRealmValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.nameColKey, rowIndex, nameRealmValue, false);
                }
                Boolean availableRealmValue = realmObjectSource.realmGet$available();
                if (availableRealmValue != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.availableColKey, rowIndex, availableRealmValue, false);
                }

                RealmList<RealmCommandParameter> parametersList = realmObjectSource.realmGet$parameters();
                if (parametersList != null) {
                    OsList parametersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.parametersColKey);
                    for (RealmCommandParameter parametersItem : parametersList) {
                        Long cacheItemIndexparameters = cache.get(parametersItem);
                        if (cacheItemIndexparameters == null) {
                            cacheItemIndexparameters = com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxy.insert(realm, parametersItem, cache);
                        }
                        parametersOsList.addRow(cacheItemIndexparameters);
                    }
                }

                RealmList<java.lang.String> additionalInformationList = realmObjectSource.realmGet$additionalInformation();
                if (additionalInformationList != null) {
                    OsList additionalInformationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.additionalInformationColKey);
                    for (java.lang.String additionalInformationItem : additionalInformationList) {
                        if (additionalInformationItem == null) {
                            additionalInformationOsList.addNull();
                        } else {
                            additionalInformationOsList.addString(additionalInformationItem);
                        }
                    }
                }

                java.lang.String finOrVinRealmValue = realmObjectSource.realmGet$finOrVin();
                if (finOrVinRealmValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.finOrVinColKey, rowIndex, finOrVinRealmValue, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused and every field is overwritten. Null
     * scalars are written as nulls, and both lists are replaced, so the stored row ends up
     * matching object exactly. Nested parameters go through the parameter proxy's insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, RealmCommand object,
        Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(RealmCommand.class);
        long tableNativePtr = table.getNativePtr();
        RealmCommandColumnInfo columnInfo = (RealmCommandColumnInfo) realm.getSchema().getColumnInfo(RealmCommand.class);
        long pkColumnKey = columnInfo.keyColKey;
        com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface realmObjectSource = (com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface) object;
        String primaryKeyValue = realmObjectSource.realmGet$key();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row. A found row is reused instead of raising the duplicate
        // key error used by insert.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Integer nameRealmValue = realmObjectSource.realmGet$name();
        if (nameRealmValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.nameColKey, rowIndex, nameRealmValue, false);
        } else {
            // Unlike insert, a null value clears the stored value, so stale data from an earlier
            // write does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        Boolean availableRealmValue = realmObjectSource.realmGet$available();
        if (availableRealmValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.availableColKey, rowIndex, availableRealmValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.availableColKey, rowIndex, false);
        }

        OsList parametersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.parametersColKey);
        RealmList<RealmCommandParameter> parametersList = realmObjectSource.realmGet$parameters();
        // Example: a stored list of 2 links and a new list of 2 parameters take this branch and
        // call setRow for slots 0 and 1. A new list of 3 clears the stored list and appends 3
        // keys.
        if (parametersList != null && parametersList.size() == parametersOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = parametersList.size();
            for (int i = 0; i < objects; i++) {
                RealmCommandParameter parametersItem = parametersList.get(i);
                Long cacheItemIndexparameters = cache.get(parametersItem);
                if (cacheItemIndexparameters == null) {
                    cacheItemIndexparameters = com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxy.insertOrUpdate(realm, parametersItem, cache);
                }
                parametersOsList.setRow(i, cacheItemIndexparameters);
            }
        } else {
            // Reached for a null list as well, which leaves the stored list empty.
            parametersOsList.removeAll();
            if (parametersList != null) {
                for (RealmCommandParameter parametersItem : parametersList) {
                    Long cacheItemIndexparameters = cache.get(parametersItem);
                    if (cacheItemIndexparameters == null) {
                        cacheItemIndexparameters = com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxy.insertOrUpdate(realm, parametersItem, cache);
                    }
                    parametersOsList.addRow(cacheItemIndexparameters);
                }
            }
        }

        OsList additionalInformationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.additionalInformationColKey);
        // The string list is always cleared before refilling, so null or an empty input leaves it
        // empty.
        additionalInformationOsList.removeAll();
        RealmList<java.lang.String> additionalInformationList = realmObjectSource.realmGet$additionalInformation();
        if (additionalInformationList != null) {
            for (java.lang.String additionalInformationItem : additionalInformationList) {
                if (additionalInformationItem == null) {
                    additionalInformationOsList.addNull();
                } else {
                    additionalInformationOsList.addString(additionalInformationItem);
                }
            }
        }

        java.lang.String finOrVinRealmValue = realmObjectSource.realmGet$finOrVin();
        if (finOrVinRealmValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.finOrVinColKey, rowIndex, finOrVinRealmValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.finOrVinColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. The table and column lookups run once, and each object not yet
     * in the cache is written with the same overwrite rules as the single-object method.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmCommand.class);
        long tableNativePtr = table.getNativePtr();
        RealmCommandColumnInfo columnInfo = (RealmCommandColumnInfo) realm.getSchema().getColumnInfo(RealmCommand.class);
        long pkColumnKey = columnInfo.keyColKey;
        RealmCommand object = null;
        while (objects.hasNext()) {
            object = (RealmCommand) objects.next();
            // An object already in the cache, including one inserted as a nested parameter of an
            // earlier command, is skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (!RealmObject.isFrozen(object) && cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                        final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                        if (otherRealm.getPath().equals(realm.getPath())) {
                            cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface realmObjectSource = (com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface) object;
                String primaryKeyValue = realmObjectSource.realmGet$key();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Integer nameRealmValue = realmObjectSource.realmGet$name();
                if (nameRealmValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.nameColKey, rowIndex, nameRealmValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }
                Boolean availableRealmValue = realmObjectSource.realmGet$available();
                if (availableRealmValue != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.availableColKey, rowIndex, availableRealmValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.availableColKey, rowIndex, false);
                }

                OsList parametersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.parametersColKey);
                RealmList<RealmCommandParameter> parametersList = realmObjectSource.realmGet$parameters();
                if (parametersList != null && parametersList.size() == parametersOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = parametersList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        RealmCommandParameter parametersItem = parametersList.get(i);
                        Long cacheItemIndexparameters = cache.get(parametersItem);
                        if (cacheItemIndexparameters == null) {
                            cacheItemIndexparameters = com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxy.insertOrUpdate(realm, parametersItem, cache);
                        }
                        parametersOsList.setRow(i, cacheItemIndexparameters);
                    }
                } else {
                    parametersOsList.removeAll();
                    if (parametersList != null) {
                        for (RealmCommandParameter parametersItem : parametersList) {
                            Long cacheItemIndexparameters = cache.get(parametersItem);
                            if (cacheItemIndexparameters == null) {
                                cacheItemIndexparameters = com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxy.insertOrUpdate(realm, parametersItem, cache);
                            }
                            parametersOsList.addRow(cacheItemIndexparameters);
                        }
                    }
                }

                OsList additionalInformationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.additionalInformationColKey);
                additionalInformationOsList.removeAll();
                RealmList<java.lang.String> additionalInformationList = realmObjectSource.realmGet$additionalInformation();
                if (additionalInformationList != null) {
                    for (java.lang.String additionalInformationItem : additionalInformationList) {
                        if (additionalInformationItem == null) {
                            additionalInformationOsList.addNull();
                        } else {
                            additionalInformationOsList.addString(additionalInformationItem);
                        }
                    }
                }

                java.lang.String finOrVinRealmValue = realmObjectSource.realmGet$finOrVin();
                if (finOrVinRealmValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.finOrVinColKey, rowIndex, finOrVinRealmValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.finOrVinColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed command, following links only to maxDepth. The cache
     * maps each managed object to its copy and the shallowest depth it was met at. A command
     * reached again deeper reuses that copy, and one reached shallower is refilled so its deeper
     * links appear.
     */
    public static RealmCommand createDetachedCopy(RealmCommand realmObject, int currentDepth,
        int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null source. The caller then stores null in that
        // list slot.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmCommand unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmCommand();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmCommand) cachedObject.object;
            }
            unmanagedObject = (RealmCommand) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface unmanagedCopy = (com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface) unmanagedObject;
        com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface realmSource = (com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$available(realmSource.realmGet$available());

        // Deep copy of parameters
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$parameters(null);
        } else {
            RealmList<RealmCommandParameter> managedparametersList = realmSource.realmGet$parameters();
            RealmList<RealmCommandParameter> unmanagedparametersList = new RealmList<RealmCommandParameter>();
            // The new list is assigned before it is filled, and items are added to it in place.
            unmanagedCopy.realmSet$parameters(unmanagedparametersList);
            int nextDepth = currentDepth + 1;
            int size = managedparametersList.size();
            for (int i = 0; i < size; i++) {
                RealmCommandParameter item = com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxy.createDetachedCopy(managedparametersList.get(i), nextDepth, maxDepth, cache);
                unmanagedparametersList.add(item);
            }
        }

        // The string list is copied at every depth, because it holds values rather than links.
        unmanagedCopy.realmSet$additionalInformation(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$additionalInformation().addAll(realmSource.realmGet$additionalInformation());
        unmanagedCopy.realmSet$finOrVin(realmSource.realmGet$finOrVin());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed row bound to realmObject with every field of newObject,
     * nulls included, and returns realmObject. Nested parameters are resolved from the cache or
     * through copyOrUpdate with update set to true.
     */
    static RealmCommand update(Realm realm, RealmCommandColumnInfo columnInfo,
        RealmCommand realmObject, RealmCommand newObject,
        Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface realmObjectTarget = (com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface) realmObject;
        com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface realmObjectSource = (com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmCommand.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.keyColKey, realmObjectSource.realmGet$key());
        builder.addInteger(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addBoolean(columnInfo.availableColKey, realmObjectSource.realmGet$available());

        RealmList<RealmCommandParameter> parametersList = realmObjectSource.realmGet$parameters();
        if (parametersList != null) {
            RealmList<RealmCommandParameter> parametersManagedCopy = new RealmList<RealmCommandParameter>();
            for (int i = 0; i < parametersList.size(); i++) {
                RealmCommandParameter parametersItem = parametersList.get(i);
                RealmCommandParameter cacheparameters = (RealmCommandParameter) cache.get(parametersItem);
                if (cacheparameters != null) {
                    parametersManagedCopy.add((RealmCommandParameter) cacheparameters);
                } else {
                    parametersManagedCopy.add(com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxy.copyOrUpdate(realm, (com_ixtatia_mbcarkit_persistance_model_RealmCommandParameterRealmProxy.RealmCommandParameterColumnInfo) realm.getSchema().getColumnInfo(RealmCommandParameter.class), parametersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.parametersColKey, parametersManagedCopy);
        } else {
            // A null source list is written as an empty list, so the row's existing links are
            // removed rather than kept.
            builder.addObjectList(columnInfo.parametersColKey, new RealmList<RealmCommandParameter>());
        }
        builder.addStringList(columnInfo.additionalInformationColKey, realmObjectSource.realmGet$additionalInformation());
        builder.addString(columnInfo.finOrVinColKey, realmObjectSource.realmGet$finOrVin());

        // All collected values are applied to the existing row in one step. Fields not added to
        // the builder are not touched.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public java.lang.String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmCommand = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{available:");
        stringBuilder.append(realmGet$available() != null ? realmGet$available() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parameters:");
        stringBuilder.append("RealmList<RealmCommandParameter>[").append(realmGet$parameters().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{additionalInformation:");
        stringBuilder.append("RealmList<String>[").append(realmGet$additionalInformation().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finOrVin:");
        stringBuilder.append(realmGet$finOrVin() != null ? realmGet$finOrVin() : "null");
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
        // Folds the 64-bit key into an int by XOR of its high and low halves. For example, key 5
        // adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxy aRealmCommand = (com_ixtatia_mbcarkit_persistance_model_RealmCommandRealmProxy)o;

        final BaseRealm otherRealm = aRealmCommand.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Because the version must match, a live proxy and a frozen snapshot of the same row, or
        // two snapshots from different versions, are not equal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmCommand.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last test: the row key identifies the object within the table that has already been
        // matched.
        if (proxyState.getRow$realm().getObjectKey() != aRealmCommand.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
