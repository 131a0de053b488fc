/*
 * Stores the four rectangular areas of a pivot table and derives the table size and a layout check
 * from them. Width is the wider of title and row headers plus the wider of column headers and
 * data. Height likewise pairs the title with the column headers and the row headers with the data.
 * Null areas count as size 0.
 */
package com.sap.ip.bi.bics.remote.impl.pivottable;

/**
 * Holds the bounds of the title, header and data areas of a <Code>PivotTable</Code>.
 */
class PivotTableBounds {
  private final Bounds title;
  private final Bounds rowHeaders;
  private final Bounds colHeaders;
  private final Bounds dataArea;

  PivotTableBounds(final Bounds title, final Bounds rowHeaders, final Bounds colHeaders, final Bounds dataArea) {
    this.title = title;
    this.rowHeaders = rowHeaders;
    this.colHeaders = colHeaders;
    this.dataArea = dataArea;
  }

  public Bounds getTitle() {
    return this.title;
  }

  public Bounds getRowHeaders() {
    return this.rowHeaders;
  }

  public Bounds getColHeaders() {
    return this.colHeaders;
  }

  public Bounds getDataArea() {
    return this.dataArea;
  }

  /**
   * Example: title 2 wide, row headers 3, column headers 5 and data 4 give max(3,2) + max(4,5) =
   * 8.
   */
  public int getTableSizeX() {
    int titleWidth = 0;
    if (this.title != null) {
      titleWidth = this.title.getSizeX();
    }
    int rowHeaderWidth = 0;
    if (this.rowHeaders != null) {
      rowHeaderWidth = this.rowHeaders.getSizeX();
    }
    if (rowHeaderWidth < titleWidth) {
      rowHeaderWidth = titleWidth;
    }
    int colHeaderWidth = 0;
    if (this.colHeaders != null) {
      colHeaderWidth = this.colHeaders.getSizeX();
    }
    int dataAreaWidth = 0;
    if (this.dataArea != null) {
      dataAreaWidth = this.dataArea.getSizeX();
    }
    if (dataAreaWidth < colHeaderWidth) {
      dataAreaWidth = colHeaderWidth;
    }

    return rowHeaderWidth + dataAreaWidth;
  }

  /**
   * Example: title 2 high, column headers 1, row headers 6 and data 6 give max(1,2) + max(6,6) =
   * 8.
   */
  public int getTableSizeY() {
    int titleHeight = 0;
    if (this.title != null) {
      titleHeight = this.title.getSizeY();
    }
    int colHeaderHeight = 0;
    if (this.colHeaders != null) {
      colHeaderHeight = this.colHeaders.getSizeY();
    }
    if (colHeaderHeight < titleHeight) {
      colHeaderHeight = titleHeight;
    }
    int rowHeaderHeight = 0;
    if (this.rowHeaders != null) {
      rowHeaderHeight = this.rowHeaders.getSizeY();
    }
    int dataAreaHeight = 0;
    if (this.dataArea != null) {
      dataAreaHeight = this.dataArea.getSizeY();
    }
    if (dataAreaHeight < rowHeaderHeight) {
      dataAreaHeight = rowHeaderHeight;
    }
    return colHeaderHeight + dataAreaHeight;
  }

  /**
   * @return Whether the layout of the calculated PivotTableBounds object is valid.
   */
  public boolean isValidLayout() {
    // A valid layout needs a non-empty data area. Without a title, exactly one header area may be
    // present. Column headers alone must start at 0,0, with a one-row data area vertically aligned
    // to them. Row headers alone must start at 0,0, with a one-column data area horizontally
    // aligned to them. With a title, both header areas are required. The title must align with
    // both, the data area vertically with the column headers and horizontally with the row
    // headers.
    if (this.isNullOrEmpty(this.dataArea)) {
      return false;
    }

    if (this.isNullOrEmpty(this.title)) {
      if (this.isNullOrEmpty(this.rowHeaders) && !this.isNullOrEmpty(this.colHeaders)) {
        if (this.colHeaders.getUpperLeft().x != 0 || this.colHeaders.getUpperLeft().y != 0 || this.dataArea.getSizeY() != 1 || !this.dataArea.isVerticallyAlignedWith(this.colHeaders)) {
          return false;
        }
      } else if (this.isNullOrEmpty(this.colHeaders) && !this.isNullOrEmpty(this.rowHeaders)) {
        if (this.rowHeaders.getUpperLeft().x != 0 || this.rowHeaders.getUpperLeft().y != 0 || this.dataArea.getSizeX() != 1 || !this.dataArea.isHorizontallyAlignedWith(this.rowHeaders)) {
          return false;
        }
      } else {
        // Without a title, having both header areas or neither is rejected.
        return false;
      }
    } else { // title
      if (this.isNullOrEmpty(this.rowHeaders)) {
        return false;
      }

      if (this.isNullOrEmpty(this.colHeaders)) {
        return false;
      }

      if (!this.title.isHorizontallyAlignedWith(this.colHeaders)) {
        return false;
      }

      if (!this.title.isVerticallyAlignedWith(this.rowHeaders)) {
        return false;
      }
      final boolean dataAreaAligned = this.dataArea.isVerticallyAlignedWith(this.colHeaders) && this.dataArea.isHorizontallyAlignedWith(this.rowHeaders);
      if (!dataAreaAligned) {
        return false;
      }
    }
    return true;
  }

  /**
   * Because && binds tighter than ||, an area counts as empty only when both sizes are 0; a 0 by 3
   * area is not empty.
   */
  private boolean isNullOrEmpty(final Bounds bound) {
    return bound == null || bound.getSizeX() == 0 && bound.getSizeY() == 0;
  }

}
