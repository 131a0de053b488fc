/*
 * Orders sort rules by ascending sort position, so a rule at position 0 sorts before one at
 * position 2.
 */
package com.sap.ip.bi.alv.common;

import com.sap.ip.bi.alv.common.model.SortRule;

import java.io.Serializable;
import java.util.Comparator;

public class SortRuleComparator implements Comparator<SortRule>, Serializable {
  private static final long serialVersionUID = -9023908335336967215L;

  public int compare(final SortRule x, final SortRule y) {
    return x.getSortPosition() - y.getSortPosition();
  }
}
