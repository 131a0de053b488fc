package com.sap.ip.bi.base.application.display.matrix;

/**
 * MxCellFactory creates cells
 */
public interface IMxCellFactory {

  /**
   * Creates a new IMxGridCell
   *
   * @return the newly created mx grid cell.
   */
  IMxGridCell createCell();

}
