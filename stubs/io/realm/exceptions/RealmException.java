/*
 * Stand-in for Realm's Java library: the general error of a Realm operation.
 */
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
