package com.ixtatia.ris.enterprise.core;

/**
 * Bindable property ids of this module's layouts; _all (0) stands for every property at once.
 */
public class BR {
  public static final int _all = 0;
  public static final int viewModel = 17;
}
