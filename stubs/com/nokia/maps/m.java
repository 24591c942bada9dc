// Stand-in for the HERE map SDK's engine internals (not served by a registry): turns a public API object into the
// engine object that does its work.
package com.nokia.maps;

public interface m<A, B> {
    B a(A publicObject);
}
