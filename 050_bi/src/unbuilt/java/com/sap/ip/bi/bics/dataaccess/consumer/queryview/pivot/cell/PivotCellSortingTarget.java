/*
 * Three fixed sorting targets: DATA, KEYS and TEXT. No other instances can be made because the
 * constructor is private, and toString yields each label.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell;

/**
 * Specifies the target data for an ITAB Sorting
 */
public class PivotCellSortingTarget {
 private final String m_constant;
 private PivotCellSortingTarget(String constant) {
    m_constant = constant;
  }
 public String toString() {
   return m_constant;
 }
 public static final PivotCellSortingTarget DATA = new PivotCellSortingTarget("Data");
 public static final PivotCellSortingTarget KEYS = new PivotCellSortingTarget("Keys");
 public static final PivotCellSortingTarget TEXT = new PivotCellSortingTarget("Text");
}
