/*
 * Maps ten variable names to fixed int constants: _all is 0 and the other nine run from 1 to 9 in
 * alphabetical order of name.
 */
package com.talraren.p406;

public class BR {
  public static final int _all = 0;

  public static final int appType = 1;

  public static final int cardListener = 2;

  public static final int enablingActivatorListener = 3;

  public static final int fileName = 4;

  public static final int id = 5;

  public static final int model = 6;

  public static final int registerProductListener = 7;

  public static final int sendProductDataListener = 8;

  public static final int viewModel = 9;
}
