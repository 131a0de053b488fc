/*
 * A closed set of alignment constants. The private constructor limits instances to the four below,
 * so they can be compared by reference, and toString returns each stored label.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell;

/**
 * Specifies pivot cell alignment
 */
public class PivotCellAlignment {
 private final String m_constant;
 private PivotCellAlignment(String constant) {
   m_constant = constant;
 }
 public String toString() {
   return m_constant;
 }
 
 public static final PivotCellAlignment START = new PivotCellAlignment("Start");
 public static final PivotCellAlignment MIDDLE = new PivotCellAlignment("Middle");
 public static final PivotCellAlignment END = new PivotCellAlignment("End");
 public static final PivotCellAlignment UNDEFINED = new PivotCellAlignment("Undefined");
}
