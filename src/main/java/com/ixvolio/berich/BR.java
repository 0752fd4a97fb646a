package com.ixvolio.berich;

/**
 * Ids of the bindable properties. No layout declares a variable, so there is only _all, the id a
 * change notification carries when every property changed.
 */
public class BR {
  public static final int _all = 0;
}
