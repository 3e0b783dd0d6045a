/*
 * Integer binding-variable ids that the mapper turns back into names.
 */
package com.calsatro.purchase;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;
}
