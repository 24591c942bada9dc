/*
 * Stand-in for Realm's Java library: the marker of every class that a Realm stores.
 */
package io.realm;

public interface RealmModel {
}
