package com.ixtatia.mbmobilesdk;

/**
 * This module has no bound layouts either: it answers as the ingress kit's mapper does.
 */
public class DataBinderMapperImpl extends com.ixtatia.mbingresskit.DataBinderMapperImpl {
}
