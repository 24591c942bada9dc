package com.ixtatia.mbappfamily;

/**
 * The data-binding variable ids of this module's layouts; the values are those the module's
 * DataBinderMapperImpl names.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int model = 2;

  public static final int viewModel = 3;
}
