/*
 * Declares an empty public class holding no fields, methods or state.
 */
package com.ixtatia.mycar;

public class DataBindingInfo {}
