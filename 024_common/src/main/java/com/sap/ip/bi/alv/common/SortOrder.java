/*
 * Maps two sort directions onto Web Dynpro table column sort directions and back, each constant
 * holding its fixed Web Dynpro counterpart.
 */
package com.sap.ip.bi.alv.common;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;

public enum SortOrder {
  ASCENDING(WDTableColumnSortDirection.UP), DESCENDING(WDTableColumnSortDirection.DOWN);

  /**
   * Matches by ordinal, so 0 gives ASCENDING, 1 gives DESCENDING and any other id, such as -1 or
   * 2, gives null.
   */
  public static final SortOrder getSortOrder(final int iSortOrderId) {
    for (SortOrder so : SortOrder.values()) {
      if (so.ordinal() == iSortOrderId) {
        return so;
      }
    }
    return null;
  }
  public static final SortOrder getSortOrder(final WDTableColumnSortDirection iSortOrder) {

    // Null or any direction other than UP and DOWN ends in null.
    if (WDTableColumnSortDirection.UP == iSortOrder) {
      return SortOrder.ASCENDING;
    } else if (WDTableColumnSortDirection.DOWN == iSortOrder) {
      return SortOrder.DESCENDING;
    } else {
      return null;
    }
  }

  private final WDTableColumnSortDirection wdDirection;

  private SortOrder(final WDTableColumnSortDirection iWDDirection) {
    wdDirection = iWDDirection;
  }

  public WDTableColumnSortDirection getWDRepresentation() {
    return wdDirection;
  }

}
