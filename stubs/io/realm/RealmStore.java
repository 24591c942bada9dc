/*
 * Stand-in for Realm's Java library: what a Realm file holds, kept in memory for the life of the
 * process, one store per configuration name. The stored objects are instances of the model
 * classes themselves: copying into a Realm makes a new instance that the store holds (the managed
 * object), copying out makes a detached one. Fields are found by reflection, as Realm's annotation
 * processor finds them: every field but static, transient and @Ignore ones.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    final ReentrantLock writeLock = new ReentrantLock();
    private final long schemaVersion;
    private final Map<Class<?>, List<RealmObject>> objects = new HashMap<>();

    private RealmStore(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    /**
     * A Realm opened with another schema version needs a migration; none is offered, so the
     * configuration must allow the stored objects to be wiped.
     */
    static synchronized RealmStore open(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.getPath());
        if (store != null && store.schemaVersion != configuration.getSchemaVersion()) {
            if (!configuration.shouldDeleteRealmIfMigrationNeeded()) {
                throw new RealmException("Migration is required: '" + configuration.getPath() + "' has schema version "
                        + store.schemaVersion + ", not " + configuration.getSchemaVersion() + ".");
            }
            store = null;
        }
        if (store == null) {
            store = new RealmStore(configuration.getSchemaVersion());
            STORES.put(configuration.getPath(), store);
        }
        return store;
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmModel> List<E> all(Class<E> clazz) {
        return new ArrayList<>((List<E>) (List<?>) objects.getOrDefault(clazz, new ArrayList<>()));
    }

    synchronized <E extends RealmModel> E create(Class<E> clazz) {
        checkInTransaction();
        if (primaryKey(clazz) != null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has a primary key: copy an object with its key into the Realm instead.");
        }
        E object = newInstance(clazz);
        add((RealmObject) object);
        return object;
    }

    /**
     * Stores a copy of the object and of the objects it links to, and returns the stored copy. An
     * object already in this store is returned as it is. A stored object with the same primary
     * key is updated in place when update is set; otherwise the key is refused.
     */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmModel> E copyIn(E object, boolean update, Map<Object, Object> copied) {
        checkInTransaction();
        RealmObject source = (RealmObject) object;
        if (source.store == this && !source.deleted) {
            return object;
        }
        Object done = copied.get(source);
        if (done != null) {
            return (E) done;
        }
        Field key = primaryKey(source.getClass());
        RealmObject target = key == null ? null : find(source.getClass(), key, get(key, source));
        if (target != null && !update) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + get(key, source) + " .");
        }
        boolean added = target == null;
        if (added) {
            target = newInstance(source.getClass());
        }
        copied.put(source, target);
        for (Field field : fields(source.getClass())) {
            set(field, target, storedValue(get(field, source), update, copied));
        }
        if (added) {
            add(target);
        }
        return (E) target;
    }

    private Object storedValue(Object value, boolean update, Map<Object, Object> copied) {
        if (value instanceof RealmObject) {
            return copyIn((RealmObject) value, update, copied);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(storedValue(element, update, copied));
            }
            list.managed = true;
            return list;
        }
        return plainCopy(value);
    }

    /**
     * An unmanaged copy of a stored object and of all it links to.
     */
    static Object detached(Object value, Map<Object, Object> copied) {
        if (value instanceof RealmObject) {
            Object done = copied.get(value);
            if (done != null) {
                return done;
            }
            RealmObject copy = (RealmObject) newInstance(value.getClass());
            copied.put(value, copy);
            for (Field field : fields(value.getClass())) {
                set(field, copy, detached(get(field, value), copied));
            }
            return copy;
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(detached(element, copied));
            }
            return list;
        }
        return plainCopy(value);
    }

    static Map<Object, Object> newCopyCache() {
        return new IdentityHashMap<>();
    }

    private static Object plainCopy(Object value) {
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    synchronized void delete(RealmObject object) {
        checkInTransaction();
        List<RealmObject> stored = objects.get(object.getClass());
        // Deleting an object this store no longer holds, such as one already deleted, returns
        // quietly here. Realm instead throws an IllegalStateException when an object that is no
        // longer valid is deleted.
        if (stored == null || !stored.removeIf(o -> o == object)) {
            return;
        }
        object.deleted = true;
        // Links to a deleted object are cleared, and it leaves the lists that held it.
        for (List<RealmObject> list : objects.values()) {
            for (RealmObject other : list) {
                for (Field field : fields(other.getClass())) {
                    Object value = get(field, other);
                    if (value == object) {
                        set(field, other, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(element -> element == object);
                    }
                }
            }
        }
    }

    synchronized void deleteAll(Class<?> clazz) {
        checkInTransaction();
        for (RealmObject object : new ArrayList<>(objects.getOrDefault(clazz, new ArrayList<>()))) {
            delete(object);
        }
    }

    private void add(RealmObject object) {
        object.store = this;
        objects.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
    }

    private RealmObject find(Class<?> clazz, Field key, Object value) {
        for (RealmObject object : objects.getOrDefault(clazz, new ArrayList<>())) {
            if (Objects.equals(get(key, object), value)) {
                return object;
            }
        }
        return null;
    }

    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read '" + field.getName() + "': " + e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write '" + field.getName() + "': " + e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> clazz) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an object of " + clazz.getName() + ": it needs a constructor without arguments.");
        }
    }
}
