/*
 * Stand-in for Realm's Java library: a query over the objects of one model class in a Realm's
 * in-memory store. Conditions are joined with "and"; numbers compare by value.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, stored -> Objects.equals(stored, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, stored -> Objects.equals(stored, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equalNumber(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equalNumber(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return equalNumber(fieldName, value);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return where(fieldName, stored -> stored != null && compare((Number) stored, value) >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) {
        return where(fieldName, stored -> stored != null && compare((Number) stored, value) >= 0);
    }

    /**
     * Realm's findAll gives live results that follow later writes. This collects the matches once,
     * at the call, so an object written afterwards is not added, and one that stops matching is
     * not removed.
     */
    public RealmResults<E> findAll() {
        realm.checkIfValid();
        List<E> found = new ArrayList<>();
        for (E object : realm.store.all(clazz)) {
            if (conditions.stream().allMatch(condition -> condition.test(object))) {
                found.add(object);
            }
        }
        return new RealmResults<>(realm, found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    private RealmQuery<E> equalNumber(String fieldName, Number value) {
        return where(fieldName, stored -> stored == null || value == null ? stored == value : compare((Number) stored, value) == 0);
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        Field field = RealmStore.field(clazz, fieldName);
        conditions.add(object -> test.test(RealmStore.get(field, object)));
        return this;
    }

    private static int compare(Number stored, Number value) {
        if (stored instanceof Double || stored instanceof Float || value instanceof Double || value instanceof Float) {
            return Double.compare(stored.doubleValue(), value.doubleValue());
        }
        return Long.compare(stored.longValue(), value.longValue());
    }
}
