/*
 * Stand-in for Realm's Java library: an object was added whose primary key is already stored.
 */
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
