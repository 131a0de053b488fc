package com.sap.ip.bi.bics.remote.impl.pivottable;

import com.sap.ip.bi.bics.remote.elements.resultset.WsPivotTable;
import com.sap.ip.bi.bics.remote.elements.resultset.WsPtCell;

/**
 * This class represents the data container for an initial <Code>PivotTable</Code>
 */
class PivotTable extends WsPivotTable {

  /**
   * The <Code>PivotTableBounds</Code> object holding the bounds of the title, header and data areas.
   */
  protected transient PivotTableBounds tableBounds;

  /**
   * @param tableBounds
   *          A <Code>PivotTableBounds</Code> object.
   */
  PivotTable(final PivotTableBounds tableBounds, final boolean isFull) {
    // Kept so internalCreatePivotTable can walk the title, header and data areas the table was
    // sized from.
    this.tableBounds = tableBounds;
    this.initialize(tableBounds.getTableSizeX(), tableBounds.getTableSizeY(), isFull);
  }

  /**
   * @return The <Code>PivotTableBounds</Code> which includes the current bounds for the <Code>PivotTable</Code>.
   */
  PivotTableBounds getTableBounds() {
    return this.tableBounds;
  }

  /**
   * @param x
   *          The column start index.
   * @param y
   *          The row start index.
   * @param quadrant
   *          The <code>PtQuadrant</code> for the column and row index.
   * @return The <Code>WsPtCell</Code> specified by column index, row index and <code>PtQuadrant</code>.
   */
  WsPtCell getCell(final int x, final int y, final PtQuadrant quadrant) {
    // The quadrant is not used for lookup. This overload is the only working access, since the
    // two-argument form is blocked below.
    return super.getCell(x, y);
  }

  /**
   * Must not be used; use {@link #getCell(int, int, PtQuadrant)} instead.
   *
   * @param x
   *          The column index.
   * @param y
   *          The row index.
   * @return never returns normally
   */
  @Override
  public WsPtCell getCell(final int x, final int y) {
    // Every call of the two-argument getCell fails, including calls made through WsPivotTable,
    // because of dynamic dispatch.
    throw new UnsupportedOperationException(
        "getCell(int x, int y) must not be called inside PivotTable. Use (getCell(int x, int y, PtQuadrant quadrant) instead.");
  }
}
