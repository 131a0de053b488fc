/*
 * Declares a virtual matrix type that also exposes its title cells as a two-dimensional array of
 * pivot cells.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.title;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrix;

public interface ISection_I extends IVirtualMatrix {

  /**
   * The index order of the returned array is not fixed by this interface.
   */
  public IPivotCell[][] getTitleMatrix();
}
