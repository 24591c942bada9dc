/*
 * Stand-in for Realm's Java library: what every generated proxy implements. The in-memory Realm of
 * this stand-in stores the model objects themselves, so no proxy is created at run time.
 */
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();

    ProxyState realmGet$proxyState();

    /**
     * An object copied out of a Realm, with the depth at which it was copied.
     */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
