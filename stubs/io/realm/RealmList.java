/*
 * Stand-in for Realm's Java library: a list field of a model class. It is a plain list; the copy
 * that a Realm stores is managed.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    /** Set on the lists that the in-memory store holds. */
    boolean managed;

    public RealmList() {
    }

    /**
     * A list held by Realm's native core, which is not loaded here: only the generated proxies ask
     * for one.
     */
    RealmList(Class<E> clazz, OsList osList, BaseRealm baseRealm) {
        throw new UnsupportedOperationException("Realm's native core is not loaded: lists live in memory here");
    }

    public boolean isManaged() {
        return managed;
    }
}
