/*
 * Stand-in for Realm's Java library: the base of the stored model classes. An object is managed
 * while the in-memory store of a Realm holds it; its fields are then the stored values themselves.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** The store that holds this object, or null while it is unmanaged. */
    RealmStore store;
    /** Set once the object is deleted from its store. */
    boolean deleted;

    public final boolean isManaged() {
        return store != null;
    }

    public final boolean isValid() {
        return !deleted;
    }

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(this);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObject && ((RealmObject) object).isManaged();
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return object instanceof RealmObject ? ((RealmObject) object).isValid() : object != null;
    }

    /**
     * The in-memory store keeps one live version of each object, so no object is frozen.
     */
    public static <E extends RealmModel> boolean isFrozen(E object) {
        return false;
    }
}
