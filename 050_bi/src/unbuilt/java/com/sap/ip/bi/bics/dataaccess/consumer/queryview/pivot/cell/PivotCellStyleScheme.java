/*
 * A closed set of cell style constants. It holds basic schemes for normal, title, header, zebra,
 * read-only and total cells, three group levels, and nine alert schemes. The private constructor
 * makes the constants below the only instances, so identity comparison works, and toString returns
 * the label stored in each.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell;

/**
 * Specifies the style scheme of a cell.
 */
public class PivotCellStyleScheme {
  private final String m_constant;
  private PivotCellStyleScheme(String constant) {
    m_constant = constant;
  }
  public String toString() {
    return m_constant;
  }
  public static final PivotCellStyleScheme NORMAL = new PivotCellStyleScheme("Normal");
  public static final PivotCellStyleScheme TITLE = new PivotCellStyleScheme("Title");
  public static final PivotCellStyleScheme HEADER = new PivotCellStyleScheme("Header");
  public static final PivotCellStyleScheme ZEBRA = new PivotCellStyleScheme("Zebra");
  public static final PivotCellStyleScheme READ_ONLY = new PivotCellStyleScheme("ReadOnly");
  public static final PivotCellStyleScheme TOTAL = new PivotCellStyleScheme("Total");
  /**
   * Group levels are numbered 1 to 3 in both the field names and the labels.
   */
  public static final PivotCellStyleScheme GROUP_LEVEL_1 = new PivotCellStyleScheme("GroupLevel1");
  public static final PivotCellStyleScheme GROUP_LEVEL_2 = new PivotCellStyleScheme("GroupLevel2");
  public static final PivotCellStyleScheme GROUP_LEVEL_3 = new PivotCellStyleScheme("GroupLevel3");
  
  /**
   * Alert constants carry a rank from 9 down to 1 in their field names only, and their labels omit
   * that number. In declaration order they run from strong bad through critical to strong good.
   */
  public static final PivotCellStyleScheme ALERT_9_BAD_STRONG = new PivotCellStyleScheme("AlertBadStrong");
  public static final PivotCellStyleScheme ALERT_8_BAD_MEDIUM = new PivotCellStyleScheme("AlertBadMedium");
  public static final PivotCellStyleScheme ALERT_7_BAD_LIGHT = new PivotCellStyleScheme("AlertBadLight");
  public static final PivotCellStyleScheme ALERT_6_CRITICAL_STRONG = new PivotCellStyleScheme("AlertCriticalStrong");
  public static final PivotCellStyleScheme ALERT_5_CRITICAL_MEDIUM = new PivotCellStyleScheme("AlertCriticalMedium");
  public static final PivotCellStyleScheme ALERT_4_CRITICAL_LIGHT = new PivotCellStyleScheme("AlertCriticalLight");
  public static final PivotCellStyleScheme ALERT_3_GOOD_LIGHT = new PivotCellStyleScheme("AlertGoodLight");
  public static final PivotCellStyleScheme ALERT_2_GOOD_MEDIUM = new PivotCellStyleScheme("AlertGoodMedium");
  public static final PivotCellStyleScheme ALERT_1_GOOD_STRONG = new PivotCellStyleScheme("AlertGoodStrong");
}
