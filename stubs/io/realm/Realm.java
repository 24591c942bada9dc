/*
 * Stand-in for Realm's Java library (io.realm:realm-android-library). Realm's native core does not
 * load on the JVM, so this Realm keeps its objects in memory: each configuration name has one
 * store for the life of the process, and every instance opened with it sees the same objects.
 */
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {
    private static RealmConfiguration defaultConfiguration;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    /**
     * The first call keeps the application context and makes the default configuration.
     */
    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            Context application = context.getApplicationContext();
            applicationContext = application != null ? application : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Runs the transaction in a write transaction of this instance. If it throws, the transaction
     * ends and the exception goes on; what it wrote before stays (Realm would roll it back).
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    /**
     * Realm runs it on a background thread and the caller learns nothing of its end; here it runs
     * at once on the calling thread.
     */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        checkInSchema(clazz);
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        checkInSchema(clazz);
        return store.create(clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copyIn(object, false, RealmStore.newCopyCache());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyIn(object, true, RealmStore.newCopyCache());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyIn(objects, true);
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        copyIn(objects, true);
    }

    private <E extends RealmModel> List<E> copyIn(Iterable<E> objects, boolean update) {
        Map<Object, Object> copied = RealmStore.newCopyCache();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyIn(object, update, copied));
        }
        return stored;
    }

    private <E extends RealmModel> E copyIn(E object, boolean update, Map<Object, Object> copied) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkInSchema(object.getClass());
        return store.copyIn(object, update, copied);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copyFromRealm(realmObject, RealmStore.newCopyCache());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        Map<Object, Object> copied = RealmStore.newCopyCache();
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add(copyFromRealm(object, copied));
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copyFromRealm(E realmObject, Map<Object, Object> copied) {
        checkIfValid();
        if (!RealmObject.isManaged(realmObject) || !RealmObject.isValid(realmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return (E) RealmStore.detached(realmObject, copied);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        checkInSchema(clazz);
        store.deleteAll(clazz);
    }

    private void checkInSchema(Class<?> clazz) {
        if (!configuration.hasModelClass(clazz)) {
            throw new RealmException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
        }
    }

    /**
     * Column keys, tables and rows belong to Realm's native core, which is not loaded here: only
     * the generated proxies ask for them.
     */
    @Override
    public RealmSchema getSchema() {
        throw new UnsupportedOperationException("Realm's native core is not loaded: this Realm has no columns");
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("Realm's native core is not loaded: this Realm has no tables");
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("Realm's native core is not loaded: this Realm has no rows");
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue,
            List<String> excludeFields) {
        throw new UnsupportedOperationException("Realm's native core is not loaded: this Realm has no rows");
    }
}
