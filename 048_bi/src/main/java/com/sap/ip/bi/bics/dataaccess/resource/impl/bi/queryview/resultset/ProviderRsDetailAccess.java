/*
 * Holds the detail lists and sorting flags for the row and column axes of a result set. Both lists
 * start empty and both flags start false. For any other axis getAxisDetails returns null,
 * applySorting throws, and setApplySorting does nothing.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccess;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.List;

public class ProviderRsDetailAccess implements IProviderRsDetailAccess {

  /**
   * Final and handed out directly by getAxisDetails, so callers fill these lists in place; the
   * object has no setter for them.
   */
  private final List rowsDetails = new ArrayList();
  private final List columnsDetails = new ArrayList();

  private boolean applySortingRows = false;
  private boolean applySortingColumns = false;

  public ProviderRsDetailAccess() {}

  public List getAxisDetails(Axis axis) {
    if (axis == Axis.ROWS) {
      return rowsDetails;
    } else if (axis == Axis.COLUMNS) {
      return columnsDetails;
    }
    return null;
  }

  /**
   * Unlike getAxisDetails, an axis other than rows or columns throws BicsProgrammErrorException
   * here instead of returning a neutral value.
   */
  public boolean applySorting(Axis axis) {
    if (axis == Axis.ROWS) {
      return applySortingRows;
    } else if (axis == Axis.COLUMNS) {
      return applySortingColumns;
    } else {
      throw new BicsProgrammErrorException();
    }
  }

  public void setApplySorting(Axis axis, boolean applySorting) {
    if (axis == Axis.ROWS) applySortingRows = applySorting;
    if (axis == Axis.COLUMNS) applySortingColumns = applySorting;
  }
}
