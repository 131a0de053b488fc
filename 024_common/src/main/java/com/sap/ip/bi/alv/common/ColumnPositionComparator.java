/*
 * Orders grouped columns by ascending getPosition value, with equal positions comparing as 0;
 * positions 3 and 1 sort as 1, 3.
 */
package com.sap.ip.bi.alv.common;

import com.sap.ip.bi.alv.common.model.AbstractGroupedColumn;

import java.util.Comparator;

public class ColumnPositionComparator implements Comparator<AbstractGroupedColumn> {
  public int compare(AbstractGroupedColumn c1, AbstractGroupedColumn c2) {
    if (c1.getPosition() > c2.getPosition()) {
      return 1;
    } else if (c1.getPosition() < c2.getPosition()) {
      return -1;
    } else {
      return 0;
    }
  }
}
