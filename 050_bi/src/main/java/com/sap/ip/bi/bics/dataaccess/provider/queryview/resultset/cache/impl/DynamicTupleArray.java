/*
 * String dynamic array that also records positions marked invalid; markInvalid keeps duplicates
 * and does not check bounds, and isValid scans the whole list, so any position never marked counts
 * as valid.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.cache.impl;

import java.util.ArrayList;
import java.util.List;

public class DynamicTupleArray extends DynamicObjectArray<String>
{
  private final List<Integer> invalidEntries;

  public DynamicTupleArray(String name) {
    super(name);
    this.invalidEntries = new ArrayList<Integer>();
  }

  public void markInvalid(int pos) {
    invalidEntries.add(pos);
  }

  public boolean isValid(int pos) {
    for (Integer i : invalidEntries) {
      if (pos == i) {
        return false;
      }
    }

    return true;
  }
}
