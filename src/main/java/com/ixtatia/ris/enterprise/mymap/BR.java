package com.ixtatia.ris.enterprise.mymap;

/**
 * This class contains all the bindings identifiers in reference to a base package.
 *
 * <p>
 * Identifiers are each associated with a String named by the field name.
 * </p>
 */
public class BR {
  /**
   * Ids are int keys for bindable property names; _all = 0 is the id that notifies every property
   * at once. viewModel and viewmodel are separate entries because the names differ in case.
   */
  public static final int _all = 0;
  public static final int address = 1;
  public static final int bottomDivider = 2;
  public static final int checkState = 3;
  public static final int checked = 4;
  public static final int config = 5;
  public static final int enabled = 6;
  public static final int icon = 7;
  public static final int isSuccessful = 8;
  public static final int item = 9;
  public static final int Item = 9001;
  public static final int model = 10;
  public static final int preSelectedId = 11;
  public static final int sortBy = 12;
  public static final int stringProvider = 13;
  public static final int stringRes = 14;
  public static final int title = 15;
  public static final int topShadow = 16;
  public static final int viewModel = 17;
  public static final int viewmodel = 18;
}
