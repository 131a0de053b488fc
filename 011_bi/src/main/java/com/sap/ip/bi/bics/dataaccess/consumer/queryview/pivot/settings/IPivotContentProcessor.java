package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;

/**
 * Receives each pivot cell with its position in the cloned matrix; note the column index comes
 * before the row index.
 */
public interface IPivotContentProcessor {

  /**
   * Use this method to get the all pivot cells.
   */
  public void addContent(IPivotCell cell, int colIndexOfClonedMatrix, int rowIndexOfClonedMatrix);

}
