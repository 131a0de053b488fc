/*
 * Two fixed direction constants. The private constructor limits instances to HORIZONTAL and
 * VERTICAL, and toString returns the stored label.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell;

/**
 * Specifies the clustering direction of pivot cells
 */
public class PivotCellPeerDirection {
 private final String m_constant;
 private PivotCellPeerDirection(String constant) {
    m_constant = constant;
  }
 public String toString() {
   return m_constant;
 }
 public static final PivotCellPeerDirection HORIZONTAL = new PivotCellPeerDirection("Horizontal");
 public static final PivotCellPeerDirection VERTICAL = new PivotCellPeerDirection("Vertical");
}
