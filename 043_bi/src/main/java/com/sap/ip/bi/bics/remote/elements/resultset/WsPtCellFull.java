package com.sap.ip.bi.bics.remote.elements.resultset;

/**
 * Cell with formatting, alert, drill and span data; spans are worked out from neighbour links in
 * setValueAndSpans.
 */
public class WsPtCellFull extends WsPtCell {

  private int valueType;

  private int rowSpan;
  private int colSpan;

  private boolean isOverallResult;

  private int pivotTableQuadrant;

  private int alertLevel;

  /**
   * NO_HIERARCHY (-1) until set, so toString adds no drill marker by default.
   */
  private int drillState = IDrillState.NO_HIERARCHY;
  private int drillLevel = 0;

  private int hAlign;
  private int vAlign;

  private boolean isSpanned;

  /**
   * Stored here, unlike the base class, whose setter ignores the value.
   */
  private String msoNumberFormatString;

  // HORISONTAL ALIGNMENT CONSTANTS
  /** Align Left. */
  public static final int HALIGN_LEFT = 0;

  /** Align Center. */
  public static final int HALIGN_CENTER = 1;

  /** Align Right. */
  public static final int HALIGN_RIGHT = 2;

  // VERTICAL ALIGNMENT CONSTANTS

  /** Align top. */
  public static final int VALIGN_TOP = 0;

  /** Align middle. */
  public static final int VALIGN_MIDDLE = 1;

  /** Align bottom. */
  public static final int VALIGN_BOTTOM = 2;

  // VALUE TYPES

  /** Integer type. */
  public static final int VT_INTEGER = 0;
  /** Double type. */
  public static final int VT_DOUBLE = 1;
  /** DateTime type. */
  public static final int VT_DATE_TIME = 2;
  /** CalendarDay type. */
  public static final int VT_CALENDARDAY = 3;
  /** TimeSpan type. */
  public static final int VT_TIMESPAN = 4;
  /** Percent type. */
  public static final int VT_PERCENT = 5;
  /** string type. */
  public static final int VT_STRING = 6;

  // QUADRANT CONSTANTS
  public static final int PIVOT_TABLE_Q1 = 0;
  public static final int PIVOT_TABLE_Q2 = 1;
  public static final int PIVOT_TABLE_Q3 = 2;
  public static final int PIVOT_TABLE_Q4 = 3;

  /** HASHCODE not SET */
  private static final int HASHCODE_NOT_SET = -1;

  /** The element hash code. */
  transient private int elementHashCode = HASHCODE_NOT_SET;

  /**
   * @return the hAlign
   */
  public int getHAlign() {
    return hAlign;
  }

  /**
   * @param align the hAlign to set
   */
  public void setHAlign(int align) {
    hAlign = align;
  }

  /**
   * @return the vAlign
   */
  public int getVAlign() {
    return vAlign;
  }

  /**
   * @param align the vAlign to set
   */
  public void setVAlign(int align) {
    vAlign = align;
  }

  /**
   * @return the isSpanned
   */
  public boolean isSpanned() {
    return isSpanned;
  }

  /**
   * @param isSpanned the isSpanned to set
   */
  public void setSpanned(boolean isSpanned) {
    this.isSpanned = isSpanned;
  }

  /**
   * @return the msoNumberFormatString
   */
  public String getMsoNumberFormatString() {
    return msoNumberFormatString;
  }

  /**
   * @param msoNumberFormatString the msoNumberFormatString to set
   */
  @Override
  public void setMsoNumberFormatString(String msoNumberFormatString) {
    this.msoNumberFormatString = msoNumberFormatString;
  }

  /**
   * @return the colSpan
   */
  public int getColSpan() {
    return colSpan;
  }

  /**
   * @return the rowSpan
   */
  public int getRowSpan() {
    return rowSpan;
  }

  /**
   * @param colSpan the colSpan to set
   */
  public void setColSpan(int colSpan) {
    this.colSpan = colSpan;
  }

  /**
   * @param rowSpan the rowSpan to set
   */
  public void setRowSpan(int rowSpan) {
    this.rowSpan = rowSpan;
  }

  /**
   * @return the valueType
   */
  public int getValueType() {
    return valueType;
  }

  /**
   * @param valueType the valueType to set
   */
  public void setValueType(int valueType) {
    this.valueType = valueType;
  }

  /**
   * @return the isOverallResult
   */
  public boolean getIsOverallResult() {
    return isOverallResult;
  }

  /**
   * @param isOverallResult the isOverallResult to set
   */
  public void setIsOverallResult(boolean isOverallResult) {
    this.isOverallResult = isOverallResult;
  }

  /**
   * @return the pivotTableQuadrant
   */
  public int getPivotTableQuadrant() {
    return pivotTableQuadrant;
  }

  /**
   * @param pivotTableQuadrant the pivotTableQuadrant to set
   */
  public void setPivotTableQuadrant(int pivotTableQuadrant) {
    this.pivotTableQuadrant = pivotTableQuadrant;
  }

  /**
   * @return the alertLevel
   */
  public int getAlertLevel() {
    return alertLevel;
  }

  /**
   * @param alertLevel the alertLevel to set
   */
  public void setAlertLevel(int alertLevel) {
    this.alertLevel = alertLevel;
  }

  public int getDrillState() {
    return drillState;
  }

  public void setDrillState(int drillState) {
    this.drillState = drillState;
  }

  public int getDrillLevel() {
    return drillLevel;
  }

  public void setDrillLevel(int drillLevel) {
    this.drillLevel = drillLevel;
  }

  @Override
  public String toString() {
    String result = "";
    // 0 and 1 are IDrillState.COLLAPSED and EXPANDED; LEAF and NO_HIERARCHY get no marker.
    if (drillState == 0) {
      result += "+ ";
    } else if (drillState == 1) {
      result += "- ";
    }
    result += value;
    // NORMAL (0) is left out. Collapsed, value "12", alert 4 gives "+ 12 (4)"; a null value prints
    // as "null".
    if (alertLevel != 0) {
      result += " (" + alertLevel + ")";
    }
    return result;
  }

  /**
   * Call in row-major order after initialize with isFull. colSpan and rowSpan count extra cells
   * only: three cells in a row with one hash give the first colSpan 2, not 3.
   */
  public void setValueAndSpans(String newValue, int elementHashCode) {

    // set value
    value = newValue;

    // set hash code of element
    this.elementHashCode = elementHashCode;

    // The cast needs the neighbour to be a WsPtCellFull; a table built without isFull throws
    // ClassCastException here.
    if (leftCell != null && ((WsPtCellFull) leftCell).elementHashCode == elementHashCode) {
      // SPANNED
      isSpanned = true;
      WsPtCellFull origin = this;
      // Walk left to the first cell of the run, so only the origin's span grows.
      while (origin.leftCell != null
          && ((WsPtCellFull) origin.leftCell).elementHashCode == elementHashCode) {
        // lookup spanning origin cell
        origin = (WsPtCellFull) origin.leftCell;
      }
      // increase origine cell span
      origin.colSpan++;
    }
    // Checked independently of the column case; a cell can extend both a row span and a column
    // span.
    if (upperCell != null && ((WsPtCellFull) upperCell).elementHashCode == elementHashCode) {
      isSpanned = true;
      WsPtCellFull origin = this;
      while (origin.upperCell != null
          && ((WsPtCellFull) origin.upperCell).elementHashCode == elementHashCode) {
        origin = (WsPtCellFull) origin.upperCell;
      }
      origin.rowSpan++;
    }
  }

}
