/*
 * Stand-in for Realm's Java library: options of copyToRealm that the generated proxies pass on.
 */
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
