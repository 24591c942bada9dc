/*
 * Ids of the data-binding variables that setVariable takes, such as a fragment's modelId or an
 * attachment item's getModelId.
 */
package com.ixtatia.mbreachmekit;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int viewModel = 2;
}
