/*
 * Stand-in for Realm's Java library: a row of Realm's native core read without checks. The core
 * does not load on the JVM; only the generated proxies name this type.
 */
package io.realm.internal;

public abstract class UncheckedRow implements Row {
}
