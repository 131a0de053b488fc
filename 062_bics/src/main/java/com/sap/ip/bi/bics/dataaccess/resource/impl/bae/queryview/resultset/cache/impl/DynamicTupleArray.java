package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.impl;

import java.util.ArrayList;
import java.util.List;

public class DynamicTupleArray extends DynamicObjectArray<String> {
  private final List<Integer> invalidEntries = new ArrayList<Integer>();

  public DynamicTupleArray(String name) {
    super(name);
  }

  /**
   * Duplicates are kept, and isValid scans every mark, so each check is linear in the number of
   * marks.
   */
  public void markInvalid(int pos) {
    invalidEntries.add(pos);
  }

  /**
   * Check if the tuple is valid.
   * 
   * @param pos the position in the tuple array
   * @return true if tuple is valid
   */
  public boolean isValid(int pos) {
    for (int i : invalidEntries) {
      if (pos == i) {
        return false;
      }
    }
    return true;
  }

}
